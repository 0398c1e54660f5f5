package com.zenlerix.frate.use;

/** The routes under another name (see ActivityRoutes). */
public class ActivityRouter extends ActivityRoutes {
}
