package talsalor.myyue.qingshaonian;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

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

    static Dialog latestShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void youthModeShowsItsPageAndItsBackKeyEndsInTheExitDialog() {
        QingsnTabActivity activity = Robolectric.setupActivity(QingsnTabActivity.class);
        QSNBWHUVaSubFragment page = activity.fragment;
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("http://m.kugou.com", web.getLastLoadedUrl());

        page.chromeClient.onShowCustomView(new View(activity), () -> { });
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertNull(page.customView);
        web.pushEntryToHistory("http://m.kugou.com/a");
        web.pushEntryToHistory("http://m.kugou.com/b");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, web.getGoBackInvocations());

        web.setCanGoBack(false);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        Dialog exit = latestShowing();
        assertTrue(exit instanceof ButtonDialog);
        exit.findViewById(R.id.u_a_n_button).performClick();
        assertFalse(exit.isShowing());

        page.showNoticeDialog();
        Dialog notice = latestShowing();
        assertTrue(notice instanceof QsnDialog);
        notice.findViewById(R.id.u_b_n_button).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void reviewModeShowsItsPageAndItsBackKeyEndsInTheExitDialog() {
        ShenheqingsnTabActivity activity = Robolectric.setupActivity(ShenheqingsnTabActivity.class);
        ShenheQSNBWHUVaSubFragment page = activity.fragment;
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("http://m.kugou.com", web.getLastLoadedUrl());

        page.chromeClient.onShowCustomView(new View(activity), () -> { });
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertNull(page.customView);
        web.pushEntryToHistory("http://m.kugou.com/a");
        web.pushEntryToHistory("http://m.kugou.com/b");
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(1, web.getGoBackInvocations());

        web.setCanGoBack(false);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        Dialog exit = latestShowing();
        assertTrue(exit instanceof ButtonDialog);
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());

        page.showQuitDialog();
        Dialog quit = latestShowing();
        assertTrue(quit instanceof QsnDialog);
        quit.findViewById(R.id.ok).performClick();
        assertFalse(quit.isShowing());
    }
}
