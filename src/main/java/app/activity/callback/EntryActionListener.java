/*
 * Receives the list adapters' row actions: a picked file with its name, a picked record, or a
 * folder chosen for deletion.
 */
package app.activity.callback;

import java.io.File;

import app.activity.model.FileEntry;

/**
 * What a list row's tap or delete control asks for.
 */
public interface EntryActionListener {
    void onFileSelected(String name, File file);

    void onEntrySelected(FileEntry entry);

    void onDirectorySelected(File directory);
}
