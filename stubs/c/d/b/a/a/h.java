package c.d.b.a.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view: a blank view of the ad's size; a load reports to its
 * ad listener.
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

    /** Takes the ad size's width and a banner's height of 50 dp. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : (int) (adSize.widthDp * density);
        setMeasuredDimension(resolveSize(width, widthSpec), (int) (50 * density));
    }

    /** Loads an ad for the request. */
    public void a(e request) {
        c.c.a.a.a.a_2.completeLoad(() -> adListener, () -> { });
    }
}
