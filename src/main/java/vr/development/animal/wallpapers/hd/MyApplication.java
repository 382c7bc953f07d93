/*
 * Installs MultiDex support when the VM lacks it, then configures the Fresco image pipeline and
 * starts a background TaskRunner. attachBaseContext runs before onCreate, so the MultiDex patch is
 * in place before Fresco is set up.
 */
package vr.development.animal.wallpapers.hd;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;

import multidex.MultiDexHelper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.DownsampleMode;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import app.tasks.TaskRunner;

public class MyApplication extends Application {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Log.i("MultiDex", "Installing application");
        // A VM with built-in multidex support needs no patching, so the method returns early.
        if (MultiDexHelper.vmSupportsMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            // A context that cannot supply ApplicationInfo is treated as a test context, and
            // patching is skipped instead of failing.
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // The APK path from sourceDir and the app's data directory are handed to
            // MultiDexHelper.
            MultiDexHelper.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            // Any other install failure is rethrown as an unchecked exception, which stops
            // application startup.
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        ImagePipelineConfig config = imagePipelineConfig(this);
        try {
            // Fresco initialization errors are printed and swallowed, so startup continues.
            Fresco.initialize(this, config);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // TaskRunner with mode 1 runs on its own thread, so onCreate returns without waiting for
        // it.
        Thread th = new Thread(new TaskRunner(1, this));
        th.start();
    }

    // The image loader's settings: images always downsampled, 16-bit bitmaps.
    public static ImagePipelineConfig imagePipelineConfig(Context context) {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);
        builder.setDownsampleMode(DownsampleMode.ALWAYS);
        // RGB_565 has no alpha channel, so transparency in decoded images is lost; each pixel
        // takes two bytes instead of four.
        builder.setBitmapsConfig(Bitmap.Config.RGB_565);
        return builder.build();
    }
}
