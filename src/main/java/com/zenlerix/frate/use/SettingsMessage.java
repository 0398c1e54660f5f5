/*
 * Message type with version and settings fields and a bit field. Its single default instance is
 * created and registered with LiteMessage when the class loads.
 */
package com.zenlerix.frate.use;

public final class SettingsMessage extends LiteMessage<SettingsMessage, SettingsMessageBuilder> implements LiteMessageOrBuilder {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int version_;
    private SettingsPayload settings_;

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        LiteMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches on i - 1: i of 1 returns 1, 3 builds the message info with SettingsKind's
        // verifier, 4 makes a new empty instance, 5 a builder and 6 the shared default; any other
        // i returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", SettingsKind.getVerifier(), "" });
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
