/*
 * Connects a full-screen content display to the overlay and its dialog. Shortly after the display
 * appears, it schedules a task on the main looper. When the display is dismissed, it starts the
 * wallpaper download, empties the shared ad slot and asks for the next ad.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import ads.ScreenContentCallback;
import app.main.BackgroundTask;

public final class AdDismissCallback extends ScreenContentCallback {
    public final Dialog dialog;
    public final ImageOverlayView overlay;

    public AdDismissCallback(ImageOverlayView overlay, Dialog dialog) {
        this.overlay = overlay;
        this.dialog = dialog;
    }

    @Override
    public final void onShown() {
        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(16, this, dialog), 400);
    }

    @Override
    public final void onDismissed() {
        ImageOverlayView overlay = this.overlay;
        overlay.setWallpaperAsync(overlay.imageInfo.imageUrl, overlay.wallpaperMode, dialog);
        // Emptying the static slot lets loadInterstitialAd pass its null check and request a
        // replacement.
        ImageOverlayView.interstitialAd = null;
        overlay.loadInterstitialAd();
    }
}
