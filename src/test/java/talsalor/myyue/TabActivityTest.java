/*
 * Robolectric tests of the launcher activity: first-start consent and its links, the page 0 load
 * and the loading overlay, the back-key chain on each page, and keeping tabs and pager in step.
 * startAgreed writes the consent flag before setup so no consent dialog gets in the way. page
 * finds an already created fragment by type through the FragmentManager, and UnlockTest reuses
 * both helpers.
 */
package talsalor.myyue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {
    /**
     * The URL that page 0 is expected to load first.
     */
    static final String HOME = "http://m.kugou.com";
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /** The tab activity with consent given, laid out so that all three pages exist. */
    static HGHUVaTabActivity startAgreed() {
        // The flag is committed before the activity is built, because onCreate reads it only once.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainPrefs", 0).edit().putBoolean("agreed", true).commit();
        HGHUVaTabActivity activity = Robolectric.setupActivity(HGHUVaTabActivity.class);
        // Idling lets the pager create its fragments, which the tests then look up.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static <T extends Fragment> T page(HGHUVaTabActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Throwing instead of returning null makes the test fail at the lookup, with the missing
        // type named.
        throw new AssertionError(type + " not created");
    }

    @Test
    public void consentAtFirstStartIsRememberedOnAgree() {
        // No flag has been written in this test, so the consent dialog appears on setup.
        HGHUVaTabActivity first = Robolectric.setupActivity(HGHUVaTabActivity.class);
        assertTrue(first.yinsiDialog.isShowing());
        first.yinsiDialog.findViewById(R.id.agree).performClick();
        assertFalse(first.yinsiDialog.isShowing());
        assertFalse(first.isFinishing());
        // A second activity reads the stored flag and never builds a dialog, so its field stays
        // null.
        assertNull(Robolectric.setupActivity(HGHUVaTabActivity.class).yinsiDialog);
    }

    @Test
    public void disagreeClosesTheActivityAndAsksAgainNextTime() {
        HGHUVaTabActivity first = Robolectric.setupActivity(HGHUVaTabActivity.class);
        first.yinsiDialog.findViewById(R.id.disagree).performClick();
        assertTrue(first.isFinishing());
        // Disagreeing stores nothing, so the next launch shows the dialog again.
        assertTrue(Robolectric.setupActivity(HGHUVaTabActivity.class).yinsiDialog.isShowing());
    }

    @Test
    public void consentLinksOpenTheAgreementAndPrivacyPagesWithTheirAssetText() {
        HGHUVaTabActivity activity = Robolectric.setupActivity(HGHUVaTabActivity.class);
        TextView text = activity.yinsiDialog.findViewById(R.id.data_text);
        Spanned content = (Spanned) text.getText();
        String[][] links = {{"《用户协议》", "用户协议"}, {"《隐私政策》", "隐私政策"}};
        for (String[] link : links) {
            // Aims one character inside each bracketed title, so getSpans finds the clickable span
            // covering it. The link's second element picks the expected activity and is the text
            // that its page must begin with.
            int at = content.toString().indexOf(link[0]) + 1;
            content.getSpans(at, at, ClickableSpan.class)[0].onClick(text);
            // getNextStartedActivity takes the intent the span started, which then builds that
            // activity so its shown text can be read.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            Class<?> page = link[1].equals("用户协议") ? HGHUXieyiActivity.class : HGHUVaYinshiActivity.class;
            assertEquals(page.getName(), intent.getComponent().getClassName());
            TextView shown = Robolectric.buildActivity(page.asSubclass(android.app.Activity.class), intent).setup().get().findViewById(R.id.contentText);
            assertTrue(shown.getText().toString(), shown.getText().toString().startsWith(link[1]));
        }
    }

    @Test
    public void pageZeroLoadsTheHomeHostAndItsFinishHidesTheLoadingImages() {
        HGHUVaTabActivity activity = startAgreed();
        HGHUVaSubFragment page = page(activity, HGHUVaSubFragment.class);
        ShadowWebView web = shadowOf(page.webView);
        // Right after setup, page 0 has loaded the home URL but its WebView stays invisible and
        // the overlay is still attached, giving the frame two children.
        assertEquals(HOME, web.getLastLoadedUrl());
        assertEquals(View.INVISIBLE, page.webView.getVisibility());
        assertTrue(CreateAmdWebView.visible);
        ViewGroup frame = activity.findViewById(R.id.pageFrame);
        assertEquals(2, frame.getChildCount());

        // Calling the client's onPageFinished directly must show the page, hide both images, clear
        // the flag, remove the overlay and leave the clean-up script as the last loaded URL.
        web.getWebViewClient().onPageFinished(page.webView, HOME);
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        assertEquals(View.GONE, activity.mBvideoimg.getVisibility());
        assertEquals(View.GONE, activity.mLvideoimg.getVisibility());
        assertFalse(CreateAmdWebView.visible);
        assertEquals(1, frame.getChildCount());
        assertEquals("javascript:if(typeof hideOther=='function'){hideOther();}", web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(page.webView, HOME); // the overlay is gone already
        assertEquals(1, frame.getChildCount());
    }

    @Test
    public void aPageErrorKeepsThePageHiddenAndTakesTheOverlayAway() {
        HGHUVaTabActivity activity = startAgreed();
        HGHUVaSubFragment page = page(activity, HGHUVaSubFragment.class);
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // An error reported before the finish keeps the WebView invisible and the images visible,
        // yet the overlay is still taken out of the frame.
        client.onReceivedError(page.webView, -2, "no host", HOME);
        client.onPageFinished(page.webView, HOME);
        assertEquals(View.INVISIBLE, page.webView.getVisibility());
        assertEquals(View.VISIBLE, activity.mBvideoimg.getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.pageFrame)).getChildCount());
        client.onPageFinished(page.webView, HOME); // the error is forgotten after one page
        assertEquals(View.VISIBLE, page.webView.getVisibility());
    }

    @Test
    public void backKeyLeavesFullScreenThenGoesBackThenAsksToQuit() {
        HGHUVaTabActivity activity = startAgreed();
        HGHUVaSubFragment page = page(activity, HGHUVaSubFragment.class);
        ShadowWebView web = shadowOf(page.webView);
        boolean[] hidden = {false};
        // A custom view with a hide callback puts the page into full screen. The first back press
        // must run that callback and clear customView.
        page.chromeClient.onShowCustomView(new View(activity), () -> hidden[0] = true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertTrue(hidden[0]);
        assertNull(page.customView);

        web.pushEntryToHistory("http://m.kugou.com/a");
        web.pushEntryToHistory("http://m.kugou.com/b");
        // With two history entries, back takes one step through goBack.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, web.getGoBackInvocations());

        web.pushEntryToHistory("https://tv.cctv.com/v/v3/show.html"); // a detail page goes back to the first entry
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals("http://m.kugou.com/a", web.getLastLoadedUrl());
        // backToFirst marks the jump, so the next finished load clears the history.
        assertTrue(page.backToFirst);
        web.getWebViewClient().onPageFinished(page.webView, "http://m.kugou.com/a");
        assertTrue(web.wasClearHistoryCalled());

        // With no history left, back opens the quit dialog instead. Its stay button closes it, and
        // a key other than back is left unhandled.
        web.setCanGoBack(false);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof HGHUQuitDialog && quit.isShowing());
        quit.findViewById(R.id.btc_hghu_no).performClick();
        assertFalse(quit.isShowing());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void backKeyOnTheGatedPagesGoesToTheirOwnQuitDialog() {
        HGHUVaTabActivity activity = startAgreed();
        // Each gated page has its own stay button, picked by index - 1.
        int[] stayButtons = {R.id.button_logout, R.id.button_no};
        for (int index = 1; index <= 2; index++) {
            activity.viewPager.setCurrentItem(index);
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().dismiss(); // the unlock dialog of a new install
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
            Dialog quit = ShadowDialog.getLatestDialog();
            // Comparing classes instead of using instanceof requires a plain HGHUQuitDialog, not
            // one of its subclasses.
            assertEquals(HGHUQuitDialog.class, quit.getClass());
            quit.findViewById(stayButtons[index - 1]).performClick();
            assertFalse(quit.isShowing());
        }
    }

    @Test
    public void tabsFollowThePagerAndSwitchIt() {
        HGHUVaTabActivity activity = startAgreed();
        TitleView second = (TitleView) activity.tabContainer.getChildAt(1);
        // The click goes through tabItemClick to the pager. Idling lets the page switch and the
        // fragment creation finish, after which all three pages exist.
        second.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }
}
