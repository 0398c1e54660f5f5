/*
 * Robolectric tests of DownloadNotifier, driven by messages posted to BrowserActivity. They cover
 * channel setup, progress notifications polled every 2 seconds on a worker thread, completion
 * notifications that replace progress ones, and cancellation. Each test builds the activity,
 * creates the service the app started, and then reads notifications through the shadow manager.
 */
package com.zenlerix.frate.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.swiftariel.browser.cherry.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {
    BrowserActivity activity;
    BrowserApplication app;
    DownloadNotifier notifier;
    ShadowNotificationManager notifications;

    @Before
    public void startApp() {
        // setup takes the activity through create, start and resume, so the application and its
        // notifier exist before the tests run.
        activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        app = (BrowserApplication) activity.getApplication();
        // Robolectric only records started services, so the service is created by hand from the
        // recorded intent.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(BrowserService.class, started).create();
        notifier = app.downloadNotifier;
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * Posts what with the item as obj, then idles the main looper so the handler has run before
     * the asserts.
     */
    void post(int what, DownloadItem item) {
        activity.postMessage(Message.obtain(null, what, item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advancing the main looper moves the shared Robolectric clock by 2 s; idling the worker
     * looper then runs the poll that became due.
     */
    void pollAfter2s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(notifier.workerThread.getLooper()).idle();
    }

    @Test
    public void channelsAreMadeWithTheCompletionSound() {
        // R.id.p3 with no item is enough to create both channels.
        post(R.id.p3, null);
        NotificationChannel progress = app.getSystemService(NotificationManager.class).getNotificationChannel("cherry_download");
        NotificationChannel finish = app.getSystemService(NotificationManager.class).getNotificationChannel("cherry_download_completed");
        assertEquals(NotificationManager.IMPORTANCE_LOW, progress.getImportance());
        assertNull(progress.getSound());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, finish.getImportance());
        assertEquals("Downloads", finish.getName());
        assertEquals("Download progress and completion", finish.getDescription());
        // Index 1 of a vibration pattern is the first vibrate length, here 500 ms.
        assertEquals(500, finish.getVibrationPattern()[1]);
        // The sound must point at a raw resource of the app; the next line checks that the id's
        // entry name is download_complete.
        assertEquals("android.resource://com.swiftariel.browser.cherry/2131689472", finish.getSound().toString());
        assertEquals("download_complete", app.getResources().getResourceEntryName(2131689472));
    }

    @Test
    public void progressIsPolledEvery2sWhileADownloadIsActive() {
        VideoDownloadTask video = new VideoDownloadTask(7, "v.mp4", "https://x.io/v");
        video.state = 5;
        video.totalSize = 2048;
        app.getVideoDownloadManager().downloads.add(video);
        SegmentDownloadTask segments = new SegmentDownloadTask(8, "s", "https://x.io/s");
        // A segment task in state 2 with 100 bytes downloaded but no total size set.
        segments.state = 2;
        segments.downloadedSize = 100;
        app.getDownloadListManager().downloads.add(segments);
        post(R.id.p_, video);
        Notification shown = notifications.getNotification(7);
        // The first notification shows 0 because nothing has been downloaded yet.
        assertEquals(0, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DownloadsActivity.class.getName(), open.getComponent().getClassName());
        // The progress intent carries show_style 1 and from 2; the completion intent carries
        // show_style 2.
        assertEquals(1, open.getIntExtra("show_style", 0));
        assertEquals(2, open.getIntExtra("from", 0));

        video.downloadedSize = 512;
        pollAfter2s();
        // 512 of 2048 bytes is 25 percent.
        assertEquals(25, notifications.getNotification(7).extras.getInt(Notification.EXTRA_PROGRESS));
        // Without a total size the segment task stays at 0 percent despite its 100 bytes.
        assertEquals(0, notifications.getNotification(8).extras.getInt(Notification.EXTRA_PROGRESS));
        // A message with what 0 on the worker handler means the next poll is queued.
        assertTrue(notifier.workerHandler.hasMessages(0));

        video.state = VideoDownloadManager.STATE_FINISHED;
        segments.state = DownloadListManager.STATE_FINISHED;
        pollAfter2s();
        // Once both tasks are finished, the poll does not queue another.
        assertFalse(notifier.workerHandler.hasMessages(0));
    }

    @Test
    public void completionReplacesProgressAndMarksTheTaskFinished() {
        FileDownloadTask file = new FileDownloadTask(5, "a.zip", "https://x.io/a.zip");
        post(R.id.p_, file);
        post(R.id.p4, file);
        // Completion cancels the progress notification under id 5 and posts the finished one under
        // Integer.MAX_VALUE - 5, so a task's two notifications use different ids.
        assertNull(notifications.getNotification(5));
        assertEquals(DownloadListManager.STATE_FINISHED, file.state);
        Notification done = notifications.getNotification(Integer.MAX_VALUE - 5);
        assertEquals("a.zip", done.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Download completed", done.extras.getString(Notification.EXTRA_TEXT));
        // Auto-cancel removes the completion notification when it is tapped.
        assertTrue((done.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(2, shadowOf(done.contentIntent).getSavedIntent().getIntExtra("show_style", 0));
    }

    @Test
    public void cancelRemovesTheDownloadsNotificationAndIgnoresAMessageWithoutOne() {
        DownloadItem item = new DownloadItem(3, "page", "https://x.io/p");
        post(R.id.p_, item);
        // R.id.ly with a null item is ignored, and the item's notification stays.
        post(R.id.ly, null);
        assertEquals(1, notifications.size());
        post(R.id.ly, item);
        assertEquals(0, notifications.size());
        // After the cancel, the item's progress reads 0.
        assertEquals(0, notifier.getProgressPercent(item));
    }
}
