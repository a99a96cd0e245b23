/*
 * A plain holder that the file list reads: fileName and fileDate fill the row's two lines, and
 * file goes to the tap callback. The three-argument constructor leaves date null.
 */
package app.activity.model;

import java.io.File;
import java.util.Date;

/**
 * A file found for the file list.
 */
public class RecentFileItem {
    public File file;
    public String fileName;
    public String fileDate;
    public Date date;

    public RecentFileItem() {
    }

    public RecentFileItem(String fileName, File file, String fileDate) {
        this.fileName = fileName;
        this.file = file;
        this.fileDate = fileDate;
    }
}
