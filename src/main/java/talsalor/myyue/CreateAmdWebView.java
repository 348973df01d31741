/*
 * Holds one global flag, which the tab activity sets when it puts up its loading overlay.
 */
package talsalor.myyue;

public class CreateAmdWebView {
    /** True while the tab activity's loading overlay shows. */
    public static boolean visible = false;
}
