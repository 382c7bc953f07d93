// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 6); never runs.
package p8;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
