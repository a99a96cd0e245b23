package c.d.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: a blank view; a load reports to its ad listener.
 */
public class h extends View {
    public String adUnitId;
    public f adSize;
    public c_2 adListener;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the request. */
    public void a(e request) {
        c.c.a.a.a.a_2.completeLoad(() -> adListener, () -> { });
    }
}
