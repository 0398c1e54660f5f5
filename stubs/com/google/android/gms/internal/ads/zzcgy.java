// Stand-in for the ads SDK's internal ad size type (com.google.android.gms.internal.ads.zzcgy); only the type is used.
package com.google.android.gms.internal.ads;

public final class zzcgy {
}
