/*
 * A TabPage with the movies title; its stat name "movies" sets the page's item id in PagesAdapter.
 */
package com.zenlerix.frate.use;

import com.swiftariel.browser.cherry.R;

/** Stand-in: the movies tab, a screen of the larger program that this part does not hold; it shows its title. */
public class MoviesPage extends TabPage {
    public MoviesPage() {
        super(R.string.tab_movies, "movies");
    }
}
