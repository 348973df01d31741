/*
 * Command-line entry point that runs one Robolectric test, Screen, through JUnitCore to render a
 * single activity off-device. main passes the chosen activity name through a system property. The
 * test builds and lays out the activity and prints the visible texts and loaded web page URLs of
 * its view tree and of every showing dialog. It then draws the screen and the dialogs into one
 * bitmap and saves it as a PNG. The process exits with 0 only when the test passed.
 */
package talsalor.myyue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, outside the test suite: opens the launcher activity, or the
 * activity named by the first argument (QingsnTabActivity or ShenheqingsnTabActivity), prints the
 * texts that the screen shows, dialogs included, and writes a PNG of it to target/.
 */
public class AppStart {
    public static void main(String[] args) {
        // A system property carries the name because JUnitCore creates the test class itself and
        // hands it no arguments. An empty value selects the launcher.
        System.setProperty("app.start.activity", args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() throws Exception {
            String name = System.getProperty("app.start.activity");
            android.content.Context context = RuntimeEnvironment.getApplication();
            // An empty name takes the package's launch intent. Any other name is resolved as a
            // class in the qingshaonian package.
            Intent intent = name.isEmpty()
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent().setClassName(context, "talsalor.myyue.qingshaonian." + name);
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Running the queued main-looper work lets posted layout and dialog steps finish
            // before the screen is read.
            ShadowLooper.idleMainLooper();
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + type.getName());
            printTexts(screen);
            // The bitmap takes the decor view's laid-out size, which setup has already measured.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (!dialog.isShowing()) {
                    continue;
                }
                View window = dialog.getWindow().getDecorView();
                System.out.println("== dialog " + dialog.getClass().getName());
                printTexts(window);
                canvas.save();
                // Each dialog is centred over the screen. For example, a 1080x1920 screen and an
                // 800x400 dialog translate the canvas by (140, 760).
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
            // The file goes into a target directory relative to the working directory;
            // FileOutputStream fails if that directory does not exist.
            File png = new File("target", "screen-" + type.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== picture: " + png.getAbsolutePath());
        }

        private static void printTexts(View view) {
            // The URL check comes before the visibility check, so the page of a hidden WebView is
            // still reported.
            if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
                System.out.println("[web page] " + shadowOf((WebView) view).getLastLoadedUrl());
            }
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // A TextView with text is printed and not descended into. Empty TextViews and hidden
            // subtrees print nothing.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
