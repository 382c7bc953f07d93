/*
 * Handles two kinds of click, chosen by kind, casting owner and data differently for each. Kind 0
 * is an image tap in ImageAdapter's grid. It counts taps toward an interstitial and a review
 * prompt, then rebuilds the adapter's URL list and opens ImageViewerLauncher at the tapped URL. Any
 * other kind is the set-wallpaper tap from ImageOverlayView. It counts taps in a static counter
 * shared by all overlays and shows the interstitial on some of them; otherwise it starts an ad
 * load if needed and sets the wallpaper.
 */
package app.imagesearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import actions.ActionListener;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import vr.development.animal.wallpapers.hd.ImageViewer.AdDismissCallback;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageOverlayView;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageViewerLauncher;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Kind 0 means owner is an ImageAdapter and data is the image URL; any other kind means owner
     * is an ImageOverlayView and data is a Dialog.
     */
    public final int kind;
    public final Object owner, data;

    public ClickHandler(int kind, Object o, Object d) {
        this.kind = kind;
        this.owner = o;
        this.data = d;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ImageAdapter adp = (ImageAdapter) owner;
                String url = (String) data;
                Context mContext = adp.context;

                // Interstitial Ad logic
                adp.adCounter++;
                // With adInterval at 10, the tenth tap shows the ad and resets the count. While no
                // ad is loaded the count keeps rising, so the first tap after a load shows the ad
                // at once.
                if (adp.interstitialAd != null && adp.adCounter >= adp.adInterval) {
                    adp.interstitialAd.c((Activity) mContext);
                    adp.adCounter = 0;
                }

                // Review logic
                adp.reviewCounter++;
                if (adp.reviewInfo != null && adp.reviewCounter >= adp.reviewInterval) {
                    adp.reviewManager.launchReviewFlow((Activity) mContext, adp.reviewInfo).addOnCompleteListener(new ReviewTaskListener(adp, 1));
                }

                // Open the full-screen viewer at the clicked image
                if (adp.items != null) {
                    // urls is refilled from items, keeping only ImageItem entries, so ads and
                    // messages are skipped and viewer positions differ from adapter positions. For
                    // example, items [ad, A, B] give urls [A, B].
                    adp.urls.clear();
                    for (Object o : adp.items) {
                        if (o instanceof ImageItem) adp.urls.add(((ImageItem) o).imageUrl);
                    }

                    adp.viewerHelper = new ImageOverlayView(mContext);
                    adp.imageViewer = new ImageViewerLauncher(mContext, adp.urls);
                    adp.imageViewer.hideStatusBar = false;
                    adp.imageViewer.callback = new ImageViewerBridge(adp);
                    adp.imageViewer.actionListener = new ActionListener(6, adp);

                    // indexOf returns the first match, so when URLs are duplicated the viewer
                    // opens at the earliest copy.
                    int startIndex = adp.urls.indexOf(url);
                    adp.imageViewer.startIndex = startIndex;
                    adp.imageViewer.overlay = adp.viewerHelper;
                    adp.imageViewer.launch();
                }
                break;

            default:
                ImageOverlayView ioView = (ImageOverlayView) owner;
                Dialog progressDialog = (Dialog) data;
                Context context = ioView.context;

                // Increment the counter each time the method is called
                ImageOverlayView.adShowCount++;
                // Show the interstitial when the counter is above 1 and (counter - 2) is a multiple of 5
                if (!(ImageOverlayView.adShowCount <= 1) && (ImageOverlayView.adShowCount - 2) % 5 == 0) {
                    // By that rule, taps 2, 7, 12 and so on qualify, but the ad shows only if one
                    // is loaded and the context is an Activity.
                    if (ImageOverlayView.interstitialAd != null && (context instanceof Activity)) {
                        AdDismissCallback callback = new AdDismissCallback(ioView, progressDialog);
                        ImageOverlayView.interstitialAd.b(callback);
                        ImageOverlayView.interstitialAd.c((Activity) context);

                        // Returning here skips the wallpaper step for this tap; the callback is
                        // given ioView and progressDialog.
                        return;
                    }
                }

                // This check runs on every tap that did not show an ad.
                if (ImageOverlayView.interstitialAd == null && !ImageOverlayView.adLoading) {
                    ioView.loadInterstitialAd();
                }

                // Sets the overlay's current image using its chosen wallpaperMode and passes
                // progressDialog along.
                ioView.setWallpaperAsync(ioView.imageInfo.imageUrl, ioView.wallpaperMode, progressDialog);
                break;
        }
    }
}
