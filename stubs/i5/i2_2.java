// Stand-in for the Google Mobile Ads SDK (not available here): reports the stand-in's version.
package i5;

import b5.r_2;

public final class i2_2 {
    private i2_2() {
    }

    public static r_2 d() {
        return new r_2(24, 9, 0);
    }
}
