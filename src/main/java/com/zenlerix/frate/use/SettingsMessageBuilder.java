/*
 * Builds SettingsMessage values and can itself be treated as a LiteMessageOrBuilder.
 */
package com.zenlerix.frate.use;

public final class SettingsMessageBuilder extends ProtoBuilder<SettingsMessage, SettingsMessageBuilder> implements LiteMessageOrBuilder {

    /** The builder always starts from the SettingsMessage default instance. */
    public SettingsMessageBuilder(BuilderToken token) {
        super(SettingsMessage.getDefaultInstance());
    }
}
