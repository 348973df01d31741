/*
 * Gives the youth and review modes an exit dialog that is HGHUQuitDialog under its own class and
 * its own listener type, with no added behaviour.
 */
package app.common;

import android.content.Context;
import android.view.View;

import talsalor.myyue.HGHUQuitDialog;

/** Exit dialog of the youth and review modes. */
public class ButtonDialog extends HGHUQuitDialog {
    public interface ButtonClickListener extends OnButtonClickListener {
    }
    public ButtonDialog(Context context, int width, int height, View layout, int style, ButtonClickListener listener) {
        super(context, width, height, layout, style, listener);
    }
}
