/*
 * Two-valued outcome that WebActionListener.onTaskResult receives.
 */
package com.zenlerix.frate.use;

/** How a BaseTask ended. */
public enum TaskResult {
    SUCCESS, FAILURE
}
