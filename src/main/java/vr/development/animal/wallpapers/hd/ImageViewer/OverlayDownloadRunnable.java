package vr.development.animal.wallpapers.hd.ImageViewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.main.BackgroundTask;

// Work of the image overlay. Kind 4 (on the overlay's executor): download the url a for the
// set-wallpaper preview, scaled down, and hand it (or null) with b to BackgroundTask 10 on the
// main thread. Kind 5 (main thread): setting the wallpaper failed: hide the progress bar a, show the
// button b again. Kind 6 (on the overlay's executor): download the url a for sharing and hand it
// (or null) with b to BackgroundTask 13.
public final class OverlayDownloadRunnable implements Runnable {
    public final ImageOverlayView overlay;
    public final Object a;
    public final Object b;
    public final int kind;

    public OverlayDownloadRunnable(ImageOverlayView overlay, Object a, Object b, int kind) {
        this.overlay = overlay;
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4:
                overlay.mainHandler.post(new BackgroundTask(10, b, download((String) a, true)));
                return;
            case 5:
                ((ProgressBar) a).setVisibility(View.GONE);
                ((View) b).setVisibility(View.VISIBLE);
                if (overlay.isActivityAlive()) {
                    Toast.makeText(overlay.context, "Failed to set wallpaper.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                new BackgroundTask(13, b, download((String) a, false)).run();
        }
    }

    // The image at url, decoded (scaled down for the screen when sampled), or null when it fails.
    public static Bitmap download(String url, boolean sampled) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            byte[] data = out.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (sampled) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inSampleSize = ImageOverlayView.calculateInSampleSize(options);
                options.inJustDecodeBounds = false;
            }
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | OutOfMemoryError e) {
            return null;
        }
    }
}
