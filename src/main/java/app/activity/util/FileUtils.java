/*
 * Static helpers over java.io.File with no shared state: text reading that reports failure as
 * null, trimming of names, and a recursive delete by age.
 */
package app.activity.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * File helpers for the records and their folders.
 */
public class FileUtils {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000; the 24L makes the whole product a long.
     */
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** The file's text, or null when it can't be read. */
    public static String readText(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The file's name without its extension. */
    public static String getBaseName(File file) {
        String name = file.getName();
        // lastIndexOf takes the last dot, so "a.b.mht" gives "a.b"; a name with no dot comes back
        // whole, and ".hidden" gives an empty string.
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getFileName(File file) {
        return file.getName();
    }

    /**
     * Removes the file, or the folder with what it holds, where last changed more than days ago;
     * in a newer folder, the same rule goes for each thing it holds. All of it goes when days is
     * negative.
     */
    public static void deleteRecursively(File file, int days) {
        // Example: with days 7, a folder changed 2 days ago stays and each of its children is
        // judged by the same 7 days; a folder changed 10 days ago is old, so its children get -1
        // and all of it goes.
        boolean old = days < 0 || System.currentTimeMillis() - file.lastModified() > days * DAY_MILLIS;
        // listFiles is null for a plain file or an unreadable folder, so the loop only runs over
        // folder contents.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child, old ? -1 : days);
            }
        }
        // Children go first, so an old folder has already been emptied when its own delete runs.
        if (old) {
            file.delete();
        }
    }
}
