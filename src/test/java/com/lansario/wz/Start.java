/*
 * Runs as a plain Java program. It starts the test HTTP server and the test WeChat server, then
 * publishes their URLs as the system properties connection and wxApi. Next it runs the nested
 * Screen test through JUnitCore, stops both servers, and exits with the test result. Screen
 * launches one activity, waits, prints the visible texts of the window and of any showing dialog,
 * and draws both into one PNG.
 */
package com.lansario.wz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lansario.wz.server.StandInServer;
import com.lansario.wz.server.StandInWeChat;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for the README's start command: starts the stand-in servers, then under
 * Robolectric the activity named by the system property "activity" (the launcher by default),
 * prints the texts the screen shows and writes a PNG of it under target/.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start();
        // The property is set before JUnitCore starts Robolectric, so the application created
        // inside the run sees this server's URL.
        System.setProperty("connection", server.url());
        System.out.println("stand-in server: " + server.url());
        StandInWeChat weChat = StandInWeChat.start();
        System.setProperty("wxApi", weChat.url());
        Result result = JUnitCore.runClasses(Screen.class);
        // Only failure traces are printed; a passing run shows just the lines the test itself
        // prints.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        weChat.stop();
        // Exiting explicitly makes the process status the test result: 0 on success, 1 on failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics makes draw produce real pixels. The qualifiers fix a 360 by 640 dp screen at
     * xhdpi, which is 2 px per dp, so the window is 720 by 1280 px.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Screen {
        @Test
        public void show() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // An empty name keeps the launcher intent chosen on the next line.
            String name = System.getProperty("activity", "");
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            for (ActivityInfo info : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                // Names match as a suffix after a dot, so activity=LoginActivity picks
                // com.lansario.wz.activity.login.LoginActivity, and the dot stops
                // BossLoginActivity from also matching. If several activities match, the last one
                // listed wins.
                if (!name.isEmpty() && info.name.endsWith("." + name)) {
                    intent = new Intent().setClassName(context, info.name);
                }
            }
            // The intent's component names the class to build. A name that matches no activity
            // leaves the launcher's class in place.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start and resume, then makes the window visible, so it has a
            // laid-out size to draw.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Twenty rounds of idling the main looper and sleeping 100 ms give about two seconds
            // for background replies to post their results.
            for (int i = 0; i < 20; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(100);
            }
            System.out.println("screen: " + activity.getClass().getName());
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            // The bitmap takes the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                View window = dialog.getWindow().getDecorView();
                printTexts(window);
                // Centers the dialog over the screen: a 600 px wide dialog on the 720 px screen is
                // shifted right by (720 - 600) / 2 = 60 px.
                canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            // Written as target/<activity simple name>.png relative to the working directory; the
            // target folder must already exist.
            File png = new File("target", activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath());
        }

        /**
         * Walks the views depth first, in child order. A view that is not VISIBLE is skipped along
         * with all its children. Empty texts are not printed, and EditText and Button count as
         * TextViews here.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printTexts(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
