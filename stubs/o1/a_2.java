// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method q); never runs.
package o1;

public class a_2 {
    public a_2(int i, Object a, Object b) {
    }
}
