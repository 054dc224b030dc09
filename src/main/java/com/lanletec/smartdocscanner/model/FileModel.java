/*
 * Carries one entry of a file or folder list between screens. The two public constructors fill all
 * seven fields, writeToParcel writes them in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. equals and hashCode look at nothing but
 * path, so name, time, folder flags and colour never affect lookups in lists or sets.
 */
package com.lanletec.smartdocscanner.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One entry of a list: a folder, a document folder or an image file. Two models are equal when
 * their paths are equal, so an unparcelled copy finds its list entry.
 */
public class FileModel implements Parcelable {
    private String path;
    private String name;
    private boolean isFolder;
    private long timeModified;
    private boolean isFolderExist;
    private String firstFilePath;
    private String color;

    public FileModel(String path, String name, boolean isFolder, long timeModified) {
        // The short form is for entries outside the folder list: isFolderExist is false, and the
        // first-file path and colour are empty strings.
        this(path, name, isFolder, timeModified, false, "", "");
    }

    public FileModel(String path, String name, boolean isFolder, long timeModified, boolean isFolderExist, String firstFilePath, String color) {
        this.path = path;
        this.name = name;
        this.isFolder = isFolder;
        this.timeModified = timeModified;
        this.isFolderExist = isFolderExist;
        this.firstFilePath = firstFilePath;
        this.color = color;
    }

    protected FileModel(Parcel in) {
        // Reads must follow writeToParcel exactly; a new field has to go at the same position in
        // both, or every later field is read from the wrong bytes.
        path = in.readString();
        name = in.readString();
        // Booleans travel as one byte each, and any non-zero byte reads as true.
        isFolder = in.readByte() != 0;
        timeModified = in.readLong();
        isFolderExist = in.readByte() != 0;
        firstFilePath = in.readString();
        color = in.readString();
    }

    public static final Creator<FileModel> CREATOR = new Creator<FileModel>() {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeByte((byte) (isFolder ? 1 : 0));
        dest.writeLong(timeModified);
        dest.writeByte((byte) (isFolderExist ? 1 : 0));
        dest.writeString(firstFilePath);
        dest.writeString(color);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the model holds no file descriptors.
        return 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        // Changing path changes equals and hashCode, so a model should not be given a new path
        // while it is held in a HashSet or as a HashMap key, or it can no longer be found there.
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * True when the path is a directory.
     */
    public boolean isFolder() {
        return isFolder;
    }

    public long getTimeModified() {
        return timeModified;
    }

    /**
     * True for entries of the folder list, which open by navigating into them.
     */
    public boolean isFolderExist() {
        return isFolderExist;
    }

    public String getFirstFilePath() {
        return firstFilePath;
    }

    public void setFirstFilePath(String firstFilePath) {
        this.firstFilePath = firstFilePath;
    }

    /**
     * Hex colour without '#', e.g. "3c5f7c".
     */
    public String getColor() {
        return color;
    }

    /**
     * Equal when both paths are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FileModel)) {
            return false;
        }
        // Objects.equals makes two null paths equal, and a null path unequal to any non-null one.
        return Objects.equals(path, ((FileModel) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
