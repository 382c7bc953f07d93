// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 0); never runs.
package app.main;

public class f {
    public f(Object a, Object b) {
    }
}
