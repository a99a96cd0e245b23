/*
 * Runs the same checks on the Recent screen, the file list and the viewer: each puts one banner in
 * ad_view_container, sized from the container's width, hides viewADS when the load fails, and has
 * its own back control. screens() opens all three against one recorded page, so the viewer has an
 * entry to show.
 */
package com.quareNo.mht_html;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.quareNo.mht_html.activity.CommonActivity;
import com.quareNo.mht_html.activity.SelectionActivity;
import com.quareNo.mht_html.activity.WebActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import app.activity.model.FileEntry;

/** What the Recent screen, the file list and the viewer share: the banner and the back control. */
public class ScreensTest extends Harness {

    List<Activity> screens() throws Exception {
        // Import time 1 puts the temp folder at files/MHTDroid/1.
        FileEntry entry = record("page", storageFile("page.mht", 100), 1);
        return Arrays.asList(start(CommonActivity.class), start(SelectionActivity.class),
                open(WebActivity.class, new Intent(app, WebActivity.class).putExtra("recentFileModel", entry)).get());
    }

    @Test
    public void bannerFillsContainerWidthAndShowsAdsAreaOnLoad() throws Exception {
        for (Activity screen : screens()) {
            FrameLayout container = screen.findViewById(R.id.ad_view_container);
            assertEquals(1, container.getChildCount());
            c.d.b.a.a.h banner = (c.d.b.a.a.h) container.getChildAt(0);
            float density = screen.getResources().getDisplayMetrics().density;
            // When the container is not yet measured, the display width is used; dividing by
            // density gives dp, e.g. 1080 px at density 2.625 gives 411.
            int width = container.getWidth() > 0 ? container.getWidth() : screen.getResources().getDisplayMetrics().widthPixels;
            assertEquals((int) (width / density), banner.adSize.widthDp);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.viewADS).getVisibility());
        }
    }

    @Test
    public void failedBannerHidesAdsArea() throws Exception {
        // Set before screens() opens anything, so every banner load fails.
        c.c.a.a.a.a_2.failLoads = true;
        for (Activity screen : screens()) {
            assertEquals(View.GONE, screen.findViewById(R.id.viewADS).getVisibility());
        }
    }

    @Test
    public void backControlsCloseTheirScreens() throws Exception {
        List<Activity> screens = screens();
        // The back control ids, in the order screens() returns them: Recent, file list, viewer.
        int[] backs = {R.id.iv_back, R.id.back_button, R.id.back_iv};
        for (int i = 0; i < backs.length; i++) {
            screens.get(i).findViewById(backs[i]).performClick();
            assertTrue(screens.get(i).isFinishing());
        }
    }
}
