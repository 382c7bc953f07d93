// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 1); never runs.
package g0;

public class b_2 {
    public void h(Object o) {
    }
}
