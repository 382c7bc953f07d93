// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method q); never runs.
package ia;

public class d1_2 {
    public void J(boolean b, Object o) {
    }
}
