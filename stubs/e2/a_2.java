// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method a); never runs.
package e2;

public class a_2 {
}
