/*
 * Records each event in memory as category/action/label, so ui, tap and home become ui/tap/home.
 */
package com.zenlerix.frate.use;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's analytics service, kept in memory: every logged event can be read back; nothing is sent.
 */
public class Analytics {
    private static final List<String> events = new CopyOnWriteArrayList<>();

    public static void logEvent(Context context, String category, String action, String label) {
        events.add(category + "/" + action + "/" + label);
    }

    public static List<String> getEvents() {
        // Returns the live list itself; its iterators work on a snapshot, so adds made during a
        // loop don't disturb that loop.
        return events;
    }
}
