/*
 * Builds a centred dialog from a caller's layout and routes every Button in it to one listener.
 * The constructor sets the content view and the gravity. onCreate then walks the layout tree and
 * registers the dialog itself as the click handler of each Button, and onClick passes the clicked
 * view on to the listener.
 */
package talsalor.myyue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Dialog of one given layout whose buttons all go to one listener, which tells them apart by the
 * clicked View's id. The other button dialogs of the app extend it.
 */
public class HGHUQuitDialog extends Dialog implements View.OnClickListener {
    public interface OnButtonClickListener {
        void onClick(View view);
    }
    public OnButtonClickListener listener;
    private View layout;
    public HGHUQuitDialog(Context context, int width, int height, View layout, int style, OnButtonClickListener listener) {
        super(context, style);
        setContentView(layout);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        this.listener = listener;
        this.layout = layout;
    }
    @Override
    public void onClick(View v) {
        // The dialog does not dismiss itself here; the listener has to do that.
        this.listener.onClick(v);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wiring waits for onCreate, so only buttons already in the layout at that point are
        // hooked. Views that are neither a Button nor a ViewGroup are left alone.
        wireButtons(layout);
    }
    private void wireButtons(View view) {
        if (view instanceof Button) {
            view.setOnClickListener(this);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wireButtons(group.getChildAt(i));
            }
        }
    }
}
