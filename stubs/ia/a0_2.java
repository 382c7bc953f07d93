// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method q); never runs.
package ia;

public class a0_2 extends d1_2 {
}
