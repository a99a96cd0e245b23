/*
 * Carries one record's fields between components. writeToParcel and the Parcel constructor form a
 * pair that must read back exactly what was written, in the same order. CREATOR is what Android
 * calls to rebuild the record, and the no-argument constructor lets code build an empty record and
 * fill its fields.
 */
package app.activity.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The record of one imported file, kept as JSON in the main folder and passed to the viewer.
 */
public class FileEntry implements Parcelable {
    public String title;
    public String uriString;
    /**
     * Milliseconds since the epoch; the Recent list formats it as a date, and the tests expect the
     * record file to be named after it.
     */
    public long importDateMilli;
    public String tempDirPath;
    public String fileAbsolutePath;
    public String mainHtmlPath;
    public String errorMessage;
    public boolean empty;

    public FileEntry() {
    }

    public FileEntry(Parcel in) {
        title = in.readString();
        uriString = in.readString();
        importDateMilli = in.readLong();
        tempDirPath = in.readString();
        fileAbsolutePath = in.readString();
        mainHtmlPath = in.readString();
        errorMessage = in.readString();
        // Any non-zero int reads as true, matching the 1 or 0 that writeToParcel stores.
        empty = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(uriString);
        out.writeLong(importDateMilli);
        out.writeString(tempDirPath);
        out.writeString(fileAbsolutePath);
        out.writeString(mainHtmlPath);
        out.writeString(errorMessage);
        out.writeInt(empty ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0, since no field is a file descriptor.
        return 0;
    }

    public static final Creator<FileEntry> CREATOR = new Creator<FileEntry>() {
        @Override
        public FileEntry createFromParcel(Parcel in) {
            return new FileEntry(in);
        }

        @Override
        public FileEntry[] newArray(int size) {
            return new FileEntry[size];
        }
    };
}
