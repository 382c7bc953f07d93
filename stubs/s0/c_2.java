// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method e); never runs.
package s0;

public class c_2 {
    public Object c;
    public Object d;

    public void c() {
    }
}
