/*
 * Keeps ad slots in memory, one per id, created on the first get and kept until clear. A slot
 * moves from IDLE to LOADING on load, to LOADED when onLoaded hands it an ad, to SHOWN on show,
 * and back to IDLE on destroy; the load and show counts only grow. The DEFAULT slot forwards every
 * call to the slot last chosen with select, or acts on itself when none is chosen.
 */
package com.zenlerix.frate.use;

import android.os.Message;
import android.view.View;

import com.swiftariel.browser.cherry.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad layer the app talks to: no ad network. Slots by id keep their state, load
 * and show counts and times for real; a slot has no ad until a test's own call gives it one
 * (Slot.onLoaded), which broadcasts R.id.m4 with the slot id in arg2.
 */
public final class AdSlots {
    public static final int IDLE = 0, LOADING = 1, LOADED = 2, SHOWN = 3;
    private static final Map<Integer, Slot> SLOTS = new HashMap<>();
    /**
     * DEFAULT is not in SLOTS, so get(0) returns a different slot, and only clear resets DEFAULT's
     * selection.
     */
    private static final Slot DEFAULT = new Slot(0);

    /**
     * Creates the slot on the first request; it is synchronized with clear on the class lock.
     */
    public static synchronized Slot get(int id) {
        Slot slot = SLOTS.get(id);
        if (slot == null) SLOTS.put(id, slot = new Slot(id));
        return slot;
    }

    /** A new run of the app starts with no slot state. */
    static synchronized void clear() {
        SLOTS.clear();
        DEFAULT.selected = null;
    }

    /** A slot that acts on the slot last selected. */
    public static Slot getDefault() {
        return DEFAULT;
    }

    public static final class Slot {
        public final int id;
        public int state, loads, shows;
        public Object ad;
        public long loadTime, shownTime;
        /**
         * Set by select; any slot can forward its calls this way, not only DEFAULT.
         */
        private Slot selected;

        Slot(int id) {
            this.id = id;
        }

        public void select(int slotId) {
            selected = get(slotId);
        }

        /**
         * This is the slot every other method acts on: the selected one, or else this slot itself.
         */
        private Slot s() {
            return selected != null ? selected : this;
        }

        /** The ad layer's (here a test's) call: the slot now holds ad. */
        public void onLoaded(Object ad) {
            Slot s = s();
            s.ad = ad;
            s.state = LOADED;
            s.loadTime = System.currentTimeMillis();
            // arg1 is 0 and arg2 is the slot id; when there is no current activity, the message
            // goes nowhere.
            Message msg = Message.obtain(null, R.id.m4, 0, s.id);
            BaseActivity a = BaseActivity.current();
            if (a != null) a.postMessage(msg);
        }

        /** Starts a load unless one is running; true when it started. */
        public boolean load() {
            Slot s = s();
            // Only a second start while LOADING is refused. From LOADED or SHOWN the slot restarts
            // and keeps its ad, so isLoaded stays true while isAvailable turns false.
            if (s.state == LOADING) return false;
            s.state = LOADING;
            s.loads++;
            return true;
        }

        public void preload() {
            load();
        }

        /** Shows the held ad; false when there is none. */
        public boolean show() {
            Slot s = s();
            // The ad is kept after showing, so show succeeds again and each call raises shows.
            if (s.ad == null) return false;
            s.state = SHOWN;
            s.shows++;
            s.shownTime = System.currentTimeMillis();
            return true;
        }

        public void destroy() {
            Slot s = s();
            // Leaves loads, shows and both times as they were.
            s.ad = null;
            s.state = IDLE;
        }

        public void release() {
            destroy();
        }

        public boolean isLoading() {
            return s().state == LOADING;
        }

        public boolean isLoaded() {
            return s().ad != null;
        }

        public boolean isReady() {
            return isLoaded();
        }

        public boolean isAvailable() {
            return s().state == LOADED;
        }

        public boolean isShown() {
            return s().state == SHOWN;
        }

        public boolean isActive() {
            return s().state != IDLE;
        }

        public long getShownTime() {
            return s().shownTime;
        }

        public long getLoadTime() {
            return s().loadTime;
        }

        public Object getAd() {
            return s().ad;
        }

        public View getAdView() {
            Object ad = s().ad;
            return ad instanceof View ? (View) ad : null;
        }

        public View getView() {
            return getAdView();
        }

        /** The held ad as a load result, or null. */
        public AdResult getResult() {
            return s().ad instanceof AdResult ? (AdResult) s().ad : null;
        }
    }
}
