/*
 * Adds nothing to HGHUQuitDialog, so unlock dialogs can be told apart from other dialogs by their
 * class.
 */
package talsalor.myyue;

import android.content.Context;
import android.view.View;

/** The unlock dialog: asks whether to watch an ad. */
public class HGHCirformDialog extends HGHUQuitDialog {
    public HGHCirformDialog(Context context, int width, int height, View layout, int style, OnButtonClickListener listener) {
        super(context, width, height, layout, style, listener);
    }
}
