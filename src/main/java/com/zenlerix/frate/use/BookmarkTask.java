/*
 * Saves one bookmark through a new BookmarkManager and reports the outcome twice: as the task's
 * type field and as a TaskResult to the listener, with the record attached.
 */
package com.zenlerix.frate.use;

/** Saves a bookmark: type 0 when saved, 2 when it could not be (empty or already kept). */
public final class BookmarkTask extends BaseTask {
    private final WebRecord record;
    private final WebActionListener listener;

    public BookmarkTask(WebRecord record, WebActionListener listener) {
        this.record = record;
        this.listener = listener;
    }

    public void run() {
        boolean saved = new BookmarkManager().add(record);
        type = saved ? 0 : 2;
        listener.onTaskResult(this, saved ? TaskResult.SUCCESS : TaskResult.FAILURE, record);
    }
}
