/*
 * One int shared by every ad web view client; it is zero until something sets it.
 */
package com.zenlerix.frate.use;

/** The ad web view client's shared state. */
public final class AdWebViewClient {
    public static int state;
}
