/*
 * Opens the system content picker for any MIME type. The chosen item returns to the activity's
 * onActivityResult under request code 4444, which that handler must match.
 */
package app.activity.handlers;

import android.content.Intent;
import android.view.View;

import com.quareNo.mht_html.activity.SelectionActivity;

public final class FilePickClickListener implements View.OnClickListener {
    public final SelectionActivity activity;

    public FilePickClickListener(SelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        activity.startActivityForResult(intent, 4444);
    }
}
