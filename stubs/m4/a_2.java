// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method f); never runs.
package m4;

public class a_2 {
    public Object a(Object o) {
        return null;
    }

    public Object b(Object o) {
        return null;
    }

    public Object e(Object o) {
        return null;
    }

    public Object f(Object o) {
        return null;
    }
}
