// Stand-in for the Play services config flags: every flag has its default value here.
package config;

public class ConfigFlags {
    public static final ConfigFlags instance = new ConfigFlags();

    public ConfigFlags get() {
        return this;
    }

    public Object settingsValue() {
        return 0L;
    }

    public long configLong() {
        return 0L;
    }
}
