package app.main;

import android.app.Activity;
import android.graphics.Bitmap;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.DownsampleMode;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

// Runs first in each activity's onCreate: the image loader that the grid's SimpleDraweeViews need
// is set up as MyApplication does, if it is not yet.
public final class AppInitializer {

    public static void init(Activity activity) {
        if (Fresco.hasBeenInitialized()) return;
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(activity.getApplicationContext());
        builder.setDownsampleMode(DownsampleMode.ALWAYS);
        builder.setBitmapsConfig(Bitmap.Config.RGB_565);
        Fresco.initialize(activity.getApplicationContext(), builder.build());
    }
}
