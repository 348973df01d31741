/*
 * Calls page-side clean-up through a javascript: URL. The typeof check makes the call a no-op on
 * pages without the function, and any mode other than 1 is ignored.
 */
package talsalor.myyue;

import android.webkit.WebView;

public class JavaScriptUtil {
    /** Runs once a page has finished: mode 1 runs the page's clean-up script at once, if it has one. */
    public static void injectJS(WebView view, int mode) {
        if (mode == 1) {
            view.loadUrl("javascript:if(typeof hideOther=='function'){hideOther();}");
        }
    }
}
