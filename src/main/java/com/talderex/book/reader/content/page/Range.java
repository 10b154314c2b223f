/*
 * A pair of positions marking an inclusive stretch of a book. Whether a position or another range
 * falls inside it is decided by Position.compareTo, which orders by package index, then paragraph
 * index, then offset, and ignores ids. The constructors copy the given positions into new Position
 * objects, so later changes to the caller's positions do not move the range. A range is valid only
 * when both ends are valid, and it can be written to a Parcel or serialized.
 */
package com.talderex.book.reader.content.page;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A stretch of a book between two positions; both ends are inclusive.
 */
public class Range implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both ends keep the Position defaults (package id -1), so this range is never valid and
     * isEmpty is true.
     */
    public static final Range EMPTY = new Range();

    public Position startPosition;
    public Position endPosition;

    public Range() {
        startPosition = new Position();
        endPosition = new Position();
    }

    /**
     * Position.set ignores null, so a null start or end stays at the Position defaults and makes
     * the range invalid.
     */
    public Range(Position start, Position end) {
        startPosition = new Position(start);
        endPosition = new Position(end);
    }

    public Range(Range other) {
        this(other.startPosition, other.endPosition);
    }

    /** A range of its own positions, so changing one leaves this one as it was. */
    public Range copy() {
        return new Range(this);
    }

    /**
     * Reads the two ends in the same order that writeToParcel writes them.
     */
    protected Range(Parcel in) {
        startPosition = in.readParcelable(Position.class.getClassLoader());
        endPosition = in.readParcelable(Position.class.getClassLoader());
    }

    public boolean isValid() {
        return startPosition.isValid() && endPosition.isValid();
    }

    public boolean isEmpty() {
        return !isValid();
    }

    /**
     * Whether the position lies between the two ends of the range, ends included.
     */
    public static boolean contains(Range range, Position position) {
        // A null or invalid range or position gives false, so default positions are never
        // compared.
        if (range == null || position == null || !range.isValid() || !position.isValid()) {
            return false;
        }
        // Ids play no part here. With ends at paragraph index 5 offset 0 and paragraph index 5
        // offset 40 in one package, offset 40 is inside the range and offset 41 is not.
        return range.startPosition.compareTo(position) <= 0 && position.compareTo(range.endPosition) <= 0;
    }

    public boolean contains(Position position) {
        return contains(this, position);
    }

    public static boolean intersects(Range a, Range b) {
        // Two inclusive ranges overlap when each starts no later than the other ends, so ranges
        // that share only one end position count as intersecting.
        return a.startPosition.compareTo(b.endPosition) <= 0 && b.startPosition.compareTo(a.endPosition) <= 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Range)) {
            return false;
        }
        Range r = (Range) o;
        // Position.equals compares package id, paragraph id, paragraph index and offset, but not
        // package index or query; hashCode below is built from the same position hashes.
        return startPosition.equals(r.startPosition) && endPosition.equals(r.endPosition);
    }

    @Override
    public int hashCode() {
        return 31 * startPosition.hashCode() + endPosition.hashCode();
    }

    @Override
    public String toString() {
        return "[" + startPosition + " - " + endPosition + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(startPosition, flags);
        dest.writeParcelable(endPosition, flags);
    }

    public static final Creator<Range> CREATOR = new Creator<Range>() {
        @Override
        public Range createFromParcel(Parcel in) {
            return new Range(in);
        }

        @Override
        public Range[] newArray(int size) {
            return new Range[size];
        }
    };
}
