/*
 * Shows a centred dialog with consent text in which two tappable spans open HGHUXieyiActivity and
 * HGHUVaYinshiActivity. Both the agree and disagree views report taps to the ClickCallback passed
 * to the constructor. The dialog is itself the click listener and hands the tapped view on, so the
 * callback tells the two buttons apart by that view. The layout is set in the constructor, before
 * onCreate looks up its views by id.
 */
package talsalor.myyue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class HGHUXYinsiDialog extends Dialog implements android.view.View.OnClickListener {// 协议
    public Context context;
    public interface ClickCallback {
        /**
         * Receives the tapped view, so an implementation can compare its id with R.id.agree or
         * R.id.disagree.
         */
        void onClick(View view);
    }
    public ClickCallback listener;
    public HGHUXYinsiDialog(Context context, int width, int height, View layout, int style, ClickCallback listener) {
        super(context, style);
        setContentView(layout);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Centres the dialog window; the other attributes read from the window are written back
        // unchanged.
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        this.listener = listener;
        this.context = context;
    }
    @Override
    public void onClick(View v) {
        // listener must be non-null, or a tap on either button throws NullPointerException.
        this.listener.onClick(v);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView yes = findViewById(R.id.agree);
        TextView no = findViewById(R.id.disagree);
        TextView content = findViewById(R.id.data_text);
        // The spans below use fixed character offsets into this string, so any change to the
        // wording needs new offsets.
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                "1，欢迎使用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,《用户协议》和《隐私政策》\n2，为了保证您的政策适用，在使用过程中，需要获取以下一些权限，访问网络，存储空间，设备信息，获取位置等权限。这些权限本APP不会默认开启，只有用户同意并授权后才会生效；未经授权我们不会处理或泄露您的个人信息。");
        // The empty URL is never opened, because onClick is overridden to start an activity
        // through the stored context instead.
        URLSpan userClick = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, HGHUXieyiActivity.class);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        URLSpan yinshiClick = new URLSpan("") {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, HGHUVaYinshiActivity.class);
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        // A zero-length span at offset 0 with an empty click handler, so it covers no characters.
        URLSpan nullSpan = new URLSpan("") {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        ForegroundColorSpan fg = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan fg2 = new ForegroundColorSpan(Color.GRAY);
        // Offsets 0 to 42 gray the intro up to and including the comma, 42 to 48 cover 《用户协议》, and
        // 49 to 56 cover 《隐私政策》 plus the line break after it.
        ssb.setSpan(fg, 0, 42, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(userClick, 42, 48, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(yinshiClick, 49, 56, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(nullSpan, 0, 0, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span ends must stay within the text length, or setSpan throws IndexOutOfBoundsException.
        ssb.setSpan(fg2, 110, 160, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the URLSpan onClick
        // handlers.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setTextSize(14);
        content.setText(ssb);
        // Both buttons share this dialog as listener, so each tap reaches the callback through
        // onClick.
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }
}
