/*
 * Passes ad load and refresh events back to the screen that asked for ads. Both callbacks do the
 * same thing. If kind is 0 they call HelperActivity.loadAdsFrom, and for any other kind they call
 * SearchFragment.requestAdAt. Each call gets the value of c5_2.a plus the stored offset, together
 * with the shared items list. One class serves both screens, so source must be the type that kind
 * selects.
 */
package app.imagesearch;

import com.google.android.gms.internal.measurement.c5_2;

import java.util.List;

import ads.AdEvent;
import ads.AdEventListener;

import vr.development.animal.wallpapers.hd.HelperActivity;

public final class AdLoadListener extends AdEventListener {
        /**
         * Only 0 selects the HelperActivity path; any other value casts source to SearchFragment,
         * and a mismatched source throws ClassCastException inside the callback.
         */
        public final int kind;
        public final Object source;
        public final int offset;
        public final List items;

        public AdLoadListener(final Object source, final int n, final List items, final int kind) {
            super();
            this.kind = kind;
            this.source = source;
            this.offset = n;
            this.items = items;
        }

        @Override
        public final void onLoad(final AdEvent event) {
            // The event argument is never read: kind, source, offset and items alone decide the
            // call, which is why onLoad and onRefresh have identical bodies.
            switch (this.kind) {
                case 0: {
                    final HelperActivity helperActivity = (HelperActivity) this.source;
                    helperActivity.loadAdsFrom(c5_2.a(helperActivity) + this.offset, this.items);
                    return;
                }
                default: {
                    final SearchFragment searchFragment = (SearchFragment) this.source;
                    searchFragment.requestAdAt(c5_2.a(searchFragment.context) + this.offset, this.items);
                    return;
                }
            }
        }

        @Override
        public final void onRefresh() {
            switch (this.kind) {
                case 0: {
                    final HelperActivity helperActivity = (HelperActivity) this.source;
                    helperActivity.loadAdsFrom(c5_2.a(helperActivity) + this.offset, this.items);
                    return;
                }
                default: {
                    final SearchFragment searchFragment = (SearchFragment) this.source;
                    searchFragment.requestAdAt(c5_2.a(searchFragment.context) + this.offset, this.items);
                    return;
                }
            }
        }
    }
