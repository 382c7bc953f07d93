// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method j); never runs.
package w6;

public interface d_2 {
    void j(Exception e);
}
