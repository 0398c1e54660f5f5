package com.zenlerix.frate.use;

import android.view.View;

import org.json.JSONObject;

/**
 * Collects signals from a view into a JSON object.
 */
public interface ViewSignalCollector {
    /**
     * Writes into the given signalsObject instead of returning a new one.
     */
    void fillSignals(View view, JSONObject signalsObject, SignalCollectionCompleter signalCollectionCompleter, boolean nativeAd);

    JSONObject generateSignals(View view);
}
