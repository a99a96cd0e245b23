/*
 * Binds the Recent list's FileEntry records to item_recent rows and maps row gestures to the
 * shared EntryActionListener. A tap sends the file callback and then the record callback; the
 * delete control sends the record's extraction folder. The list is held by reference, so the
 * caller changes it and then notifies the adapter.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quareNo.mht_html.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.activity.callback.EntryActionListener;
import app.activity.model.FileEntry;

/**
 * The Recent screen's rows: the entry's title and import date; a tap opens the entry, the delete
 * control asks to delete its folder.
 */
public class RecentFilesAdapter extends RecyclerView.Adapter<RecentFilesAdapter.Holder> {
    public final Context context;
    public final ArrayList<FileEntry> entries;
    public final EntryActionListener listener;
    /**
     * hh is the 12-hour clock with a for AM/PM, so 14:07 prints as 02:07 PM; Locale.US keeps the
     * AM/PM text in English, and the time zone is the device default.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy, hh:mm a", Locale.US);

    public RecentFilesAdapter(Context context, ArrayList<FileEntry> entries, EntryActionListener listener) {
        this.context = context;
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context; attachToRoot is false because RecyclerView adds the
        // row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_recent, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final FileEntry entry = entries.get(position);
        holder.title.setText(entry.title);
        // importDateMilli is epoch milliseconds, so an unset 0 shows the epoch's own date.
        holder.date.setText(dateFormat.format(new Date(entry.importDateMilli)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both callbacks run on one tap, onFileSelected first; new File throws on a null
                // fileAbsolutePath, so every record shown here must carry a path.
                listener.onFileSelected(entry.title, new File(entry.fileAbsolutePath));
                listener.onEntrySelected(entry);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets tempDirPath, the record's extraction folder, and not the
                // record itself.
                listener.onDirectorySelected(new File(entry.tempDirPath));
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView date;
        public final View delete;

        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_name);
            date = itemView.findViewById(R.id.item_date);
            delete = itemView.findViewById(R.id.item_delete);
        }
    }
}
