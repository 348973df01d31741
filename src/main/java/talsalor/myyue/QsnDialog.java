/*
 * Adds nothing to HGHUQuitDialog but a named listener type, so callers state which dialog a click
 * handler belongs to.
 */
package talsalor.myyue;

import android.content.Context;
import android.view.View;

/** Notice dialog of the youth and review modes. */
public class QsnDialog extends HGHUQuitDialog {
    public interface ClickListener extends OnButtonClickListener {
    }
    public QsnDialog(Context context, int width, int height, View layout, int style, ClickListener listener) {
        super(context, width, height, layout, style, listener);
    }
}
