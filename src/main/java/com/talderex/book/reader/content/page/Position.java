package com.talderex.book.reader.content.page;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A place in a book: the package (chapter) it lies in, the paragraph inside that package and the
 * character offset inside the paragraph. Indices are filled in once the book is paged; ids come
 * from the package data, so a position stays valid across pagings.
 */
public class Position implements Parcelable, Serializable, Comparable<Position> {
    private static final long serialVersionUID = 1L;

    public int packageId = -1;
    public int packageIndex = -1;
    public long paragraphId = -1;
    public int paragraphIndex = -1;
    public int paragraphOffset = 0;
    /** The search words that led here, for the reader to mark; not part of the place itself. */
    public String query;

    public Position() {
    }

    public Position(Position other) {
        set(other);
    }

    public Position(int packageId, int packageIndex, long paragraphId, int paragraphIndex, int paragraphOffset) {
        this.packageId = packageId;
        this.packageIndex = packageIndex;
        this.paragraphId = paragraphId;
        this.paragraphIndex = paragraphIndex;
        this.paragraphOffset = paragraphOffset;
    }

    protected Position(Parcel in) {
        packageId = in.readInt();
        packageIndex = in.readInt();
        paragraphId = in.readLong();
        paragraphIndex = in.readInt();
        paragraphOffset = in.readInt();
        query = in.readString();
    }

    public void set(Position other) {
        if (other == null) {
            return;
        }
        packageId = other.packageId;
        packageIndex = other.packageIndex;
        paragraphId = other.paragraphId;
        paragraphIndex = other.paragraphIndex;
        paragraphOffset = other.paragraphOffset;
        query = other.query;
    }

    /**
     * The place as one number, package id in the high half and paragraph id in the low one, so
     * that positions at the same package and paragraph (the start of one toc entry) share it.
     */
    public long getActualPosition() {
        return ((long) packageId << 32) | (paragraphId & 0xFFFFFFFFL);
    }

    public boolean isValid() {
        return packageId > 0 && paragraphIndex >= 0;
    }

    public static boolean isValid(Position position) {
        return position != null && position.isValid();
    }

    /**
     * Order inside one book: by package index, then paragraph index, then offset.
     */
    @Override
    public int compareTo(Position o) {
        if (packageIndex != o.packageIndex) {
            return packageIndex < o.packageIndex ? -1 : 1;
        }
        if (paragraphIndex != o.paragraphIndex) {
            return paragraphIndex < o.paragraphIndex ? -1 : 1;
        }
        return Integer.compare(paragraphOffset, o.paragraphOffset);
    }

    public boolean isBefore(Position o) {
        return compareTo(o) < 0;
    }

    public boolean isAfter(Position o) {
        return compareTo(o) > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Position)) {
            return false;
        }
        Position p = (Position) o;
        return packageId == p.packageId && paragraphId == p.paragraphId
                && paragraphIndex == p.paragraphIndex && paragraphOffset == p.paragraphOffset;
    }

    @Override
    public int hashCode() {
        int result = packageId;
        result = 31 * result + (int) (paragraphId ^ (paragraphId >>> 32));
        result = 31 * result + paragraphIndex;
        return 31 * result + paragraphOffset;
    }

    @Override
    public String toString() {
        return packageId + "(" + packageIndex + ")/" + paragraphId + "(" + paragraphIndex + ")/" + paragraphOffset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(packageId);
        dest.writeInt(packageIndex);
        dest.writeLong(paragraphId);
        dest.writeInt(paragraphIndex);
        dest.writeInt(paragraphOffset);
        dest.writeString(query);
    }

    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel in) {
            return new Position(in);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
