/*
 * Main-thread task that applies one overlay outcome chosen by an integer code, posted through the
 * overlay's mainHandler. runInBackground posts code 0 when the executor can no longer take work.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public final class OverlayActionRunnable implements Runnable {
    public final int action;
    public final ImageOverlayView overlay;

    public OverlayActionRunnable(ImageOverlayView overlay, int action) {
        this.action = action;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        switch (action) {
            // Code 0 reports the shut-down executor; the message is skipped once the activity is
            // gone.
            case 0: {
                ImageOverlayView overlay = this.overlay;
                if (overlay.isActivityAlive())
                    Toast.makeText(overlay.context, "Service shutdown error.", Toast.LENGTH_SHORT).show();
                break;
            }
            case 1:
                ImageOverlayView.hideProgress(overlay);
                break;
            case 2:
                ImageOverlayView.showDownloadError(overlay);
                break;
            // Code 3 empties every key of WALLPAPER_RESTART_PREF, including the list state that
            // setWallpaperAsync stored, and only while the activity is alive.
            case 3: {
                ImageOverlayView overlay2 = this.overlay;
                if (overlay2.isActivityAlive()) {
                    SharedPreferences.Editor edit = overlay2.context.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE).edit();
                    edit.clear().apply();
                }
                break;
            }
            // Every other code, negatives included, takes the share-failure path.
            default:
                ImageOverlayView.showShareFailure(overlay);
                break;
        }
    }
}
