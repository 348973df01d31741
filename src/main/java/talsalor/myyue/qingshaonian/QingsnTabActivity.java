/*
 * Hosts one fragment in the content view and passes key presses to its onKeyDown, falling back to
 * the activity's default handling when the fragment returns false.
 */
package talsalor.myyue.qingshaonian;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

/** Youth mode: shows its one page and hands it the back key. */
public class QingsnTabActivity extends FragmentActivity {
    public QSNBWHUVaSubFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding only on a fresh start avoids a second copy after recreation, since the
        // FragmentManager restores the first one. The lookup that follows finds the fragment
        // either way.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QSNBWHUVaSubFragment()).commitNow();
        }
        fragment = (QSNBWHUVaSubFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
