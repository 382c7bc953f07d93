// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 4); never runs.
package o8;

public class o_2 {
    public static Object d;
    public a9.b_2 a;
    public Object b;
}
