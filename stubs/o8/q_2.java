// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method f); never runs.
package o8;

public class q_2 {
    public static Object a(Object o) {
        return null;
    }
}
