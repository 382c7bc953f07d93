/*
 * Records the outcome of an interstitial load on the ImageAdapter: the loaded ad on success, null
 * on failure.
 */
package app.imagesearch;

import com.google.android.gms.internal.ads.wp;

import ads.AdLoadError;
import interstitial.AdLoadCallback;

// Keeps the interstitial that ImageAdapter shows every adInterval taps.
public final class InterstitialLoadCallback extends AdLoadCallback {
    public final ImageAdapter adapter;

    public InterstitialLoadCallback(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onFailed(AdLoadError error) {
        // Cleared so that no earlier ad is kept after a failed load.
        adapter.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object ad) {
        // The ad arrives as Object and is cast to the type the adapter stores.
        adapter.interstitialAd = (wp) ad;
    }
}
