// Stand-in for the Google Play Games SnapshotMetadata, under the obfuscated name the app imports.
package com.google.android.gms.games.q;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Immutable metadata of one stored version of a snapshot. Besides the unique name it names the
 * version's file, so that SnapshotsClient.open(metadata) opens exactly that version.
 */
public final class e implements Parcelable {
    private final String uniqueName;
    private final String description;
    private final long lastModified;
    private final String fileName;

    e(String uniqueName, String description, long lastModified, String fileName) {
        this.uniqueName = uniqueName;
        this.description = description;
        this.lastModified = lastModified;
        this.fileName = fileName;
    }

    /** getUniqueName */
    public String O0() {
        return uniqueName;
    }

    public String getDescription() {
        return description;
    }

    /** Milliseconds since the epoch; 0 for a snapshot never committed. */
    public long getLastModifiedTimestamp() {
        return lastModified;
    }

    String fileName() {
        return fileName;
    }

    /** freeze: the metadata is immutable already. */
    public e t0() {
        return this;
    }

    @Override
    public String toString() {
        return "SnapshotMetadata{" + uniqueName + ", file " + fileName + ", \"" + description + "\", " + lastModified + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uniqueName);
        out.writeString(description);
        out.writeLong(lastModified);
        out.writeString(fileName);
    }

    public static final Parcelable.Creator<e> CREATOR = new Parcelable.Creator<e>() {
        @Override
        public e createFromParcel(Parcel in) {
            return new e(in.readString(), in.readString(), in.readLong(), in.readString());
        }

        @Override
        public e[] newArray(int size) {
            return new e[size];
        }
    };
}
