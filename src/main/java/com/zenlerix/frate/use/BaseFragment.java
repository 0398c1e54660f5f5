/*
 * A base fragment that binds to its BaseActivity on attach and owns a main-looper handler for its
 * own messages. Each of its own messages reaches handleMessage and then onTimerTick with its what,
 * so every own message also counts as a tick; messages from the activity reach handleMessage only.
 * onCreate schedules the first R.id.ps tick, and onDestroy clears the queue.
 */
package com.zenlerix.frate.use;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;

import com.swiftariel.browser.cherry.R;

/**
 * The app's fragments: host and activity are the BaseActivity they are attached to; messages the
 * host posts reach handleMessage; the fragment's own delayed messages come back to it through
 * owner, to handleMessage and onTimerTick (the R.id.ps timer ticks first 5 s after creation).
 */
public class BaseFragment<H extends BaseHost> extends Fragment {
    public H host;
    public BaseActivity activity;
    public final Handler owner = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        onTimerTick(msg.what);
        return true;
    });

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        // host stays null for a BaseActivity that is not a BaseHost. H itself is unchecked, so a
        // wrong subtype fails only where host is used.
        if (context instanceof BaseHost) host = (H) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this first tick is scheduled here; any later tick needs another send.
        sendEmptyMessageDelayed(R.id.ps, 5000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks and delayed messages from reaching a destroyed fragment.
        owner.removeCallbacksAndMessages(null);
    }

    /** A message posted through the host, or one of the fragment's own. */
    public void handleMessage(Message msg) {
    }

    /** True when the back key was taken. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean handleBackPressed() {
        return onBackPressed();
    }

    public void onTimerTick(int tick) {
    }

    public final void sendEmptyMessageDelayed(int what, int delayMillis) {
        owner.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void sendMessageDelayed(Message msg, int delayMillis) {
        owner.sendMessageDelayed(msg, delayMillis);
    }

    public final void removeMessages(int what) {
        owner.removeMessages(what);
    }

    /** Posts what to every attached fragment of the activity. */
    public final void sendAction(int what) {
        // onAttach must have set activity first; before that, this call throws
        // NullPointerException.
        activity.postAction(what);
    }

    /** Resumed, shown (with its parent) and not a hidden pager page. */
    @SuppressWarnings("deprecation")
    public boolean isPageVisible() {
        Fragment parent = getParentFragment();
        // Only the direct parent's visibility is checked, not that of further ancestors.
        return isResumed() && isVisible() && getUserVisibleHint() && (parent == null || parent.isVisible());
    }

    public boolean isShownToUser() {
        return isPageVisible();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getTitle() {
        return "";
    }

    /** The string resId in the activity's locale (see Strings). */
    public final String localized(int resId) {
        return LocaleStrings.getString(activity, resId);
    }
}
