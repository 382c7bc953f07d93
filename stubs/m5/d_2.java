// Stand-in for the Google Mobile Ads SDK (not available here): the screen height in dp for adaptive banners.
package m5;

import android.content.Context;
import android.util.DisplayMetrics;

public final class d_2 {
    private d_2() {
    }

    public static int n(Context context, int orientation) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(metrics.heightPixels / metrics.density);
    }
}
