// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method a); never runs.
package e2;

public interface b_2 {
    a_2 a(String s);
}
