// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method wrapRequest); never runs.
package u7;

public class b_2 extends d_2 {
    public b_2(int i, Object o) {
    }
}
