/*
 * Gson type token yielding FileEntry for JSON; the argument is ignored.
 */
package app.activity.handlers;

import com.google.gson.reflect.TypeToken;

import app.activity.model.FileEntry;

public class RecentFileTypeToken extends TypeToken<FileEntry> {
    public RecentFileTypeToken(SaveRecentFileTask task) { }
}
