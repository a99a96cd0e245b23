/*
 * Overrides c(int) of c.d.b.a.a.c_2 with an empty body; keeps no activity.
 */
package app.activity.handlers;

import com.quareNo.mht_html.activity.MainActivity;

public class MainAdListener extends c.d.b.a.a.c_2 {
    public MainAdListener(MainActivity activity) { }
    @Override
    public void c(int e) {
    }
}
