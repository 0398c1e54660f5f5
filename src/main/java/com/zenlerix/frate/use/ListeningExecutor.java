package com.zenlerix.frate.use;

import java.util.concurrent.Executor;

/** An executor that listeners' calls run on. */
public interface ListeningExecutor extends Executor {
}
