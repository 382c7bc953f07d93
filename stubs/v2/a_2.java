// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (default case); never runs.
package v2;

public class a_2 {
    public void a(Object o) {
    }
}
