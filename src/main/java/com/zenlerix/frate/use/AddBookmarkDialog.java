/*
 * A dialog whose name and URL fields are prefilled from the arguments and whose message is
 * content. Its positive button builds a WebRecord from the fields as they are at click time and
 * runs a BookmarkTask with it, which reports to the listener.
 */
package com.zenlerix.frate.use;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.swiftariel.browser.cherry.R;

/** Asks for a bookmark's name and URL; saving runs a BookmarkTask that reports to the listener. */
public class AddBookmarkDialog extends AlertDialog {
    public final EditText nameText;
    public final EditText urlText;

    public AddBookmarkDialog(Activity activity, String name, String url, String content, WebActionListener listener) {
        super(activity);
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        nameText = new EditText(activity);
        nameText.setText(name);
        urlText = new EditText(activity);
        urlText.setText(url);
        form.addView(nameText);
        form.addView(urlText);
        setView(form);
        setMessage(content);
        setButton(BUTTON_POSITIVE, Strings.get(activity, R.string.ow), (d, w) -> {
            WebRecord record = new WebRecord();
            record.setTitle(nameText.getText().toString());
            // Only the URL is trimmed; the title is saved exactly as typed, spaces included.
            record.setUrl(urlText.getText().toString().trim());
            record.setTime(System.currentTimeMillis());
            // run is called directly, on the main thread that handles the click.
            new BookmarkTask(record, listener).run();
        });
    }
}
