// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method f); never runs.
package o8;

public interface d_2 {
    Object f(m4.a_2 container);
}
