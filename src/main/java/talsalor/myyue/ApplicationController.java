/*
 * Application subclass that publishes itself through a static instance, reads the daily unlock
 * count from AppConfig at start and tracks the currently resumed activity through lifecycle
 * callbacks. onCreate sets instance before it parses the count, because AppConfig opens its asset
 * through getInstance().
 */
package talsalor.myyue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import lib.common.util.AppConfig;

/**
 * The app's Application: keeps the activity in the foreground, how long one ad unlock lasts and
 * how many unlocks a day allows (from the settings).
 */
public class ApplicationController extends Application implements Application.ActivityLifecycleCallbacks {
    public static long trialDuration = 30 * 60 * 1000L; // 一次解锁的时长（毫秒）
    /**
     * Set from the settings in onCreate, so it stays 0 until the Application has started.
     */
    public static int dailyTrialCount;
    private static ApplicationController instance;
    private Activity currentActivity;

    public static ApplicationController getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        dailyTrialCount = Integer.parseInt(AppConfig.getDailyCount());
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Clears the field only when the paused activity is the tracked one, so a pause of some other
     * activity leaves the tracked one in place.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
