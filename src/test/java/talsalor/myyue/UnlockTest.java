/*
 * Robolectric tests of the daily unlock on pages 1 and 2. Every test loops over GATES, so both
 * pages are held to the same behaviour with their own preference file, keys and button ids. Each
 * pass starts a fresh agreed activity, swipes to the gated page, and checks the unlock dialog, the
 * stored keys and what the page's WebView has loaded.
 */
package talsalor.myyue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import ads.AdLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pages 1 and 2: the daily ad unlock, each page with its own settings keys and dialog buttons. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
    /** Page index, settings file, keys (date, count, dialog flag, unlock start) and the yes and no buttons. */
    static final Object[][] GATES = {
            {1, "MainPrefs", "tenriqi", "tencishuvalue", "mtenCirDialog", "starttime2", R.id.button_resume, R.id.button_logout},
            {2, "SamSarah", "tenriqi", "nicecishuvalue", "mCirDialog", "starttime1", R.id.button_yes, R.id.button_no},
    };

    static String today() {
        Calendar c = Calendar.getInstance();
        // Builds the date without zero padding, so month 3 and day 5 append 35 after the year.
        // This must match the form the gate code stores.
        return "" + c.get(Calendar.YEAR) + (c.get(Calendar.MONTH) + 1) + c.get(Calendar.DATE);
    }

    static SharedPreferences prefs(HGHUVaTabActivity activity, Object[] gate) {
        return activity.getSharedPreferences((String) gate[1], Context.MODE_PRIVATE);
    }

    static void swipeTo(HGHUVaTabActivity activity, Object[] gate) {
        activity.viewPager.setCurrentItem((Integer) gate[0]);
        ShadowLooper.idleMainLooper();
    }

    static WebView web(HGHUVaTabActivity activity, Object[] gate) {
        // Index 1 maps to HGHDongmanFragment and any other index to HGHKRQTJFragment.
        return (Integer) gate[0] == 1 ? TabActivityTest.page(activity, HGHDongmanFragment.class).webView
                : TabActivityTest.page(activity, HGHKRQTJFragment.class).webView;
    }

    static Dialog unlockDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the newest dialog is an unlock dialog that is still showing, so
        // tests can assert that none appeared.
        return dialog instanceof HGHCirformDialog && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void aNewInstallAsksToWatchAnAdAndNoGoesBackToPageZero() {
        for (Object[] gate : GATES) {
            HGHUVaTabActivity activity = TabActivityTest.startAgreed();
            // Before the swipe, the gated page has loaded nothing.
            assertNull(shadowOf(web(activity, gate)).getLastLoadedUrl());
            swipeTo(activity, gate);
            Dialog dialog = unlockDialog();
            dialog.findViewById((Integer) gate[7]).performClick();
            assertFalse(dialog.isShowing());
            // The no button both closes the dialog and moves the pager back to page 0.
            assertEquals(0, activity.viewPager.getCurrentItem());
        }
    }

    @Test
    public void onlyAnAdWatchedToItsEndUsesOneUnlockAndLoadsTheHomePage() {
        for (Object[] gate : GATES) {
            HGHUVaTabActivity activity = TabActivityTest.startAgreed();
            swipeTo(activity, gate);
            unlockDialog().findViewById((Integer) gate[6]).performClick();
            assertNull(unlockDialog());
            assertNull(shadowOf(web(activity, gate)).getLastLoadedUrl()); // loaded, not yet watched
            // Only finishing the pending ad spends an unlock. The count becomes dailyTrialCount -
            // 1, the date key holds today, the dialog flag key holds 1, and the page loads the
            // home URL.
            assertTrue(AdLoader.finishLoadedAd());
            SharedPreferences prefs = prefs(activity, gate);
            assertEquals(String.valueOf(ApplicationController.dailyTrialCount - 1), prefs.getString((String) gate[3], null));
            assertEquals(today(), prefs.getString((String) gate[2], null));
            assertEquals("1", prefs.getString((String) gate[4], null));
            assertEquals(TabActivityTest.HOME, shadowOf(web(activity, gate)).getLastLoadedUrl());
            assertFalse(AdLoader.finishLoadedAd()); // one ad, one unlock
        }
    }

    @Test
    public void theDaysCountRunningOutStopsTheDialogAndANewDayResetsIt() {
        for (Object[] gate : GATES) {
            HGHUVaTabActivity activity = TabActivityTest.startAgreed();
            // A count of 0 stored under today's date means the day's unlocks are used up: no
            // dialog shows and the flag key reads 0.
            prefs(activity, gate).edit().putString((String) gate[2], today()).putString((String) gate[3], "0").commit();
            swipeTo(activity, gate);
            assertNull(unlockDialog());
            assertEquals("0", prefs(activity, gate).getString((String) gate[4], null));

            activity.viewPager.setCurrentItem(0);
            // Any stored date other than today makes the next swipe reset the count to
            // dailyTrialCount and the flag to 1, and the dialog shows again.
            prefs(activity, gate).edit().putString((String) gate[2], "1999101").commit();
            swipeTo(activity, gate);
            assertEquals(String.valueOf(ApplicationController.dailyTrialCount), prefs(activity, gate).getString((String) gate[3], null));
            assertEquals("1", prefs(activity, gate).getString((String) gate[4], null));
            unlockDialog().dismiss();
        }
    }

    @Test
    public void withoutNetworkAnUnlockedPageSaysSo() {
        for (Object[] gate : GATES) {
            HGHUVaTabActivity activity = TabActivityTest.startAgreed();
            // Today's date, unlocks left and an unlock start of now make the page count as
            // unlocked, so no dialog appears. With the active network cleared, the page shows the
            // network toast instead of loading.
            prefs(activity, gate).edit().putString((String) gate[2], today()).putString((String) gate[3], "2")
                    .putLong((String) gate[5], System.currentTimeMillis()).commit();
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            swipeTo(activity, gate);
            assertNull(unlockDialog());
            assertEquals("网络不给力，检查下网络吧", ShadowToast.getTextOfLatestToast());
        }
    }
}
