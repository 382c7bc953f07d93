// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method f); never runs.
package s8;

public class d_2 {
}
