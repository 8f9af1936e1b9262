/*
 * Drives the splash advertisement screen through four runs against one local backend that serves
 * the ad config. The runs cover the ad's time running out, a tap on the image, a tap on skip, and
 * a config reply that is not JSON. Each run builds a fresh activity, and waitFor pumps the main
 * looper until the asynchronous reply has had its effect. In every run the screen ends by starting
 * MainTabAcitivity.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.by.yuquan.app.webview.UshangchengWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.by.yuquan.app.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SplashAdvertisementActivityTest {
    @Test
    public void adOpensTheMainScreenAfterItsTimeOnTapOrOnSkip() throws Exception {
        // The app_ad_time of "2" is what the 2000 ms check below rests on, and app_ad_url is the
        // link a tap must open.
        TestBackend backend = new TestBackend().answer("/api/config/ad", "{\"code\":\"0\",\"data\":{\"app_ad_img\":\"http://127.0.0.1:1/ad.png\","
                + "\"app_ad_url\":\"http://shop.example/a\",\"app_ad_time\":\"2\"}}").start();
        long start = SystemClock.uptimeMillis();
        SplashAdvertisementActivity splash = Robolectric.buildActivity(SplashAdvertisementActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The main looper's clock is what SystemClock.uptimeMillis reports here, so this shows
        // that at least the ad's two seconds of looper time passed before the main screen opened.
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        assertEquals(MainTabAcitivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashAdvertisementActivity tapped = Robolectric.buildActivity(SplashAdvertisementActivity.class).setup().get();
        // The click is repeated in every poll round, so the test does not depend on when the
        // config reply lands.
        waitFor(() -> {
            tapped.ivBg.performClick();
            return shadowOf(tapped).peekNextStartedActivity() != null;
        });
        // A tap starts two activities in order: first the web view carrying the ad's url extra,
        // then the main screen.
        Intent link = shadowOf(tapped).getNextStartedActivity();
        assertEquals(UshangchengWebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://shop.example/a", link.getStringExtra("url"));
        assertEquals(MainTabAcitivity.class.getName(), shadowOf(tapped).getNextStartedActivity().getComponent().getClassName());

        SplashAdvertisementActivity skipped = Robolectric.buildActivity(SplashAdvertisementActivity.class).setup().get();
        // The latest dialog closing is taken as the sign that the config reply was handled before
        // skip is tapped.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        skipped.tvJump.performClick();
        assertEquals(MainTabAcitivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        // Idling past the two-second ad time after a skip checks that the timer does not start the
        // main screen a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(skipped).getNextStartedActivity());

        // A reply that cannot be parsed must still lead on to the main screen and close the
        // splash.
        backend.answer("/api/config/ad", "not json");
        SplashAdvertisementActivity failed = Robolectric.buildActivity(SplashAdvertisementActivity.class).setup().get();
        waitFor(() -> shadowOf(failed).peekNextStartedActivity() != null);
        assertEquals(MainTabAcitivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(failed.isFinishing());
        backend.server.shutdown();
    }
}
