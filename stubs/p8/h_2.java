// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 7); never runs.
package p8;

public class h_2 extends u.h_2 {
}
