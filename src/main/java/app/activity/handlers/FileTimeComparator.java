/*
 * Orders files by last-modified time, oldest first. Long.compare avoids the overflow that
 * subtracting two long timestamps could cause. A missing file reports 0 and so sorts first.
 */
package app.activity.handlers;

import java.io.File;
import java.util.Comparator;

public final class FileTimeComparator implements Comparator {
    public static final FileTimeComparator INSTANCE = new FileTimeComparator();

    @Override
    public final int compare(Object o, Object o1) {
        File first = (File)o;
        File second = (File)o1;
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
