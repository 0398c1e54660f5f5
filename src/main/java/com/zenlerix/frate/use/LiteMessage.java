/*
 * Keeps a process-wide map from message class to its registered default instance, and bundles a
 * default instance with its descriptor string and objects into a MessageInfo. Subclasses register
 * themselves and implement dynamicMethod.
 */
package com.zenlerix.frate.use;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The small message runtime: a message type registers its default instance and answers dynamicMethod by number. */
public abstract class LiteMessage<M, B> {
    /**
     * A ConcurrentHashMap lets registrations come from any thread; registering a class twice keeps
     * the later instance.
     */
    private static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    protected static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public static Object newMessageInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    /** Methods 1 to 7: get/set memoized isInitialized, message info, new instance, new builder, default instance, parser. */
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /** A message type's default instance, descriptor and field objects. */
    public static final class MessageInfo {
        public final LiteMessage<?, ?> defaultInstance;
        public final String info;
        /**
         * The array is stored as passed, not copied, so later changes to the caller's array show
         * through.
         */
        public final Object[] objects;

        MessageInfo(LiteMessage<?, ?> defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }
}
