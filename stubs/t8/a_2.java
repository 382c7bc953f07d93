// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (cases 4 and 5); never runs.
package t8;

public class a_2 {
    public Object get() {
        return null;
    }
}
