// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 7); never runs.
package u;

public class h_2 {
    public void j(Object o) {
    }

    public void k(Object o) {
    }
}
