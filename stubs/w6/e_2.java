// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method e); never runs.
package w6;

public interface e_2 {
    void e(Object o);
}
