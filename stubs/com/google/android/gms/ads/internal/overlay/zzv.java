// Stand-in for the ads SDK's overlay-closed callback (com.google.android.gms.ads.internal.overlay.zzv).
package com.google.android.gms.ads.internal.overlay;

public interface zzv {
    void zzg();
}
