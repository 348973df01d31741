/*
 * Sets up each of the two QingsnTab screens under Robolectric and drives its one page first with
 * the back key, then through one extra dialog. Both tests share the back-key helper. They differ
 * only in the page class, the button that closes the exit dialog and which extra dialog they open.
 */
package talsalor.myyue.qingshaonian;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.Supplier;

import app.common.ButtonDialog;
import talsalor.myyue.QsnDialog;
import talsalor.myyue.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The youth-mode and review-mode screens, each with its one page. */
@RunWith(RobolectricTestRunner.class)
public class QingsnModesTest {
    static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    /**
     * Fails unless the dialog that Robolectric saw shown last is of the given type and is still
     * showing. A dialog of the wrong kind, or one already dismissed, is caught here.
     */
    static Dialog latestShowing(Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(type.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    /** The page loads home; the back key leaves full screen, then goes back, then opens the exit dialog. */
    static void showsItsPageAndBackKeyEndsInTheExitDialog(Activity activity, WebView webView, Supplier<View> customView, int stayButton) {
        ShadowWebView web = shadowOf(webView);
        // The page must already have loaded its home URL while the activity was being set up.
        assertEquals("http://m.kugou.com", web.getLastLoadedUrl());
        web.getWebChromeClient().onShowCustomView(new View(activity), () -> { });
        // The custom view is read through the supplier because the page's field changes after this
        // press; it must be null once full screen is left.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertNull(customView.get());
        web.pushEntryToHistory("http://m.kugou.com/a");
        web.pushEntryToHistory("http://m.kugou.com/b");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        // With history pushed, this press must call goBack exactly once and must not leave the
        // page.
        assertEquals(1, web.getGoBackInvocations());

        web.setCanGoBack(false);
        // With no history left, back must open the exit dialog, and the given stay button must
        // close it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        Dialog exit = latestShowing(ButtonDialog.class);
        exit.findViewById(stayButton).performClick();
        assertFalse(exit.isShowing());
    }

    @Test
    public void youthMode() {
        QingsnTabActivity activity = Robolectric.setupActivity(QingsnTabActivity.class);
        QSNBWHUVaSubFragment page = activity.fragment;
        showsItsPageAndBackKeyEndsInTheExitDialog(activity, page.webView, () -> page.customView, R.id.u_a_n_button);
        // Called directly rather than reached through a key; the dialog must be a QsnDialog that
        // its u_b_n_button closes.
        page.showNoticeDialog();
        Dialog notice = latestShowing(QsnDialog.class);
        notice.findViewById(R.id.u_b_n_button).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void reviewMode() {
        ShenheqingsnTabActivity activity = Robolectric.setupActivity(ShenheqingsnTabActivity.class);
        ShenheQSNBWHUVaSubFragment page = activity.fragment;
        showsItsPageAndBackKeyEndsInTheExitDialog(activity, page.webView, () -> page.customView, R.id.cancel);
        // Called directly as well; here the QsnDialog closes through its ok button.
        page.showQuitDialog();
        Dialog quit = latestShowing(QsnDialog.class);
        quit.findViewById(R.id.ok).performClick();
        assertFalse(quit.isShowing());
    }
}
