/*
 * Animates the viewer content's alpha over 200 ms and leaves the follow-up to
 * FadeAnimatorListener, which is given this object and the direction.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.animation.ObjectAnimator;
import android.view.View;

import app.ui.animation.FadeAnimatorListener;

// Fades the viewer in when it opens, and out before it closes.
public final class DialogAnimation {
    public final ImageViewerLauncher host;

    public DialogAnimation(ImageViewerLauncher host) {
        this.host = host;
    }

    public final void fade(View content, boolean dismiss) {
        // Opening runs alpha from 0 to 1, and dismissing runs it from 1 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(content, View.ALPHA, dismiss ? 1f : 0f, dismiss ? 0f : 1f);
        animator.setDuration(200);
        animator.addListener(new FadeAnimatorListener(this, dismiss));
        animator.start();
    }
}
