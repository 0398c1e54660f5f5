package com.zenlerix.frate.use;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad layer's reward tasks (no ad network): a task offers no reward until a test's own call gives
 * it one; its started, progress, finished and shown states are kept for real, by the ids the code passes.
 */
public final class TaskManager {
    private static final Map<Integer, Task> tasks = new HashMap<>();

    public static synchronized Task get(int id) {
        Task task = tasks.get(id);
        if (task == null) {
            task = new Task();
            tasks.put(id, task);
        }
        return task;
    }

    /** Forgets every task: a new run of the app starts with none. */
    public static synchronized void clear() {
        tasks.clear();
    }

    /** A reward task; here it is finished after one step past its start. */
    public static final class Task {
        private Object reward;
        private boolean started;
        private boolean shown;
        private int progress;

        public Object getReward() {
            return reward;
        }

        public void setReward(Object reward) {
            this.reward = reward;
        }

        public void start() {
            started = true;
        }

        public void stop() {
            started = false;
        }

        public boolean isStarted() {
            return started;
        }

        public void advance() {
            progress++;
        }

        public boolean isFinished() {
            return progress >= 1;
        }

        public int getProgress() {
            return progress;
        }

        /** A task with a reward is shown once. */
        public boolean shouldShow() {
            return reward != null && !shown;
        }

        public void markShown() {
            shown = true;
        }
    }
}
