// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 3); never runs.
package m4;

public class k_2 {
}
