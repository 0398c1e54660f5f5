// Stand-in for the ads SDK's internal ad error parcel (com.google.android.gms.internal.ads.zzbdd): its error code.
package com.google.android.gms.internal.ads;

public final class zzbdd {
    public final int a;

    public zzbdd(int code) {
        this.a = code;
    }
}
