// Compile-only stand-in: reached only by dead code in app.main.AppCallbacks (method e); never runs.
package p0;

import android.view.View;

public interface o_2 {
    p1_2 e(View view, p1_2 insets);
}
