/*
 * Receives each ad view through a() and makes it the only child of MainActivity's homeAdContainer,
 * then shows that container.
 */
package app.activity.handlers;

import android.view.View;

import com.quareNo.mht_html.activity.MainActivity;

/**
 * Puts each loaded native ad into the home screen's ad area and shows it.
 */
public class NativeAdListener implements c.d.b.a.e.a.v4.a_2 {
    public final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View nativeAd) {
        // Clearing first means a later ad replaces the earlier one instead of stacking beside it.
        activity.homeAdContainer.removeAllViews();
        activity.homeAdContainer.addView(nativeAd);
        activity.homeAdContainer.setVisibility(View.VISIBLE);
    }
}
