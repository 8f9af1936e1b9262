/*
 * Drives the app from its first screen to the main tabs for manual inspection. It starts a
 * BackendServer on a data file, lets the welcome screen open its next screen and replays that
 * intent into MainTabAcitivity. It then prints the visible texts after each simulated second and
 * each tab click, saving PNGs of the main screen and of every tab it clicks. The server is stopped
 * in the finally block even when a step fails.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher against the backend stand-in (README, "Start"):
 * mvn -B test -Dtest=AppLauncher [-Dbackend.data=file.json]
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // -Dbackend.data picks the JSON data file; without it the stubs file is used.
        BackendServer backend = new BackendServer(System.getProperty("backend.data", "stubs/backend.json"), BackendServer.PORT).start();
        try {
            TestBackend.waitFor(() -> com.by.yuquan.base.Url.getInstance().BASEURL != null);
            WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
            // peek leaves the recorded intent in place, so getNextStartedActivity below still
            // returns it.
            TestBackend.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
            Intent next = shadowOf(welcome).getNextStartedActivity();
            System.out.println("WelComeActivity opened " + next.getComponent().getShortClassName());
            MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class, next).setup().get();
            for (int second = 0; second < 6; second++) {
                // The real sleep lets answers from the server's thread arrive; idleFor then moves
                // Robolectric's clock one second and runs what fell due.
                Thread.sleep(300);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                System.out.println("after " + (second + 1) + " s: " + texts(main.getWindow().getDecorView()));
            }
            screenshot(main, new File("target/screenshots/main.png"));
            // Tab 0 is already shown, so clicks start from the second child.
            for (int tab = 1; tab < main.bottom_tab.getChildCount(); tab++) {
                main.bottom_tab.getChildAt(tab).performClick();
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                System.out.println("tab " + tab + ": " + texts(main.getWindow().getDecorView()));
                screenshot(main, new File("target/screenshots/tab" + tab + ".png"));
            }
        } finally {
            backend.stop();
        }
    }

    private static String texts(View view) {
        // Invisible and gone views are skipped with all their children; each non-empty text is
        // printed in brackets, depth first.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "[" + text + "] ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sizes the bitmap to the laid-out window; NATIVE graphics mode makes draw paint real
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + file.getAbsolutePath());
    }
}
