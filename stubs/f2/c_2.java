// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method d) and app.imagesearch.ImageViewerBridge (method a); never runs.
package f2;

public class c_2 {
    public Object G() {
        return null;
    }
}
