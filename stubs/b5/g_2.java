// Stand-in for the Google Mobile Ads SDK (not available here): an ad request builder.
package b5;

import ads.AdRequestBuilder;

public class g_2 extends AdRequestBuilder {
    public g_2(int unused) {
        super(unused);
    }
}
