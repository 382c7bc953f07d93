// Stand-in for the Google Mobile Ads SDK (not available here): the banner view; no network.
package ads;

import android.content.Context;

public class BannerAdView extends b5.j_2 {
    public BannerAdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }
}
