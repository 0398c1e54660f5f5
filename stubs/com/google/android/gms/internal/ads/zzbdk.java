// Stand-in for the ads SDK's internal ad request parcel (com.google.android.gms.internal.ads.zzbdk); it carries nothing here.
package com.google.android.gms.internal.ads;

public final class zzbdk {
}
