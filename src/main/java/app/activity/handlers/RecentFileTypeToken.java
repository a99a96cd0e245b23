package app.activity.handlers;

import app.activity.model.FileEntry;

/**
 * Fixes FileEntry as the type argument; the task argument is ignored.
 */
public class RecentFileTypeToken extends c.d.c.f0.a_2<FileEntry> {
    public RecentFileTypeToken(SaveRecentFileTask task) { }
}
