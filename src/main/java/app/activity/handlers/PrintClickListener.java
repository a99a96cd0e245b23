/*
 * Prints the page shown in the activity's WebView. The view supplies a print adapter, and the
 * system print service starts a job with it using default attributes.
 */
package app.activity.handlers;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;

import com.quareNo.mht_html.R;
import com.quareNo.mht_html.activity.WebActivity;

public final class PrintClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public PrintClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PrintDocumentAdapter printAdapter;
        String jobName;
        printAdapter = activity.webView.createPrintDocumentAdapter();
        PrintManager printManager =
                (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
        // The job name is the app name plus " Document", e.g. an app_name of "Viewer" gives
        // "Viewer Document".
        jobName = activity.getString(R.string.app_name) + " Document";
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }
}
