/*
 * Launches the app's main activity under Robolectric with native graphics. It prints the text of
 * every visible text view in view-tree order and saves a 480x800 PNG of the screen. The JVM system
 * properties full and gift are read before launch. The first is stored as full_mode in app_config.
 * The second decides whether TaskManager entry 600002 gets a reward.
 */
package com.zenlerix.frate.use;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's start command (README): prints the texts the screen shows, writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads the JVM system property, which is false when it is unset. The
        // value is committed before the activity is built, so the activity sees it from the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", 0).edit()
                .putBoolean("full_mode", Boolean.getBoolean("full")).commit();
        TaskManager.get(600002).setReward(Boolean.getBoolean("gift") ? "gift" : null);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives the activity through its start-up lifecycle. The decor view is the root of
        // everything the window draws.
        View root = Robolectric.buildActivity(BrowserActivity.class, launch).setup().get().getWindow().getDecorView();
        for (int i = 0; i < 20; i++) { // lets Lottie load its animations
            // Sleeping gives background work time to post its results, and idling the main looper
            // then runs them. Twenty rounds of 50 ms come to about one second.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out at exactly 480x800 makes the view tree match the bitmap drawn
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text view prints its hint instead, so empty input fields still show what
            // they ask for.
            System.out.println(text.length() > 0 ? text.getText() : text.getHint());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
