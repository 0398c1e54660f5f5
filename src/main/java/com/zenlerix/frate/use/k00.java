package com.zenlerix.frate.use;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Safe-parcel reader: an object header (id 20293 and the object's size), then fields, each a header int (id in the
 * lower half, size in the upper half, or 0xFFFF there and the size in the next int) followed by its value.
 */
public final class k00 {
    private static final int OBJECT_HEADER = 20293;

    /** Reads the object header and gives the position where the object ends. */
    public static int y(Parcel parcel) {
        int header = r(parcel);
        int size = size(parcel, header);
        if (l(header) != OBJECT_HEADER) {
            throw new BadParcelableException("Expected object header, got id " + l(header));
        }
        return parcel.dataPosition() + size;
    }

    public static int r(Parcel parcel) {
        return parcel.readInt();
    }

    public static int l(int header) {
        return header & 0xFFFF;
    }

    public static int t(Parcel parcel, int header) {
        fixed(parcel, header, 4);
        return parcel.readInt();
    }

    public static long u(Parcel parcel, int header) {
        fixed(parcel, header, 8);
        return parcel.readLong();
    }

    public static String f(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size == 0) {
            return null;
        }
        int start = parcel.dataPosition();
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Skips a field of unknown id. */
    public static void x(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that the fields read ended exactly where the object ends. */
    public static void k(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    private static int size(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
        if (size < 0 || parcel.dataPosition() + size > parcel.dataSize()) {
            throw new BadParcelableException("Size " + size + " runs past the parcel's end");
        }
        return size;
    }

    private static void fixed(Parcel parcel, int header, int expected) {
        int size = size(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size);
        }
    }
}
