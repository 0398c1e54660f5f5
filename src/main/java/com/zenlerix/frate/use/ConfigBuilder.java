/*
 * Builds ConfigProto messages, starting from the default ConfigProto instance.
 */
package com.zenlerix.frate.use;

public final class ConfigBuilder extends ProtoBuilder<ConfigProto, ConfigBuilder> implements ProtoMessageView {

    public ConfigBuilder(BuilderToken token) {
        super(ConfigProto.defaultInstance());
    }
}
