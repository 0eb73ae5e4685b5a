/*
 * Holds one ConfigSource in a final field.
 */
package common.mlkit;

import configsource.ConfigSource;

public final class ConfigHolder {
    public final ConfigSource config;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
