package com.zenlerix.frate.use;

/** Stand-in: the settings screen, a screen of the larger program. */
public class SettingsActivity extends StandInActivity {
}
