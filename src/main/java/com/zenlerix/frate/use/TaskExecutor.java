package com.zenlerix.frate.use;

/** The background executor's type. */
public interface TaskExecutor extends ListeningExecutor {
}
