/*
 * Stand-in for the system updater's cloud config file manager: where the phone's pushed config file
 * lies and its version. Here both come from settings (Java system properties) "cloudconfig.path" and
 * "cloudconfig.version"; unset, there is no file (path null, version "").
 */
package config;

public enum ConfigFileManager {
    INSTANCE;

    public String getConfigFilePath() {
        return System.getProperty("cloudconfig.path");
    }

    public String getConfigFileVersion() {
        return System.getProperty("cloudconfig.version", "");
    }
}
