// Stand-in for the Google Mobile Ads SDK (not available here): the interstitial ad and its loader; no network.
package interstitial;

import android.content.Context;

import ads.LoadRequest;

public abstract class FullScreenAd extends n5.a_2 {
    public static void load(Context context, String adUnitId, LoadRequest request, AdLoadCallback callback) {
        n5.a_2.a(context, adUnitId, request, callback);
    }
}
