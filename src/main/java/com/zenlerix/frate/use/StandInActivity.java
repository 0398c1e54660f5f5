/*
 * Builds a screen whose only content is a TextView holding the activity's title. The view is set
 * after super.onCreate has run the BaseActivity setup.
 */
package com.zenlerix.frate.use;

import android.os.Bundle;
import android.widget.TextView;

/** Stand-in: a screen of the larger program that this part does not hold; it shows its title. */
public class StandInActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        setContentView(title);
    }
}
