/*
 * Gson type token whose getType() yields FileEntry; the task passed in is ignored.
 */
package app.activity.handlers;

import com.google.gson.reflect.TypeToken;

import com.quareNo.mht_html.activity.CommonActivity;

import app.activity.model.FileEntry;

public class RecentFileListTypeToken extends TypeToken<FileEntry> {
    public RecentFileListTypeToken(CommonActivity.LoadFilesTask activity) { }
}
