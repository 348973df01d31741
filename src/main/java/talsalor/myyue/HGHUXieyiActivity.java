/*
 * Shows a full-screen, title-less screen that keeps the display on and fills the contentText view
 * with the UTF-8 text of the bundled asset argeement.txt. A fixed error message replaces that text
 * when the asset cannot be read. It also holds WebView navigation helpers. A main-thread handler
 * forwards the text of message code 0 to loadUrlFromMessage, which extracts an address between two
 * markers. A tab click listener highlights the tapped tab through selectTab and loads an address
 * from urls. The Timer is created with the activity and cancelled in onDestroy.
 */
package talsalor.myyue;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class HGHUXieyiActivity extends Activity {
    public WebView webView;
    public int totalSeconds = 60*5;
    public TextView contentText;
    public ArrayList<String> urls=new ArrayList<String>();
    public String defaultUrl="https://h5.163.bilibili.com/category/list";
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before setContentView; requesting a window feature after the content is set
        // makes the platform throw an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题
        this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏
        setContentView(R.layout.activity_xieyi);
        // Depends on the layout inflated just above, since it looks up R.id.contentText.
        loadAssetText();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After cancel the Timer runs no more tasks and cannot be scheduled again.
        timer.cancel();
    }
    private Timer timer = new Timer();
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private Handler handler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // For the default 300 seconds this yields 5 minutes and 0 seconds; the modulo
                    // keeps minutes below 60.
                    int Min=totalSeconds/60;
                    Min=Min%60;
                    int Sec=totalSeconds%60;
                    break;
            }
        }
    };
    private Handler handler = new Handler() {//传递消息
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj must not be null, because toString is called on it for the log and
                    // again for the load.
                    Log.e("----------------", msg.obj.toString());
                    loadUrlFromMessage(msg.obj.toString());
                    break;
            }
        }
    };
    public final void loadUrlFromMessage(String message) {
        try {
            //截取两个标记之间的地址，失败时打开默认地址
            int encLength=85;
            String preHead="\u83bd\u5362\u9225\u6a0f\ue7ca\ue224??1\u732b\u9646\u7089\u76f2\u7984\u9732\u8302\u9a74?????????????????????????????????\u8302\u9a74?????????????????????????????????";
            String suffix="\u83bd\u5362\u9225\u6a0f\ue7ca\ue224??1\u732b\u9646\u7089\u76f2\u7984\u9732\u83bd\u7984\u9225\u6e8d\u03b2\u6fd3\u62f7?";
            // The address starts 85 chars after the head marker. A missing head marker, or a missing
            // or earlier end marker, throws, so the catch opens defaultUrl.
            if(!message.contains(preHead)) throw new IllegalArgumentException("no head marker");
            int startIndex=message.indexOf(preHead)+encLength;
            int endIndex=message.indexOf(suffix);
            String url=message.substring(startIndex,endIndex);
            // The message supplies only host and path; the http scheme is always prepended here.
            this.webView.loadUrl("http://"+url);
        } catch (Exception e) {
            this.webView.loadUrl(defaultUrl);
        }
    }


    private List<TitleView> tabList = new ArrayList<TitleView>();
    public LinearLayout tabContainer = null;
    public final void selectTab(int index) {
        // Requires tabContainer to be set and to hold only TitleView children, otherwise this
        // throws; the child with the matching index gets state 1 and every other child gets 0.
        for (int j = 0; j < tabContainer.getChildCount(); j++) {
            TitleView tabViewItem = (TitleView) tabContainer.getChildAt(j);
            if (index == tabViewItem.getIndex()) {
                tabViewItem.setSelectedState(1);
            } else {
                tabViewItem.setSelectedState(0);
            }
        }
    }
    private View.OnClickListener tabItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TitleView tabItem = (TitleView) v;
            int tabIndex = tabItem.getIndex();
            selectTab(tabIndex);
            // Tab i reads position 2i+1, for example tab 1 opens element 3; only odd positions are
            // read, and an index past the end throws IndexOutOfBoundsException.
            webView.loadUrl("http://" + urls.get(tabIndex*2+1));
            Log.d("InterstitialAd", "InterstitialAd" + tabItem.getIndex());
        }
    };

    public final void loadAssetText(){
        // Displayed when the asset cannot be opened, read or decoded, since the empty catch keeps
        // this value.
        String text="加载错误";
        contentText = findViewById(R.id.contentText);
        InputStream is;
        try {
            is = getAssets().open("argeement.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer, "UTF-8");
        } catch (Exception e) {
        }
        contentText.setText(text);
    }
}
