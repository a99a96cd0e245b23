package app.activity.handlers;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.quareNo.mht_html.R;
import com.quareNo.mht_html.activity.CommonActivity;

/**
 * Builds the banner view, sizes it to the container width, loads it, and ties the ads area's
 * visibility to the load result.
 */
public class CommonAdSetupTask implements Runnable {
    public final CommonActivity activity;

    public CommonAdSetupTask(CommonActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.adView = new c.d.b.a.a.h(activity.getApplicationContext());
        activity.adView.setAdUnitId(activity.getString(R.string.bannerid));

        // Old views are removed first, so running this again leaves only one banner in the
        // container.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);

        //Step 1 - Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = activity.adContainer.getWidth();

        //If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels become density-independent units and the cast truncates; for example 720 px at
        // density 2.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);

        //Step 2 - Determine the adSize based on the ad width.
        c.d.b.a.a.f adSize = c.d.b.a.a.f.a(activity.getApplicationContext(), adWidth);

        //Step 3 - Set the adSize on the ad view.
        activity.adView.setAdSize(adSize);

        //Step 4 - Create the ad request and load the ad.
        c.d.b.a.a.e adRequest = new c.d.b.a.a.e.a_2().a();
        activity.adView.a(adRequest);

        //Step 5 - Listen for ad events to hide or show the ad area.
        activity.adView.setAdListener(new c.d.b.a.a.c_2() {
            @Override
            public void d(c.d.b.a.a.l loadAdError) {
                // A failure in d hides the whole ads area, not just the banner.
                activity.adsContainer.setVisibility(View.GONE);
            }
            @Override
            public void b() { }
            @Override
            public void i() { }
            @Override
            public void h() { }
            @Override
            public void g() {
                // g shows the ads area again; the other callbacks leave visibility as it is.
                activity.adsContainer.setVisibility(View.VISIBLE);
            }
        });
    }
}
