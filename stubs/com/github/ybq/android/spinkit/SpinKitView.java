package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for SpinKit's spinner view (not served by any registry here): a plain ProgressBar.
 */
public class SpinKitView extends ProgressBar {
    /**
     * The style and color attributes are not read in this stub, unlike SpinKit, which draws its
     * chosen animated sprite instead of the plain progress drawable.
     */
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
