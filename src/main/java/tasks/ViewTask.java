/*
 * Scrolls a ScrollView so that the top of the given descendant view sits at the top of the scroll
 * view, either smoothly or at once.
 */
package tasks;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

// Kind 9: scrolls the settings to the given view.
public final class ViewTask implements Runnable {
    public final ScrollView scrollView;
    public final View view;
    public final int kind;
    public final boolean smooth;

    public ViewTask(ScrollView scrollView, View view, int kind, boolean smooth) {
        this.scrollView = scrollView;
        this.view = view;
        this.kind = kind;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // The drawing rect is in the view's own coordinates; this call turns it into the scroll
        // view's coordinates, so rect.top is the scroll offset needed.
        scrollView.offsetDescendantRectToMyCoords(view, rect);
        if (smooth) scrollView.smoothScrollTo(0, rect.top);
        else scrollView.scrollTo(0, rect.top);
    }
}
