/*
 * An ad's life as a series of calls: load with a zzbdk request, then show, then destroy.
 */
package com.zenlerix.frate.use;

import com.google.android.gms.internal.ads.zzbdk;

/** An ad that is loaded with a request, then shown, then destroyed. */
public interface AdLoadTask {
    void load(zzbdk request);

    void destroy();

    void show();
}
