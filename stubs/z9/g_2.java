// Compile-only stand-in: reached only by dead code in app.main.BackgroundTask (case 3), app.main.AppCallbacks.d and app.imagesearch.ImageViewerBridge.a; never runs.
package z9;

public class g_2 {
    public static void e(Object o, Object name) {
    }
}
