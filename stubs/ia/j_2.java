// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method q); never runs.
package ia;

public class j_2 {
    public j_2(int i, Object o) {
    }
}
