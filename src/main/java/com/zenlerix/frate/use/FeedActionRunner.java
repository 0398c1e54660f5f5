/*
 * Queues each action on one worker thread shared by all runners, then posts the completion
 * callback to this runner's handler, so callbacks run in submission order on the handler's thread.
 */
package com.zenlerix.frate.use;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs FeedActions one at a time off the main thread and hands each result to its callback through handler. */
public class FeedActionRunner implements ActionTrigger {
    static final Executor WORKER = Executors.newSingleThreadExecutor();
    protected final Handler handler;

    public FeedActionRunner(Handler handler) {
        this.handler = handler;
    }

    public void run(ActionCallback callback, FeedAction action, Object data) {
        WORKER.execute(() -> {
            action.run(data);
            handler.post(() -> callback.onActionComplete(action, this, data));
        });
    }
}
