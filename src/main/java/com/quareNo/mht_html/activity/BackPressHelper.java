/*
 * Has no state; handleBack returns at once with no side effects.
 */
package com.quareNo.mht_html.activity;

/**
 * Called by the viewer's back handling before it closes; it has nothing more to do.
 */
public class BackPressHelper {
    public static void handleBack() {
    }
}
