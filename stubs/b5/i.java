// Stand-in for the Google Mobile Ads SDK (not available here): a banner size in dp, with the standard and invalid sizes.
package b5;

import ads.AdSize;

public class i extends AdSize {
    public static final i i = new i(320, 50);
    public static final i k = new i(0, 0);

    public int f;
    public boolean e;
    public boolean d;

    public i(int width, int height) {
        super(width, height);
    }
}
