// Stand-in for the Google Mobile Ads SDK (not available here): the interstitial ad and its loader; no network.
package n5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequest;
import ads.ScreenContentCallback;
import com.google.android.gms.internal.ads.wp;
import interstitial.AdLoadCallback;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        wp ad = new wp();
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(ad));
    }

    public abstract void b(ScreenContentCallback callback);

    public abstract void c(Activity activity);
}
