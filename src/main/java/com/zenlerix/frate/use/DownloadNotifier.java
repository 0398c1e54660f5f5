/*
 * Shows and refreshes system notifications for downloads. handleMessage first creates the
 * channels, then acts on the message code: it cancels a download's notification, posts a progress
 * notification and starts a two-second refresh loop, or swaps the progress notification for a
 * completion one. The loop runs on a dedicated HandlerThread through UpdateHandler, which rebuilds
 * each active download's progress notification and re-posts itself while getActiveDownloads
 * returns anything. Progress notifications use the download id as their notification id, and
 * completion notifications use Integer.MAX_VALUE minus that id, which keeps the two apart for the
 * same download.
 */
package com.zenlerix.frate.use;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.mopub.mobileads.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadNotifier {

    /**
     * The service's application context, cast to BrowserApplication; it supplies both download
     * managers read by getActiveDownloads.
     */
    public BrowserApplication context;
    public NotificationManagerCompat notificationManager;
    /**
     * Background thread whose looper runs UpdateHandler, so the periodic rebuilds happen off the
     * caller's thread.
     */
    public HandlerThread workerThread;
    public UpdateHandler workerHandler;
    /**
     * Used by the completion channel on Android O and above, and by playAlertSound below O.
     */
    public Uri alertSoundUri;

    public DownloadNotifier(BrowserService app) {
        context = (BrowserApplication) app.getApplicationContext();
        notificationManager = NotificationManagerCompat.from(context);

        workerThread = new HandlerThread("download");
        workerThread.start();

        // Must follow start(): getLooper only returns the looper once the thread is running.
        workerHandler = new UpdateHandler(workerThread.getLooper());

        // Refers to the sound by its numeric resource id within this package.
        alertSoundUri = Uri.parse("android.resource://" +
                context.getPackageName() + "/" + com.swiftariel.browser.cherry.R.raw.download_complete);
    }

    /**
     * Returns at once below Android O, where channels do not exist. Otherwise it registers two
     * channels. The progress channel has low importance, no sound, lights, vibration or badge, and
     * is hidden on the lock screen. The completion channel has high importance, a gray light,
     * vibration and the bundled alert sound. Android keeps an existing channel's settings when the
     * same id is registered again, so edits here may not reach devices that already have the
     * channels.
     */
    public final void createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String name = ResourceUtils.getString(context, com.swiftariel.browser.cherry.R.string.c3);
        String description = ResourceUtils.getString(context, com.swiftariel.browser.cherry.R.string.c8);

        NotificationChannel downloadChannel = new NotificationChannel(
                PLAYING_CHANNEL_ID,
                name, NotificationManager.IMPORTANCE_LOW);
        downloadChannel.enableLights(false);
        downloadChannel.enableVibration(false);
        downloadChannel.setShowBadge(false);
        downloadChannel.setSound(null, null);
        downloadChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

        NotificationChannel finishChannel = new NotificationChannel(
                FINISH_CHANNEL_ID,
                name, NotificationManager.IMPORTANCE_HIGH);
        finishChannel.setLightColor(Color.GRAY);
        finishChannel.enableVibration(true);
        finishChannel.enableLights(true);
        finishChannel.setDescription(description);
        // Android reads the pattern as off then on: here, wait 1000 ms, then vibrate for 500 ms.
        finishChannel.setVibrationPattern(new long[]{1000, 500});
        finishChannel.setShowBadge(false);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build();
        finishChannel.setSound(alertSoundUri, attributes);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannels(Arrays.asList(finishChannel, downloadChannel));
    }

    /**
     * Plays the alert once on the notification stream; called only below O, where channels cannot
     * carry the sound.
     */
    public final void playAlertSound() {
        Ringtone ringtone = RingtoneManager.getRingtone(context, alertSoundUri);
        ringtone.setStreamType(AudioManager.STREAM_NOTIFICATION);
        ringtone.play();
    }

    public final void vibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

    /**
     * Channels are created before any branch so that every notification posted below has its
     * channel. msg.obj is cast to DownloadItem, and a null obj skips the notification work for
     * that message.
     */
    public void handleMessage(Message msg) {
        createChannels();
        if (msg.what == com.swiftariel.browser.cherry.R.id.p3 || msg.what == com.swiftariel.browser.cherry.R.id.ly
                || msg.what == com.swiftariel.browser.cherry.R.id.lx || msg.what == com.swiftariel.browser.cherry.R.id.ni
                || msg.what == com.swiftariel.browser.cherry.R.id.p5) {
            DownloadItem download = (DownloadItem) msg.obj;
            if (download != null) {
                cancelNotification(download);
            }
        } else if (msg.what == com.swiftariel.browser.cherry.R.id.p_ || msg.what == com.swiftariel.browser.cherry.R.id.nj
                || msg.what == com.swiftariel.browser.cherry.R.id.p9) {
            DownloadItem download = (DownloadItem) msg.obj;
            if (download != null) {
                this.showProgressNotification(download);
            }

            // Starts the refresh loop. UpdateHandler ignores the what value, so the empty message
            // 0 is enough.
            if (!getActiveDownloads().isEmpty()) {
                // refresh progress every 2 seconds
                workerHandler.sendEmptyMessageDelayed(0, 2000);
            }
        } else if (msg.what == com.swiftariel.browser.cherry.R.id.p4) {
            DownloadItem download = (DownloadItem) msg.obj;
            if (null != download) {
                // The progress notification is cancelled first, so only the completion
                // notification, which uses a different id, remains.
                cancelNotification(download);
                showCompletedNotification(download);
            }
        }
    }

    /**
     * Cancels only the notification posted under the download's own id (the progress one), leaving
     * any completion notification alone.
     */
    public final void cancelNotification(DownloadItem download) {
        int id = (int) download.getId();
        notificationManager.cancel(id);
    }

    public final void showCompletedNotification(DownloadItem download) {
        if (download == null) {
            return;
        }
        // Marks the task finished before notifying; items of any other type are only notified.
        if (download instanceof VideoDownloadTask) {
            ((VideoDownloadTask) download).markFinished();
        } else if (download instanceof FileDownloadTask) {
            ((FileDownloadTask) download).markFinished();
        }
        Intent intent = new Intent(context, ActivityRouter.getDownloadActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("show_style", 2);
        // Example: download id 42 gives 2147483647 - 42 = 2147483605. That value is also the
        // PendingIntent request code.
        int notificationId = (int) (Integer.MAX_VALUE - download.getId());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new
                NotificationCompat.Builder(context, FINISH_CHANNEL_ID);
        builder.setContentTitle(download.getName())
                .setContentIntent(pendingIntent);
        builder.setContentText(context.getResources().getString(R.string.exo_download_completed));
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setSmallIcon(com.swiftariel.browser.cherry.R.drawable.hz);
        builder.setAutoCancel(true);
        // Below O the channel's sound and vibration do not apply, so both are triggered by hand.
        // Any failure is swallowed so the notification still gets posted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                playAlertSound();
                vibrate();
            } catch (Exception e) {
            }
        }
        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Combines the video manager's items in state 5 with the list manager's items in state 2. An
     * empty result ends the refresh loop.
     */
    public final List<DownloadItem> getActiveDownloads() {
        final VideoDownloadManager videoDownloadManager = context.getVideoDownloadManager();
        DownloadListManager downloadListManager = context.getDownloadListManager();
        List downloads = new ArrayList<>();
        List videoDownloads = videoDownloadManager.getDownloadsByState(5);
        downloads.addAll(videoDownloads);
        List listDownloads = downloadListManager.getDownloadsByState(2);
        downloads.addAll(listDownloads);
        return downloads;
    }

    /**
     * Only SegmentDownloadTask and VideoDownloadTask report sizes; any other item gives 0.
     * Example: 250 of 1000 bytes gives 25.0, truncated to 25.
     */
    public final int getProgressPercent(DownloadItem download) {
        double current = 0;
        long total = 0;
        double percent = 0;
        if (download instanceof SegmentDownloadTask) {
            current = ((SegmentDownloadTask) download).getDownloadedSize();
            total = ((SegmentDownloadTask) download).getTotalSize();
        } else if (download instanceof VideoDownloadTask) {
            current =
                    ((VideoDownloadTask) download).getDownloadedSize();
            total = ((VideoDownloadTask) download).getTotalSize();
        }
        // Without this check, a positive downloaded size over a total of 0 would give infinity,
        // which casts to Integer.MAX_VALUE.
        if (total == 0) {
            percent = 0;
        } else {
            percent = current / (double) total * 100;
        }
        return (int) percent;
    }

    /**
     * Posts the first progress notification at 0 percent. It uses the same notification id and
     * request code as updateProgressNotification, so later updates replace it, and
     * FLAG_UPDATE_CURRENT refreshes the intent extras.
     */
    public final void showProgressNotification(DownloadItem download) {
        int notificationId = (int) download.getId();

        Intent intent = new Intent(context, ActivityRouter.getDownloadActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_id", 0);
        intent.putExtra("from", 2);
        intent.putExtra("show_style", 1);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new
                NotificationCompat.Builder(context, PLAYING_CHANNEL_ID);
        applyProgressStyle(builder);
        builder.setContentTitle(download.getName()).setContentIntent(pendingIntent);
        builder.setProgress(100, 0, false);

        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * setOnlyAlertOnce stops the updates, which repost under the same id every two seconds, from
     * sounding or vibrating again.
     */
    public final void applyProgressStyle(NotificationCompat.Builder builder) {
        builder.setContentText("")
                .setSmallIcon(com.swiftariel.browser.cherry.R.drawable.hz)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL);
    }

    /**
     * Same as showProgressNotification, but it sets the real percentage from getProgressPercent
     * and puts the download id into the intent.
     */
    public final void updateProgressNotification(DownloadItem download) {
        int notificationId = (int) download.getId();

        Intent intent = new Intent(context, ActivityRouter.getDownloadActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("video_id", download.getId());
        intent.putExtra("from", 2);
        intent.putExtra("show_style", 1);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new
                NotificationCompat.Builder(context, PLAYING_CHANNEL_ID);
        applyProgressStyle(builder);
        builder.setContentTitle(download.getName()).setContentIntent(pendingIntent);
        int progressPercent = getProgressPercent(download);
        builder.setProgress(100, progressPercent, false);

        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Changing these ids creates new channels rather than editing the existing ones.
     */
    private final static String PLAYING_CHANNEL_ID = "cherry_download";
    private final static String FINISH_CHANNEL_ID = "cherry_download_completed";

    /**
     * Runs on workerThread. Each message, whatever its code, rebuilds the progress notifications
     * of all active downloads.
     */
    public class UpdateHandler extends Handler {
        public UpdateHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            List<DownloadItem> downloads = getActiveDownloads();
            for (DownloadItem download : downloads) {
                updateProgressNotification(download);
            }
            // As long as the download is still going, we'll update progress
            if (!downloads.isEmpty()) {
                workerHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    }
}
