// Compile-only stand-in: reached only by dead code in app.ui.animation.FadeAnimatorListener (kind 2); never runs.
package v1;

import android.animation.ValueAnimator;
import android.view.View;

public class j_2 {
    public ValueAnimator z;
    public int A;
    public View s;

    public void f(int i) {
    }
}
