// Stand-in for the Google Mobile Ads SDK (not available here): an interstitial's load callback.
package interstitial;

import ads.AdLoadError;

public abstract class AdLoadCallback {
    public void onFailed(AdLoadError error) {
    }

    public void onLoaded(Object ad) {
    }
}
