// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (default case); never runs.
package w2;

public class e_2 {
    public Object e;
}
