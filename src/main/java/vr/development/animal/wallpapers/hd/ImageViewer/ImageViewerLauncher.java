package vr.development.animal.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

// Opens the full-screen image viewer over a list of image urls: the pager starts at startIndex,
// the overlay sits above it, callback hears each page shown and actionListener the close.
public final class ImageViewerLauncher {
    public final Context context;
    public final List urls;
    public ImageOverlayView overlay;
    public int startIndex;
    public OnImageChangeListener callback;
    public DialogInterface.OnDismissListener actionListener;
    public boolean loadAds = true;
    public boolean hideStatusBar = true;
    public ViewerDialog viewerDialog;

    public ImageViewerLauncher(Context context, List urls) {
        this.context = context;
        this.urls = urls;
    }

    public final void launch() {
        if (loadAds) overlay.loadInterstitialAd();
        viewerDialog = new ViewerDialog(this);
        viewerDialog.show();
    }
}
