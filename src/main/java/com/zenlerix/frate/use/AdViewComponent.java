package com.zenlerix.frate.use;

/** A component that an ad web view hands out or exposes to its page's script. */
public interface AdViewComponent {
}
