/*
 * Treats each accepted value as a SourceListener and hands it the target's payload; any other type
 * fails the cast.
 */
package com.zenlerix.frate.use;

public final class ConsumerAdapter implements Callback {
    public final EventSource target;

    public ConsumerAdapter(EventSource target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        SourceListener listener = (SourceListener) value;
        listener.onEvent(target.payload);
    }
}
