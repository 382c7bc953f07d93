// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method d); never runs.
package f2;

import com.google.android.gms.internal.ads.nr0;

public interface b_2 {
    c_2 d(nr0 configuration);
}
