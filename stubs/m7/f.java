// Compile-only stand-in: reached only by dead code in app.ui.animation.FadeAnimatorListener (kind 1); never runs.
package m7;

public class f {
    public int r;
    public Object m;
    public f s;

    public void a(int i, boolean b) {
    }
}
