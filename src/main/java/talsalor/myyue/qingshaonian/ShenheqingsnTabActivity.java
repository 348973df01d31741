/*
 * Hosts one fragment in the content view and passes key presses to its handleBackKey, falling back
 * to the activity's default handling when that returns false.
 */
package talsalor.myyue.qingshaonian;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

/** Review mode: shows its one page and hands it the back key. */
public class ShenheqingsnTabActivity extends FragmentActivity {
    public ShenheQSNBWHUVaSubFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding only on a fresh start avoids a duplicate after recreation, because the restored
        // fragment is already there. The lookup below finds it in both cases.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShenheQSNBWHUVaSubFragment()).commitNow();
        }
        fragment = (ShenheQSNBWHUVaSubFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return fragment.handleBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
