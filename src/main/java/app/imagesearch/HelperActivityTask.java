/*
 * Runnable that is bound to a HelperActivity and acts on the stored position. With kind 0 it
 * scrolls the activity's RecyclerView to that position. With any other kind it asks the activity
 * to load ads from that position into its items list.
 */
package app.imagesearch;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.animal.wallpapers.hd.HelperActivity;

public final class HelperActivityTask implements Runnable {
    public final int kind;
    public final HelperActivity activity;
    public final int scrollPosition;

    public HelperActivityTask(final HelperActivity helperActivity, final int scrollOffset, final int n) {
        this.kind = n;
        this.activity = helperActivity;
        this.scrollPosition = scrollOffset;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final RecyclerView recyclerView = this.activity.recyclerView;
                // The RecyclerView field may still be null when this runs, in which case the
                // scroll is skipped.
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(this.scrollPosition);
                }
                return;
            }
            default: {
                int flag = HelperActivity.DEFAULT_STATE;
                // The task can run after the screen has gone, so the ad load happens only while
                // the activity is neither finishing nor destroyed.
                if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    final HelperActivity activity = this.activity;
                    activity.loadAdsFrom(this.scrollPosition, activity.items);
                }
                return;
            }
        }
    }
}
