/*
 * Provides a listener paired with the shared default executor, choosing the event logger or the
 * pool listener by the preferEventLogger flag. Both providers are called on every get, and the
 * flag is read each time, so the choice can change between calls.
 */
package com.zenlerix.frate.use;

import java.util.concurrent.Executor;

public final class SchedulerFactory implements ProviderFactory {
    public final InstanceProvider<PoolSignalListener> pool;
    public final InstanceProvider<Executor> executor;
    public final InstanceProvider<EventLogger> eventLogger;

    public SchedulerFactory(InstanceProvider<PoolSignalListener> pool, InstanceProvider<Executor> executor, InstanceProvider<EventLogger> eventLogger) {
        this.pool = pool;
        this.executor = executor;
        this.eventLogger = eventLogger;
    }

    @Override
    public final Object get() {
        PoolSignalListener poolInstance = pool.get();
        ListeningExecutor executorInstance = AdExecutors.defaultExecutor;
        ProvisionChecks.checkNotNull(executorInstance);
        EventLogger loggerInstance = eventLogger.get();
        Flag<Boolean> flag = Flags.preferEventLogger;
        return FlagRegistry.getInstance().getValue(flag).booleanValue()
                ? new ListenerPair<>(loggerInstance, executorInstance)
                : new ListenerPair<>(poolInstance, executorInstance);
    }
}
