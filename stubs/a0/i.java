// Stand-in for the User Messaging Platform (not available here): the debug settings builder.
package a0;

import android.content.Context;

import java.util.ArrayList;

public final class i {
    public final ArrayList<String> v = new ArrayList<>();

    public i(Context context, int unused) {
    }

    public f8.a_2 d() {
        return new f8.a_2(new ArrayList<>(v));
    }
}
