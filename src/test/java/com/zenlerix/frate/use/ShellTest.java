package com.zenlerix.frate.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.swiftariel.browser.cherry.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    public static class Page extends BaseFragment<BrowserHost> {
        final List<Integer> got = new ArrayList<>();

        @Override
        public void handleMessage(Message msg) {
            got.add(msg.what);
        }
    }

    @Test
    public void hostMessagesAndOwnDelayedMessagesReachTheAttachedFragment() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.l6, page).commitNow();
        assertSame(activity, page.host);
        assertSame(activity, BaseActivity.current());

        activity.postMessage(Message.obtain(null, R.id.oz));
        activity.broadcast(R.id.na);
        page.sendEmptyMessageDelayed(R.id.ow, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(List.of(R.id.oz, R.id.na, R.id.ow), page.got);
    }
}
