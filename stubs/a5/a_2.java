// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method d); never runs.
package a5;

public class a_2 {
}
