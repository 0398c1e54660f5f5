/*
 * Callback that receives the finished task, its SUCCESS or FAILURE result, and untyped data.
 */
package com.zenlerix.frate.use;

/** Receives the results of the browser page's tasks. */
public interface WebActionListener {
    void onTaskResult(BaseTask base, TaskResult ret, Object data);
}
