package com.zenlerix.frate.use;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbdr;

/**
 * Reads numbered fields until end. Ids 1 to 4 fill version, width, uuid and videoFrameNumber, and
 * unknown ids are skipped. Field order doesn't matter, and missing fields stay 0 or null.
 */
public final class ResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = k00.y(parcel);
        int version = 0;
        int width = 0;
        String uuid = null;
        long videoFrameNumber = 0;
        while (parcel.dataPosition() < end) {
            int header = k00.r(parcel);
            switch (k00.l(header)) {
                case 1:
                    version = k00.t(parcel, header);
                    break;
                case 2:
                    width = k00.t(parcel, header);
                    break;
                case 3:
                    uuid = k00.f(parcel, header);
                    break;
                case 4:
                    videoFrameNumber = k00.u(parcel, header);
                    break;
                default:
                    k00.x(parcel, header);
                    break;
            }
        }
        k00.k(parcel, end);
        return new zzbdr(version, width, uuid, videoFrameNumber);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbdr[size];
    }
}
