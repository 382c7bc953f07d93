// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method wrapRequest); never runs.
package u7;

public class i {
    public int i() {
        return 0;
    }
}
