/*
 * A callback fired with the event, the changed model and extra data.
 */
package com.zenlerix.frate.use;

/** Receives changes of a data model. */
public interface DataListener {
    void onDataEvent(DataEvent event, DataModel model, Object data);
}
