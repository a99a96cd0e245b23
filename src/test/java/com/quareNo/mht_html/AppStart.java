/*
 * Walks the launch chain under Robolectric. Each pass builds an activity with setup(), which runs
 * create, start and resume and makes it visible. It then lets three seconds of queued main-looper
 * work run and asks the shadow for the next intent that activity started. A null intent ends the
 * walk, and the last activity's decor view is drawn into a PNG.
 */
package com.quareNo.mht_html;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start, as Android does it, with Robolectric as the host: the manifest's Application,
 * then the MAIN/LAUNCHER activity, each activity that it opens in turn; prints each activity's
 * name and saves a picture of the last screen. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        Activity activity = null;
        while (intent != null) {
            // The first intent is implicit and has no component, so its class comes from the
            // resolved launcher entry; intents the activities start name their class directly.
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.activityInfo.name;
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            System.out.println(activity.getClass().getSimpleName());
            // Advances the paused main looper by three seconds, so work posted with a delay of up
            // to that long runs before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View decor = activity.getWindow().getDecorView();
        // Sized to the decor view as laid out by setup(); NATIVE graphics mode makes draw produce
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Saved as the activity's simple name plus .png, under the app.buildDir system property or
        // under target when that property is unset.
        File out = new File(System.getProperty("app.buildDir", "target"), activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved: " + out);
    }
}
