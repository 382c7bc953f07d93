// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method q); never runs.
package u;

public interface j_2 {
    Object q(i completer);
}
