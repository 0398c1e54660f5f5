/*
 * Adapts an OverlayTarget to the zzv callback interface; zzg forwards to the target's
 * onOverlayClosed.
 */
package com.zenlerix.frate.use;

public final class OverlayDismissListener implements com.google.android.gms.ads.internal.overlay.zzv {
    /**
     * Returns a new listener bound to the given target on each call.
     */
    public static com.google.android.gms.ads.internal.overlay.zzv create(OverlayTarget target) {
        return new OverlayDismissListener(target);
    }

    public OverlayDismissListener(OverlayTarget target) {
        this.target = target;
    }

    public final OverlayTarget target;

    @Override
    public final void zzg() {
        target.onOverlayClosed();
    }
}
