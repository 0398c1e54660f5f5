/*
 * Wraps a remote IBinder as an IInterface; asBinder returns that same binder, and no calls are
 * sent over it in this class.
 */
package com.zenlerix.frate.use;

import android.os.IBinder;
import android.os.IInterface;

/** The ad manager creator interface over a remote binder. */
public class AdManagerCreatorProxy implements IInterface {
    private final IBinder remote;

    public AdManagerCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
