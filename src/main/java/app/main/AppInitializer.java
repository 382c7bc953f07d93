package app.main;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.Fresco;

import vr.development.animal.wallpapers.hd.MyApplication;

// Runs first in each activity's onCreate: the image loader that the grid's SimpleDraweeViews need
// is set up as MyApplication does, if it is not yet.
public final class AppInitializer {

    public static void init(Activity activity) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity.getApplicationContext(), MyApplication.imagePipelineConfig(activity.getApplicationContext()));
        }
    }
}
