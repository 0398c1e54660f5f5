package com.zenlerix.frate.use;

/**
 * Adapter that forwards the overlay's zzg callback to the target's onOverlayClosed.
 */
public final class OverlayDismissListener implements com.google.android.gms.ads.internal.overlay.zzv {
    public static com.google.android.gms.ads.internal.overlay.zzv create(OverlayTarget cc22) {
        return new OverlayDismissListener(cc22);
    }

    public OverlayDismissListener(OverlayTarget cc22) {
        this.target = cc22;
    }

    public final OverlayTarget target;

    @Override
    public final void zzg() {
        target.onOverlayClosed();
    }
}
