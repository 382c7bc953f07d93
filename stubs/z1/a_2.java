// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method a); never runs.
package z1;

public class a_2 extends e2.a_2 {
    public a_2(Object o) {
    }
}
