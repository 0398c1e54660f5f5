/*
 * A tab page that passes only its title resource and the tag "category" to TabPage and adds
 * nothing else.
 */
package com.zenlerix.frate.use;

import com.swiftariel.browser.cherry.R;

/** Stand-in: the categories tab, a screen of the larger program that this part does not hold; it shows its title. */
public class CategoryPage extends TabPage {
    public CategoryPage() {
        super(R.string.tab_category, "category");
    }
}
