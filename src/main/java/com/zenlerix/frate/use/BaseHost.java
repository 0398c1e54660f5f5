package com.zenlerix.frate.use;

/**
 * The host every BaseFragment names: a BaseActivity; the screens' own host members sit on its
 * subtypes (AppHost, BrowserHost, MainHost).
 */
public abstract class BaseHost extends BaseActivity {
}
