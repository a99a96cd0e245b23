package b.b.c;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base class (obfuscated as b.b.c.h): the framework Activity.
 */
public class h extends Activity {
}
