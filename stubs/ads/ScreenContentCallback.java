// Stand-in for the Google Mobile Ads SDK (not available here): an interstitial's shown/dismissed callback.
package ads;

public abstract class ScreenContentCallback {
    public void onShown() {
    }

    public void onDismissed() {
    }
}
