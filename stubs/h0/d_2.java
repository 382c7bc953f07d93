// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method e); never runs.
package h0;

public class d_2 {
    public static d_2 b(Object a, Object b) {
        return null;
    }
}
