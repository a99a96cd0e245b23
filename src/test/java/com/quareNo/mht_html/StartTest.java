/*
 * Checks the launch screen's timed hand-off to the home screen and the app's interstitial rule in
 * tryShowAd. The splash is found through the launcher intent rather than by class, and time moves
 * only through idleFor on the paused main looper.
 */
package com.quareNo.mht_html;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.quareNo.mht_html.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import c.d.b.a.a.k;

public class StartTest extends Harness {

    @Test
    public void launcherOpensHomeThreeSecondsAfterEachResume() throws Exception {
        assertSame(app, AppController.instance);
        assertNotNull(app.interstitialAd);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Resolves whichever activity the manifest marks as the launcher.
        String name = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        ActivityController<? extends Activity> splash =
                Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup();
        idleFor(2);
        // The resume restarts the three-second wait: 2 s then 2 s more have passed, but only 2 s
        // since the resume, so nothing has started yet; one more second reaches 3.
        splash.pause().resume();
        idleFor(2);
        assertNull(next(splash.get()));
        idleFor(1);
        assertEquals(MainActivity.class.getName(), target(next(splash.get())));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void loadedInterstitialShowsOnEverySecondCall() {
        // Lets the first interstitial load finish before counting.
        idle();
        // Closing each shown ad loads a new one, and the count goes on.
        for (int shown = 0; shown < 3; shown++) {
            // False then true: the ad is shown on every second call.
            assertFalse(app.tryShowAd());
            assertTrue(app.tryShowAd());
            idle();
        }
    }

    @Test
    public void tryShowAdReloadsOnlyAfterAFailedLoad() {
        k loading = app.interstitialAd;
        // While the first load is still pending, a call neither shows nor replaces the ad.
        assertFalse(app.tryShowAd());
        assertSame(loading, app.interstitialAd);

        c.c.a.a.a.a_2.failLoads = true;
        // The pending load fails on this idle, so the next call builds a new ad object.
        idle();
        assertFalse(app.tryShowAd());
        assertNotSame(loading, app.interstitialAd);

        // Once a load succeeds, the ad is kept until it is shown.
        c.c.a.a.a.a_2.failLoads = false;
        idle();
        k reloaded = app.interstitialAd;
        // The first call after a success returns false and keeps the same object; the second shows
        // it.
        assertFalse(app.tryShowAd());
        assertSame(reloaded, app.interstitialAd);
        assertTrue(app.tryShowAd());
    }
}
