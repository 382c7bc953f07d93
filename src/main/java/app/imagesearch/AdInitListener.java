/*
 * Completion callback passed to MobileAds initialization; a() only reads
 * MainActivity.INITIAL_FLAG.
 */
package app.imagesearch;

import vr.development.animal.wallpapers.hd.MainActivity;

public final class AdInitListener implements g5.b_2 {
    @Override
    public final void a() {
        int flag = MainActivity.INITIAL_FLAG;
    }
}
