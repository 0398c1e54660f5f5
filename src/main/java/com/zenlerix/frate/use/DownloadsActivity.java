package com.zenlerix.frate.use;

/** Stand-in: the downloads screen, a screen of the larger program. */
public class DownloadsActivity extends StandInActivity {
}
