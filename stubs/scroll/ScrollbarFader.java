// Compile-only stand-in: reached only by dead code in app.tasks.TaskRunner (case 2); never runs.
package scroll;

import android.animation.ValueAnimator;

public class ScrollbarFader {
    public ValueAnimator animator;
    public int animationState;
}
