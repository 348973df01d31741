/*
 * A text tab that keeps a fixed index and paints itself by state: state 1 gives white text on the
 * highlight colour, and any other value gives dark grey on light grey. The constructor starts
 * every tab unselected, and only setSelectedState changes the look afterwards.
 */
package talsalor.myyue;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** One tab of a tab bar: its index, and state 1 when selected (drawn highlighted), else 0. */
public class TitleView extends TextView {
    private final int index;

    public TitleView(Context context, int index, String title) {
        super(context);
        this.index = index;
        setText(title);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        setSelectedState(0);
    }

    public int getIndex() {
        return index;
    }

    public void setSelectedState(int state) {
        setTextColor(state == 1 ? Color.WHITE : Color.DKGRAY);
        setBackgroundColor(state == 1 ? Color.rgb(230, 81, 0) : Color.rgb(238, 238, 238));
    }
}
