// Stand-in for the ads SDK's internal result parcel (com.google.android.gms.internal.ads.zzbdr): the four fields read.
package com.google.android.gms.internal.ads;

public final class zzbdr {
    public final int version;
    public final int width;
    public final String uuid;
    public final long videoFrameNumber;

    public zzbdr(int version, int width, String uuid, long videoFrameNumber) {
        this.version = version;
        this.width = width;
        this.uuid = uuid;
        this.videoFrameNumber = videoFrameNumber;
    }
}
