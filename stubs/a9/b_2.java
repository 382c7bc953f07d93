// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 4); never runs.
package a9;

public class b_2 {
    public void a(t8.a_2 value) {
    }
}
