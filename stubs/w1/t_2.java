// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (cases 2 and 17); never runs.
package w1;

public class t_2 {
    public void a() {
    }
}
