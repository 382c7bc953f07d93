// Stand-in for the Google Mobile Ads SDK (not available here): a banner's listener (loaded, refreshed).
package ads;

public abstract class AdEventListener {
    public void onLoad(AdEvent event) {
    }

    public void onRefresh() {
    }
}
