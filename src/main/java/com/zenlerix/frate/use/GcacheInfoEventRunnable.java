/*
 * Runnable that, when run, dispatches an "onGcacheInfoEvent" event with the stored parameter map
 * to its target host.
 */
package com.zenlerix.frate.use;

import java.util.Map;

public final class GcacheInfoEventRunnable implements Runnable {
    public final AdWebViewHost target;
    public final Map eventParams;

    @Override
    public final void run() {
        int i = AdWebViewClient.state;
        this.target.dispatchEvent("onGcacheInfoEvent", eventParams);
    }

    public GcacheInfoEventRunnable(AdWebViewHost target, Map eventParams) {
        this.target = target;
        this.eventParams = eventParams;
    }
}
