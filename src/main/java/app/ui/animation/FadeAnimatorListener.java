/*
 * One animator listener serves four clients, chosen by constructor: a plain view fade, the f crop
 * animation, the j_2 fade and a dialog animation. The meaning of flag depends on the type. For
 * type 0 it means show, for types 1 and 2 it records cancellation, and for type 3 it means
 * dismiss. Because a cancelled Animator still calls onAnimationEnd, types 1 and 2 use the flag set
 * in onAnimationCancel to skip their normal end work.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import m7.f;

import v1.j_2;

import vr.development.animal.wallpapers.hd.ImageViewer.DialogAnimation;
import vr.development.animal.wallpapers.hd.ImageViewer.ViewerDialog;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;
    public boolean flag;

    /**
     * show true makes the view visible at start; false hides it only at end, so the view stays
     * visible while the fade runs.
     */
    public FadeAnimatorListener(View view, boolean show) {
        this.type = 0;
        this.flag = show;
        this.target = view;
    }

    public FadeAnimatorListener(f crop) {
        super();
        this.type = 1;
        this.target = crop;
    }

    public FadeAnimatorListener(j_2 fade) {
        super();
        this.type = 2;
        this.target = fade;
        this.flag = false;
    }

    public FadeAnimatorListener(DialogAnimation dialogAnimation, boolean dismiss) {
        this.type = 3;
        this.target = dialogAnimation;
        this.flag = dismiss;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (this.type) {
            case 1:
                this.flag = true;
                break;
            case 2:
                this.flag = true;
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.type) {
            case 0:
                if (!this.flag) {
                    ((View) this.target).setVisibility(4);
                    return;
                }
                return;
            case 1:
                f crop = (f) this.target;
                crop.r = 0;
                crop.m = null;
                // r and m are reset on every end, but s.a(4, false) runs only when the animation
                // was not cancelled.
                if (!this.flag) {
                    crop.s.a(4, false);
                    return;
                }
                return;
            case 2:
                j_2 fade = (j_2) this.target;
                // A cancelled run clears the flag and skips the end work, so the listener can be
                // reused for the next run.
                if (this.flag) {
                    this.flag = false;
                    return;
                } else if (((Float) fade.z.getAnimatedValue()).floatValue() == 0.0f) {
                    fade.A = 0;
                    fade.f(0);
                    return;
                } else {
                    fade.A = 2;
                    fade.s.invalidate();
                    return;
                }
            default:
                super.onAnimationEnd(animation);
                if (this.flag) {
                    ViewerDialog viewerDialog = ((DialogAnimation) this.target).host.viewerDialog;
                    // Dismissal happens only when this listener was built with dismiss true and
                    // the host still holds a viewer dialog.
                    if (viewerDialog != null) {
                        viewerDialog.dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 0:
                if (this.flag) {
                    ((View) this.target).setVisibility(0);
                    return;
                }
                return;
            case 1:
                f crop = (f) this.target;
                crop.s.a(0, false);
                crop.r = 1;
                crop.m = animation;
                // The flag is cleared at start, so a cancel from an earlier run cannot suppress
                // this run's end work.
                this.flag = false;
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
