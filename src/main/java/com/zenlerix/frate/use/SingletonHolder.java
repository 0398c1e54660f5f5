/*
 * Creates one SharedConfig at class load and returns it on every call.
 */
package com.zenlerix.frate.use;

public final class SingletonHolder {

    public static final SharedConfig instance = new SharedConfig();

    public static SharedConfig getInstance() {
        return instance;
    }
}
