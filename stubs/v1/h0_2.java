// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (methods c, h); never runs.
package v1;

import android.graphics.Rect;
import android.view.ViewGroup;

public class h0_2 extends ViewGroup.MarginLayoutParams {
    public Rect b;

    public h0_2() {
        super(0, 0);
    }
}
