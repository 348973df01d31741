package ads;

import android.app.Activity;

import lib.common.AdCallback;

/**
 * Stand-in for the rewarded-video ad service, which cannot be had here. It plays no ad and never
 * finishes one by itself, so an ad that nobody watched unlocks nothing. Only a test may call
 * finishLoadedAd(), which acts as if the user had watched the loaded ad to its end.
 */
public class AdLoader {
    private static AdLoader lastLoaded;
    private final Activity activity;
    private boolean prepared;
    private String slotId;
    private AdCallback callback;

    public AdLoader(Activity activity, Object options) {
        this.activity = activity;
    }

    public void prepare() {
        prepared = true;
    }

    public void load(String slotId, int count) {
        if (prepared && activity != null) {
            this.slotId = slotId;
            lastLoaded = this;
        }
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /** For tests only: the loaded ad has been watched to its end. */
    public static boolean finishLoadedAd() {
        AdLoader ad = lastLoaded;
        lastLoaded = null;
        if (ad == null || ad.slotId == null || ad.callback == null) {
            return false;
        }
        ad.callback.onAdFinished();
        return true;
    }
}
