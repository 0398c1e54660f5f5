/*
 * Delivers one EventRecord's source and details to each EventRecordListener it is invoked with.
 */
package com.zenlerix.frate.use;

public final class FieldBinder implements ListenerAction {
    public final EventRecord record;

    public FieldBinder(EventRecord record) {
        this.record = record;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventRecordListener) obj).onRecord(this.record.source, this.record.details);
    }
}
