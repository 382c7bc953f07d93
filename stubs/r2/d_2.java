// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 8); never runs.
package r2;

import java.util.ArrayList;

public class d_2 {
    public Object k;
    public ArrayList<Object> j;
}
