// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (method wrapRequest); never runs.
package u7;

public class j_2 extends d_2 {
}
