/*
 * A base activity that tracks live activities in the application's list and routes messages
 * through a main-looper handler. A posted message is handed to every added BaseFragment, child
 * fragments included, and then to the application's download notifier if one is set. The back key
 * goes to visible BaseFragments, last added first, before the activity's default handling.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The app's activities: knows the current one, delivers posted messages to every attached
 * BaseFragment on the main thread, and gives the back key to the shown fragment first.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * The handler uses the main looper, so dispatch always runs on the UI thread, whatever thread
     * posts the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this::dispatch);

    /** The live activity created or resumed last, or null. */
    public static BaseActivity current() {
        List<BaseActivity> live = live();
        // The order follows creation and resumption: A created, B created, then A resumed gives
        // [B, A], so A is current.
        return live.isEmpty() ? null : live.get(live.size() - 1);
    }

    private static List<BaseActivity> live() {
        return ((BrowserApplication) BrowserApp.getContext()).activities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        live().add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first moves this activity to the end of the list without a duplicate entry.
        live().remove(this);
        live().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        live().remove(this);
        // Drops pending messages so that none reach the fragments of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /** Delivers msg to every attached BaseFragment of this activity. */
    public void postMessage(Message msg) {
        // The message must not already be queued; sendMessage sets this handler as its target.
        handler.sendMessage(msg);
    }

    public void postAction(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /** Delivers what to the fragments of every live BaseActivity. */
    public void broadcast(int what) {
        // This activity is included; each activity gets the what through its own handler queue.
        for (BaseActivity a : live()) {
            a.postAction(what);
        }
    }

    private boolean dispatch(Message msg) {
        dispatch(getSupportFragmentManager(), msg);
        DownloadNotifier notifier = ((BrowserApplication) getApplication()).downloadNotifier;
        if (notifier != null) notifier.handleMessage(msg);
        return true;
    }

    private static void dispatch(FragmentManager fm, Message msg) {
        for (Fragment f : fm.getFragments()) {
            // The recursion is depth-first, so a parent fragment handles the message before its
            // children do.
            if (!f.isAdded()) continue;
            if (f instanceof BaseFragment) ((BaseFragment<?>) f).handleMessage(msg);
            dispatch(f.getChildFragmentManager(), msg);
        }
    }

    /** The shown fragments, topmost first, may take the back key before the activity does. */
    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Walks from the end of the list, which is taken as the topmost fragment; only top-level
        // fragments are asked, not their children.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof BaseFragment && f.isVisible() && ((BaseFragment<?>) f).handleBackPressed()) return;
        }
        super.onBackPressed();
    }

    /** The free-VIP offer's store (FreeVipFragment). */
    public VipManager getVipManager() {
        return new VipManager(this);
    }

    /** What the activity's dialogs are built on. */
    public Context getDialogHost() {
        return this;
    }
}
