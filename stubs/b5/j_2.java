// Stand-in for the Google Mobile Ads SDK (not available here): the banner view; no network.
package b5;

import android.content.Context;

public class j_2 extends l_2 {
    public j_2(Context context) {
        super(context);
    }
}
