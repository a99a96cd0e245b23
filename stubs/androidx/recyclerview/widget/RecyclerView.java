package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for AndroidX's RecyclerView (served only as an AAR): a vertical list that shows one row
 * for each item of its adapter. No recycling; rows are made when the adapter is set.
 */
public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /** Rows are always laid out vertically, so the manager is not kept. */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /**
     * Every row is created and bound at once and never recycled in this stub, unlike AndroidX,
     * which binds only visible rows and shows nothing without a layout manager.
     */
    public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** Stand-in for the layout manager base class. */
    public abstract static class LayoutManager {
    }

    /** The adapter base class: item count, row creation and binding. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    /** Holds one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
