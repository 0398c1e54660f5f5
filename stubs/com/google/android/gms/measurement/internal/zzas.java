// Stand-in for Google's measurement internals (com.google.android.gms.measurement.internal.zzas): a logged event.
package com.google.android.gms.measurement.internal;

/** An event: name a, parameters b, origin c, timestamp d. */
public final class zzas {
    public final String a;
    public final zzaq b;
    public final String c;
    public final long d;

    public zzas(String a, zzaq b, String c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
