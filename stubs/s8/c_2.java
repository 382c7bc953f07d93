// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method f); never runs.
package s8;

public class c_2 {
    public c_2(Object a, Object b, Object c, Object d, Object e) {
    }
}
