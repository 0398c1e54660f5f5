// Stand-in for the ads SDK's internal ad listener type (com.google.android.gms.ads.internal.zza); only the type is used.
package com.google.android.gms.ads.internal;

public final class zza {
}
