// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 8); never runs.
package r2;

public class b_2 {
    public void e(Object o, boolean b) {
    }
}
