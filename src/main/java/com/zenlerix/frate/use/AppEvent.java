/*
 * Holds one analytics event (name, origin, parameters, timestamp) and converts it to and from the
 * measurement library's zzas form. Parameters are never null, because a missing Bundle becomes an
 * empty one.
 */
package com.zenlerix.frate.use;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzas;

public final class AppEvent {

    @NonNull
    public final String name;

    @NonNull
    public final String origin;

    @NonNull
    public final Bundle params;

    public final long timestamp;

    public AppEvent(@NonNull String name, @NonNull String origin, @Nullable Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params != null ? params : new Bundle();
        this.timestamp = timestamp;
    }

    public static AppEvent fromMeasurement(zzas event) {
        return new AppEvent(event.a, event.c, event.b.p(), event.d);
    }

    public final zzas toMeasurement() {
        // The parameters are copied into a new Bundle, so adding or removing keys in the returned
        // event does not change this object's Bundle.
        return new zzas(this.name, new zzaq(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params;
    }
}
