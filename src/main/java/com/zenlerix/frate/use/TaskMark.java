package com.zenlerix.frate.use;

/** Names a task; equal marks name the same task. */
public abstract class TaskMark {
}
