/*
 * Implements the a callback of c.d.b.a.a.v.c_2 with an empty body; the constructor ignores its
 * activity.
 */
package app.activity.handlers;

import com.quareNo.mht_html.activity.CommonActivity;

public class CommonAdInitListener implements c.d.b.a.a.v.c_2 {
    public CommonAdInitListener(CommonActivity activity) { }
    @Override
    public void a(c.d.b.a.a.v.b_2 status) {
    }
}
