package com.zenlerix.frate.use;

/** Stand-in: the sources screen, a screen of the larger program. */
public class SourceActivity extends StandInActivity {
}
