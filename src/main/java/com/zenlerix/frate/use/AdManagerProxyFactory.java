/*
 * Turns a binder object into an AdManagerCreatorProxy, with the shared instance used as the
 * converter; a null input gives null.
 */
package com.zenlerix.frate.use;

import android.os.IBinder;
import android.os.IInterface;

public final class AdManagerProxyFactory implements RemoteConverter {

    public static final RemoteConverter instance = new AdManagerProxyFactory();

    @Override
    public final Object convert(Object obj) {
        AdManagerCreatorProxy proxy;
        if (obj == null) {
            proxy = null;
        } else {
            // queryLocalInterface returns an implementation only when the binder lives in this
            // process; otherwise the binder is wrapped in a new proxy.
            IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
            if (queryLocalInterface instanceof AdManagerCreatorProxy) {
                proxy = (AdManagerCreatorProxy) queryLocalInterface;
            } else {
                proxy = new AdManagerCreatorProxy((IBinder) obj);
            }
        }
        return proxy;
    }
}
