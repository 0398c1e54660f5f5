// Stand-in for Google's measurement internals (com.google.android.gms.measurement.internal.zzaq): an event's parameters.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzaq {
    private final Bundle params;

    public zzaq(Bundle params) {
        this.params = params;
    }

    /** A copy of the parameters. */
    public Bundle p() {
        return new Bundle(params);
    }
}
