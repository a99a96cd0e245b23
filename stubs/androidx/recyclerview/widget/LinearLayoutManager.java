package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for AndroidX's LinearLayoutManager; the RecyclerView stand-in always lays rows out
 * vertically.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * The orientation and reverseLayout arguments are ignored in this stub, unlike AndroidX, which
     * lays rows out horizontally or in reverse when asked.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
