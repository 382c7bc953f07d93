// Stand-in for the Google Mobile Ads SDK (not available here): an ad request.
package b5;

import ads.AdRequest;

public class h_2 extends AdRequest {
    public h_2(g_2 builder) {
        super(builder);
    }
}
