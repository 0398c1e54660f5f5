/*
 * Has only the Context constructor, so it can be created in code but not inflated from XML.
 */
package com.zenlerix.frate.use;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

/** The home screen's search field. */
public class SearchEditText extends AppCompatEditText {
    public SearchEditText(Context context) {
        super(context);
    }
}
