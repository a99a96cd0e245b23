package app.activity.handlers;

import com.quareNo.mht_html.activity.SelectionActivity;

import app.activity.model.FileEntry;

/**
 * Fixes FileEntry as the type argument; the task argument is ignored.
 */
public class SelectionFileTypeToken extends c.d.c.f0.a_2<FileEntry> {
    public SelectionFileTypeToken(SelectionActivity.FileImportTask activity) { }
}
