// Stand-in for the Google Mobile Ads SDK (not available here): the screen height in dp for adaptive banners.
package adsize;

import android.content.Context;

public final class AdSizes {
    private AdSizes() {
    }

    public static int bannerHeight(Context context, int orientation) {
        return m5.d_2.n(context, orientation);
    }
}
