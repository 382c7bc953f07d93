// Compile-only stand-in: reached only by dead code in app.imagesearch.ImageViewerBridge (methods b, c, f, g, h); never runs.
package v1;

import android.view.View;

public interface d1_2 {
    int b();

    int c(View view);

    View f(int index);

    int g();

    int h(View view);
}
