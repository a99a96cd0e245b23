package c.f.a.a;

import android.content.Context;

import java.util.ArrayList;

public abstract class a_2 {
    /**
     * Called when every permission is already held, or on systems below API 23.
     */
    public abstract void b();

    public abstract void a(Context context, ArrayList<String> arrayList);
}
