// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method d); never runs.
package w6;

public interface b_2 {
    void d();
}
