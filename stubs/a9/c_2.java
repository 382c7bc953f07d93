// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method f); never runs.
package a9;

public class c_2 {
}
