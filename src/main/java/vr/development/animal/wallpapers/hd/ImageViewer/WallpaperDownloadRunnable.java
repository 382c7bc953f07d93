/*
 * Background job queued by setWallpaperAsync. It streams the image at imageUrl over HTTP into
 * WallpaperManager for the targets chosen by mode, then reports back through the overlay's
 * main-thread handler. Success posts BackgroundTask code 11 with the dialog. An IOException or
 * OutOfMemoryError posts OverlayDownloadRunnable code 5 with the spinner and button. The finally
 * block disconnects the connection whenever one was opened.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.os.Handler;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.main.BackgroundTask;

public final class WallpaperDownloadRunnable implements Runnable {
    public final String imageUrl;

    public final int mode;

    public final Dialog dialog;

    /**
     * Spinner and button found in the dialog by setWallpaperAsync; either may be null, and both
     * are used only on the failure path.
     */
    public final ProgressBar progressBar;

    public final FloatingActionButton button;

    public final ImageOverlayView overlay;

    public WallpaperDownloadRunnable(ImageOverlayView overlay, String imageUrl, int mode, Dialog dialog, ProgressBar progressBar, FloatingActionButton button) {
        this.overlay = overlay;
        this.imageUrl = imageUrl;
        this.mode = mode;
        this.dialog = dialog;
        this.progressBar = progressBar;
        this.button = button;
    }

    @Override
    public final void run() {
        String imageUrl = this.imageUrl;
        Dialog dialog = this.dialog;
        ImageOverlayView overlay = this.overlay;
        Handler handler = overlay.mainHandler;
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(imageUrl).openConnection();
            urlConnection.connect();
            // The response body goes straight into WallpaperManager, with no Bitmap decoded here.
            InputStream inputStream = urlConnection.getInputStream();
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(overlay.context);

            // Map the selected mode (2 = home, 3 = lock, otherwise both) to the wallpaper target
            int which;
            if (mode == 2) {
                which = WallpaperManager.FLAG_SYSTEM;
            } else {
                if (mode == 3) {
                    which = WallpaperManager.FLAG_LOCK;
                } else {
                    which = WallpaperManager.FLAG_LOCK | WallpaperManager.FLAG_SYSTEM;
                }
            }

            // A null crop hint applies the whole image, and true allows backup. The default mode 1
            // reaches the final else and sets home and lock in one call.
            wallpaperManager.setStream(inputStream, null, true, which);
            inputStream.close();
            // Results are posted to mainHandler because the follow-up work touches views.
            handler.post(new BackgroundTask(11, overlay, dialog));
        } catch (IOException | OutOfMemoryError e) {
            // Catching OutOfMemoryError as well routes a failed wallpaper decode to the same
            // failure callback as a network error.
            handler.post(new OverlayDownloadRunnable(overlay, progressBar, button, 5));
        } finally {
            if (urlConnection != null) urlConnection.disconnect();
        }
    }
}
