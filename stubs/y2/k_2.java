// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 8); never runs.
package y2;

public class k_2 {
}
