// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method d); never runs.
package g2;

public class i extends f2.c_2 {
    public i(Object a, Object b, Object c, boolean d, boolean e) {
    }
}
