/*
 * Serves string settings by key from one properties asset, loading it on the first lookup and
 * caching it in a static field. The three getters are plain key lookups over the one synchronized
 * loader.
 */
package lib.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import talsalor.myyue.ApplicationController;

/**
 * The app's settings, read once from the asset "config.properties": the home host (callers
 * prepend "http://"), the ad unlocks a day and the ad switch ("1" on).
 */
public class AppConfig {
    private static Properties settings;

    /**
     * Needs ApplicationController.onCreate to have run, because the asset is opened through
     * getInstance(). The field is set only after a full load, so a failed read leaves it null and
     * a later call retries. An absent key returns null.
     */
    private static synchronized String get(String key) {
        if (settings == null) {
            Properties loaded = new Properties();
            try (InputStream in = ApplicationController.getInstance().getAssets().open("config.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("config.properties missing from the assets", e);
            }
            settings = loaded;
        }
        return settings.getProperty(key);
    }

    public static String getHomeHost() {
        return get("home_host");
    }

    public static String getDailyCount() {
        return get("daily_count");
    }

    public static String getAdSwitch() {
        return get("ad_switch");
    }
}
