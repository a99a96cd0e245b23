package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX's LinearLayoutManager; the RecyclerView stand-in always lays rows out
 * vertically.
 */
public class LinearLayoutManager extends RecyclerView.l {
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }
}
