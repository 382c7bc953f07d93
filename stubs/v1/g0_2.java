// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (methods b, f, g); never runs.
package v1;

import android.view.View;

public class g0_2 {
    public int n;

    public int E() {
        return 0;
    }

    public int D() {
        return 0;
    }

    public View u(int i) {
        return null;
    }
}
