/*
 * Completes a request started by ImageOverlayView.loadInterstitialAd. Either outcome clears
 * adLoading so a later call can request again, and success stores the ad in the shared static
 * slot.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import com.google.android.gms.internal.ads.wp;

import ads.AdLoadError;
import interstitial.AdLoadCallback;
import interstitial.FullScreenAd;

public final class InterstitialLoadCallback extends AdLoadCallback {
    @Override
    public final void onFailed(AdLoadError error) {
        ImageOverlayView.interstitialAd = null;
        ImageOverlayView.adLoading = false;
    }

    @Override
    public final void onLoaded(Object ad) {
        ImageOverlayView.interstitialAd = (wp) (FullScreenAd) ad;
        ImageOverlayView.adLoading = false;
    }
}
