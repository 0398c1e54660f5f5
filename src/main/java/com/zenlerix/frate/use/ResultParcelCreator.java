/*
 * Rebuilds a zzbdr from a safe-parcel Parcel by reading tagged fields up to the object's end
 * offset, then passing the four collected values to its constructor; newArray supplies typed
 * arrays for the Parcelable machinery.
 */
package com.zenlerix.frate.use;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.zzbdr;

public final class ResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0, 0, null and 0.
        int version = 0;
        int width = 0;
        String uuid = null;
        long videoFrameNumber = 0;
        // Fields may arrive in any order; each header's field id picks the slot, so a repeated id
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    uuid = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    videoFrameNumber = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel carrying extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbdr(version, width, uuid, videoFrameNumber);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbdr[size];
    }
}
