// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method e); never runs.
package s0;

import java.util.ArrayList;

public class g_2 {
    public ArrayList<Object> b;
    public Object c;
    public Object d;
}
