package loader;

import android.app.Activity;

import app.main.AppCallbacks;

// Kind 3 carries the set-wallpaper preview's overlay (v), image view (w) and dialog (x) to the
// bitmap that BackgroundTask 10 shows. Kind 2 is the consent information's update listener of
// MainActivity (w); it loads and shows the consent form if required, then calls done (x).
public final class ImageLoadCallback implements f8.d_2 {
    public final Object v;
    public final Object w;
    public final Object x;
    public final int kind;

    public ImageLoadCallback(Object v, Object w, Object x, int kind) {
        this.v = v;
        this.w = w;
        this.x = x;
        this.kind = kind;
    }

    @Override
    public final void b() {
        f8.f_2.a((Activity) w, new AppCallbacks(8, x));
    }
}
