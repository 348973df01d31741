/*
 * Launcher activity that hosts three pages in a ViewPager under a row of TitleView tabs kept in
 * step with the pager. It lays a blinking loading overlay over the page frame and asks for consent
 * on first start. Tab clicks move the pager, and page changes repaint the tabs, so both paths end
 * in selectTab. It registers itself in TabHolder for the pages, caches each created fragment in
 * pages, and routes key events to whichever page is current.
 */
package talsalor.myyue;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The launcher: three web pages in a ViewPager under a tab bar. Page 0 is free, pages 1 and 2 are
 * behind the daily ad unlock. At first start it asks for consent.
 */
public class HGHUVaTabActivity extends FragmentActivity {
    public ViewPager viewPager;
    public LinearLayout tabContainer;
    public ImageView mBvideoimg;
    public ImageView mLvideoimg;
    public HGHUXYinsiDialog yinsiDialog;
    private FrameLayout loadingView;
    /**
     * Filled by instantiateItem, not by getItem, so it also holds fragments that the
     * FragmentManager restores. An entry stays null until its page has been instantiated.
     */
    private final Fragment[] pages = new Fragment[3];
    private static final String[] TITLES = {"首页", "动漫", "推荐"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any page exists, so pages can reach this activity through TabHolder during
        // their own setup.
        TabHolder.activity = this;
        setContentView(R.layout.activity_tab);
        tabContainer = findViewById(R.id.tabContainer);
        for (int i = 0; i < TITLES.length; i++) {
            TitleView tab = new TitleView(this, i, TITLES[i]);
            tab.setOnClickListener(tabItemClick);
            tabContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager = findViewById(R.id.viewPager);
        // A limit of 2 on either side of any page keeps all three fragments alive, which onKeyDown
        // relies on when it casts pages[index].
        viewPager.setOffscreenPageLimit(2); // 三个页面都保持创建
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new HGHUVaSubFragment();
                    case 1:
                        return new HGHDongmanFragment();
                    default:
                        return new HGHKRQTJFragment();
                }
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super returns the already registered fragment when there is one, so recording it
                // here keeps pages pointing at the instance actually shown.
                pages[position] = (Fragment) super.instantiateItem(container, position);
                return pages[position];
            }
            @Override
            public int getCount() {
                return pages.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager starts on page 0 without firing onPageSelected, so the first tab is
        // highlighted by hand.
        selectTab(0);
        showLoading();
        // Consent is asked only while the stored agreed flag is false, and the overlay is already
        // up behind the dialog.
        if (!getSharedPreferences("MainPrefs", MODE_PRIVATE).getBoolean("agreed", false)) {
            showYinsiDialog();
        }
    }

    private void showLoading() {
        // The overlay is added on top of what the page frame already holds, so the frame has one
        // child more until removeCreatedWebView runs.
        loadingView = new FrameLayout(this);
        loadingView.setBackgroundColor(Color.WHITE);
        mBvideoimg = new ImageView(this);
        mBvideoimg.setImageResource(R.drawable.logo1);
        loadingView.addView(mBvideoimg, new FrameLayout.LayoutParams(240, 240, Gravity.CENTER));
        mLvideoimg = new ImageView(this);
        mLvideoimg.setImageResource(R.drawable.videotitle);
        loadingView.addView(mLvideoimg, new FrameLayout.LayoutParams(480, 96, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        ((FrameLayout) findViewById(R.id.pageFrame)).addView(loadingView);
        // One animation object drives both images, so they fade together between full and 30%
        // opacity, 600 ms each way, without end.
        Animation blink = new AlphaAnimation(1f, 0.3f);
        blink.setDuration(600);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        mBvideoimg.startAnimation(blink);
        mLvideoimg.startAnimation(blink);
        CreateAmdWebView.visible = true;
    }

    /** Takes the loading overlay out of the layout; a second call does nothing. */
    public void removeCreatedWebView() {
        // loadingView is set to null after removal, so a repeat call never asks a detached view
        // for its parent.
        if (loadingView != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            loadingView = null;
        }
    }

    private void showYinsiDialog() {
        View layout = getLayoutInflater().inflate(R.layout.dialog_yinsi, null);
        yinsiDialog = new HGHUXYinsiDialog(this, 0, 0, layout, R.style.HGHDialogStyle, new HGHUXYinsiDialog.ClickCallback() {
            @Override
            public void onClick(View view) {
                // Either button closes the dialog. Agree stores the flag at once with commit, so
                // the next launch skips the dialog. Any other button finishes the activity and
                // leaves the flag false.
                yinsiDialog.dismiss();
                if (view.getId() == R.id.agree) {
                    SharedPreferences.Editor editor = getSharedPreferences("MainPrefs", MODE_PRIVATE).edit();
                    editor.putBoolean("agreed", true);
                    editor.commit();
                } else {
                    finish();
                }
            }
        });
        yinsiDialog.setCancelable(false);
        yinsiDialog.show();
    }

    public final void selectTab(int index) {
        for (int j = 0; j < tabContainer.getChildCount(); j++) {
            TitleView tabViewItem = (TitleView) tabContainer.getChildAt(j);
            // Compares against each tab's stored index, not its position, and gives state 1 to the
            // match and 0 to the rest.
            tabViewItem.setSelectedState(index == tabViewItem.getIndex() ? 1 : 0);
        }
    }

    private final View.OnClickListener tabItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(((TitleView) v).getIndex());
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Pages 0 and 1 take the key through handleBackKey and page 2 through its own onKeyDown. A
        // key the page leaves unhandled falls through to the default activity handling.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = ((HGHUVaSubFragment) pages[0]).handleBackKey(keyCode, event);
                break;
            case 1:
                handled = ((HGHDongmanFragment) pages[1]).handleBackKey(keyCode, event);
                break;
            default:
                handled = ((HGHKRQTJFragment) pages[2]).onKeyDown(keyCode, event);
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}
