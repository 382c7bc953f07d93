// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method e); never runs.
package p0;

public class p1_2 {
    public m1_2 a;
}
