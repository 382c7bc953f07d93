/*
 * Once the drawer banner has loaded, moves the banner view into the given header layout, unless
 * the activity is already finishing.
 */
package app.imagesearch;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdEvent;
import ads.AdEventListener;

// The drawer banner's listener: once the banner has loaded it is shown in the drawer header.
public final class DrawerAdListener extends AdEventListener {
    public final Activity activity;
    public final b5.j_2 adView;
    public final ConstraintLayout layout;

    public DrawerAdListener(Activity activity, b5.j_2 adView, ConstraintLayout layout) {
        this.activity = activity;
        this.adView = adView;
        this.layout = layout;
    }

    @Override
    public final void onLoad(AdEvent event) {
        if (activity.isFinishing()) return;
        // A view can have only one parent, and addView throws if the banner is still attached
        // elsewhere, so it is detached first.
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        // Clears the header so the banner is its only child.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
