// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method e); never runs.
package p0;

public class m1_2 {
    public Object f(int i) {
        return null;
    }

    public Object g(int i) {
        return null;
    }
}
