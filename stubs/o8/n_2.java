// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 5); never runs.
package o8;

import java.util.Collection;

public class n_2 {
    public Collection<Object> a;
    public Collection<Object> b;
}
