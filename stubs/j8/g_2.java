// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method f); never runs.
package j8;

public class g_2 {
    public Object c() {
        return null;
    }
}
