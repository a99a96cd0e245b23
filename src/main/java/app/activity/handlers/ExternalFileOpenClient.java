/*
 * Intercepts link taps in the viewer. If a url's file name, as given by FileUtils.getFileName,
 * matches a top-level entry in the current recent file's temp folder, that file goes to an
 * external app through a content uri. Every other url falls back to the default WebViewClient
 * handling. Once a matching file exists, true is returned, whether or not opening succeeds.
 */
package app.activity.handlers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quareNo.mht_html.R;
import com.quareNo.mht_html.activity.WebActivity;

import java.io.File;

import app.activity.util.FileUtils;

public class ExternalFileOpenClient extends WebViewClient  {
    public final WebActivity activity;

    public ExternalFileOpenClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(b.h.b.f.C(url)) { return super.shouldOverrideUrlLoading(view, url); }
        File file = null;
        String name = FileUtils.getFileName(new File(url));
        if(b.h.b.f.C(name)) { return super.shouldOverrideUrlLoading(view, url); }
        // The listing comes from the activity's recentFile, so that field must be set before links
        // are tapped.
        File[] subfiles = b.h.b.f.C(activity.recentFile.tempDirPath) ? null : new File(activity.recentFile.tempDirPath).listFiles();
        if(b.h.b.f.E(subfiles)) { return super.shouldOverrideUrlLoading(view, url); }
        // The loop does not stop at the first hit; if several entries share the name, the last one
        // listed wins.
        for(File current : subfiles) {
            File main = current;
            String mainName = FileUtils.getFileName(main);
            if(!b.h.b.f.E(subfiles)) {
                if (name.equals(mainName)) {
                    file = main;
                }
            }
        }
        if(file == null) { return super.shouldOverrideUrlLoading(view, url); }
        if(file.exists()) {
            Activity context = activity;
            try {
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                String main = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                if (b.h.b.f.C(main)) {
                    // The fallback takes the name's last dot-separated segment, e.g.
                    // "notes.v2.txt" gives "txt"; a name without a dot yields the whole name.
                    main = file.getName().split("\\.")[file.getName().split("\\.").length - 1];
                }
                String type = mimeTypeMap.getMimeTypeFromExtension(main);
                type = type == null ? "*/*" : type;
                // The authority is the package name plus ".provider", e.g. "pkg" gives
                // "pkg.provider".
                String authority = context.getApplicationContext().getPackageName() + ".provider";
                file.exists();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = FileProvider.a(context, authority).b(file);
                intent.setDataAndType(uri, type);
                intent.setFlags(1);
                context.startActivity(intent);
            } catch (ActivityNotFoundException notFound) {
                Toast.makeText(context, context.getString(R.string.NoAppFoundForFileType), Toast.LENGTH_SHORT).show();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
