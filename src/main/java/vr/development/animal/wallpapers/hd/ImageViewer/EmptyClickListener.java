/*
 * Click listener with an empty handler, so a view using it takes clicks without any effect.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
