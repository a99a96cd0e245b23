/*
 * Gson type token whose getType() yields FileEntry; the import task argument is ignored.
 */
package app.activity.handlers;

import com.google.gson.reflect.TypeToken;

import com.quareNo.mht_html.activity.SelectionActivity;

import app.activity.model.FileEntry;

public class SelectionFileListTypeToken extends TypeToken<FileEntry> {
    public SelectionFileListTypeToken(SelectionActivity.FileImportTask activity) { }
}
