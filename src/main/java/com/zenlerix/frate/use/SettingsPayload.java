package com.zenlerix.frate.use;

/** The settings that a SettingsMessage carries. */
public final class SettingsPayload {
}
