/*
 * Click handler for one entry of the crop dialog's wallpaper mode row. It writes the matching
 * wallpaperMode into the overlay, then redraws all three entries so only the chosen one uses
 * selectedMode at 16sp while the others use unselectedMode at 14sp. setupWallpaperModeSelection
 * creates one listener per entry, and all three share the same views.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import vr.development.animal.wallpapers.hd.R;

public final class WallpaperModeListener implements View.OnClickListener {

    /**
     * Index of the clicked entry: 0 maps to wallpaperMode 2, 1 to 3, and 2 or any other value to
     * 1.
     */
    public final int mode;

    public final ImageOverlayView overlay;
    /**
     * Filled in the order home_screen, lock_screen, both_screen by setupWallpaperModeSelection.
     */
    public final TextView homeText;
    public final TextView lockText;

    public final TextView bothText;

    public WallpaperModeListener(ImageOverlayView overlay, TextView homeText, TextView lockText, TextView bothText, int mode) {
        this.mode = mode;
        this.overlay = overlay;
        this.homeText = homeText;
        this.lockText = lockText;
        this.bothText = bothText;
    }

    /**
     * Only the overlay's wallpaperMode changes here. The choice takes effect when it is later
     * passed to setWallpaperAsync.
     */
    @Override
    public final void onClick(View v) {

        ImageOverlayView overlay = this.overlay;
        int mode = this.mode;
        if (mode == 0) {
            overlay.wallpaperMode = 2;

            Context context = overlay.context;
            this.homeText.setTextColor(context.getResources().getColor(R.color.selectedMode));
            this.lockText.setTextColor(context.getResources().getColor(R.color.unselectedMode));

            this.bothText.setTextColor(context.getResources().getColor(R.color.unselectedMode));

            this.homeText.setTextSize(16.0F);
            this.lockText.setTextSize(14.0F);
            this.bothText.setTextSize(14.0F);
        } else if (mode == 1) {

            overlay.wallpaperMode = 3;
            Context context = overlay.context;
            this.homeText.setTextColor(context.getResources().getColor(R.color.unselectedMode));

            this.lockText.setTextColor(context.getResources().getColor(R.color.selectedMode));

            this.bothText.setTextColor(context.getResources().getColor(R.color.unselectedMode));

            this.homeText.setTextSize(14.0F);
            this.lockText.setTextSize(16.0F);
            this.bothText.setTextSize(14.0F);

        } else {

            // Fallback branch: mode 1, which WallpaperDownloadRunnable turns into both the lock
            // and home flags.
            overlay.wallpaperMode = 1;
            Context context = overlay.context;
            this.homeText.setTextColor(context.getResources().getColor(R.color.unselectedMode));
            this.lockText.setTextColor(context.getResources().getColor(R.color.unselectedMode));

            this.bothText.setTextColor(context.getResources().getColor(R.color.selectedMode));

            this.homeText.setTextSize(14.0F);
            this.lockText.setTextSize(14.0F);
            this.bothText.setTextSize(16.0F);
        }

    }


}
