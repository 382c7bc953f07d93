package app.imagesearch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

// Mode 0: the review request ended; its review info is kept when it succeeded.
// Mode 1: the review flow ended; the info is spent and the tap count starts again.
public final class ReviewTaskListener implements OnCompleteListener {
    public final ImageAdapter adapter;
    public final int mode;

    public ReviewTaskListener(ImageAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final void onComplete(Task task) {
        if (mode == 0) {
            if (task.isSuccessful()) {
                adapter.reviewInfo = (ReviewInfo) task.getResult();
            }
        } else {
            adapter.reviewInfo = null;
            adapter.reviewCounter = 0;
        }
    }
}
