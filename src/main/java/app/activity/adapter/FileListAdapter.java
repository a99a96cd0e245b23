/*
 * Binds each RecentFileItem in the given list to an item_file row, showing fileName and fileDate.
 * A tap on the row calls onFileSelected on the listener with that item's name and File. The list
 * is kept by reference, so the rows follow whatever the caller puts in it once RecyclerView is
 * told of the change.
 */
package app.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareNo.mht_html.R;

import java.util.ArrayList;

import app.activity.callback.EntryActionListener;
import app.activity.model.RecentFileItem;

/**
 * The file list's rows: the file's name and its subtitle; a tap selects the file.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.Holder> {
    /**
     * The caller's own list, not a copy; getItemCount and every bind read it at the moment they
     * run.
     */
    public final ArrayList<RecentFileItem> items;
    public final EntryActionListener listener;

    public FileListAdapter(ArrayList<RecentFileItem> items, EntryActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final RecentFileItem item = items.get(position);
        holder.name.setText(item.fileName);
        holder.date.setText(item.fileDate);
        // A fresh click listener is set on each bind and captures this position's item, so a
        // recycled row never reports the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFileSelected(item.fileName, item.file);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView date;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_name);
            date = itemView.findViewById(R.id.item_date);
        }
    }
}
