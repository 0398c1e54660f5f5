package com.zenlerix.frate.use;

/** Stand-in: the gift route's screen (the free-VIP page comes here). */
public class GiftActivity extends StandInActivity {
}
