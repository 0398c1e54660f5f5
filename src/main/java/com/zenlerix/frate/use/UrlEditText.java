/*
 * EditText for the browser page's URL: getTextContext returns the typed text trimmed, and
 * setEditText replaces the text.
 */
package com.zenlerix.frate.use;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

/** The browser page's URL field. */
public class UrlEditText extends AppCompatEditText {
    public UrlEditText(Context context) {
        super(context);
    }

    /** The typed text, trimmed. */
    public String getTextContext() {
        return String.valueOf(getText()).trim();
    }

    public void setEditText(String text) {
        setText(text);
    }
}
