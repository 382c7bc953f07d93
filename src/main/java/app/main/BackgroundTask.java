/*
 * A single Runnable whose type code picks one of many small jobs, with target and argument cast
 * per case, so each creator must pair the code with matching objects. Type 9 and any unlisted code
 * fall to the default listener loop. Cases 10 to 16 drive the image viewer. Case 15 starts a
 * download on a background thread. Case 13 checks the loaded bitmap. Case 12 writes it to a file
 * off the main thread, then posts case 14 back to open the share chooser. Each step rechecks that
 * the activity is still alive before touching views.
 */
package app.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import loader.ImageLoadCallback;

import vr.development.animal.wallpapers.hd.ImageViewer.AdDismissCallback;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageOverlayView;
import vr.development.animal.wallpapers.hd.ImageViewer.OverlayActionRunnable;
import vr.development.animal.wallpapers.hd.ImageViewer.OverlayDownloadRunnable;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public BackgroundTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                m_2 component = (h.i) this.target;
                c0_2 dispatcher = (c0_2) this.argument;
                component.u.a(new f(dispatcher, component));
                return;
            case 1:
                ((g0.b_2) this.target).h((Typeface) this.argument);
                return;
            case 2:
                w1.t_2 executor = (w1.t_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                executor.getClass();
                // The finally block releases the executor through a() even when the runnable
                // throws; case 17 is the same job with target and argument swapped.
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.a();
                }
            case 3:
                m4.k_2 owner = (m4.k_2) this.target;
                Runnable runnable2 = (Runnable) this.argument;
                z9.g_2.e(owner, "this$0");
                z9.g_2.e(runnable2, "$runnable");
                try {
                    // Background priority is best effort: any failure to set it is swallowed so
                    // the runnable still runs.
                    android.os.Process.setThreadPriority(10);
                } catch (Throwable ignored) {
                }
                runnable2.run();
                return;
            case 4:
                o8.o_2 provider = (o8.o_2) this.target;
                t8.a_2 value = (t8.a_2) this.argument;
                // A second call finds b already replaced and throws, so a value can be provided
                // only once.
                if (provider.b != o8.o_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                a9.b_2 pending;
                // The pending consumer is swapped out and the value stored under the lock, but the
                // consumer is called after the lock is released.
                synchronized (provider) {
                    pending = provider.a;
                    provider.a = null;
                    provider.b = value;
                }
                pending.a(value);
                return;
            case 5:
                o8.n_2 collection = (o8.n_2) this.target;
                t8.a_2 entryProvider = (t8.a_2) this.argument;
                synchronized (collection) {
                    // While b is null the provider is queued unresolved in a; once b exists the
                    // provider is resolved at once with get() and its value added.
                    if (collection.b == null) {
                        collection.a.add(entryProvider);
                        return;
                    } else {
                        collection.b.add(entryProvider.get());
                        return;
                    }
                }
            case 6:
                p8.a_2 factory = (p8.a_2) this.target;
                Runnable runnable3 = (Runnable) this.argument;
                // Priority and StrictMode policy apply to the current thread, so they must be set
                // here, inside the task, before the wrapped runnable runs.
                android.os.Process.setThreadPriority(factory.c);
                StrictMode.ThreadPolicy threadPolicy = factory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable3.run();
                return;
            case 7:
                Callable callable = (Callable) this.target;
                u.h_2 future = (p8.h_2) ((k4.o_2) this.argument).v;
                // The future gets either the callable's result or the exception it threw, never
                // both.
                try {
                    future.j(callable.call());
                    return;
                } catch (Exception e) {
                    future.k(e);
                    return;
                }
            case 8:
                r2.d_2 processor = (r2.d_2) this.target;
                y2.k_2 key = (y2.k_2) this.argument;
                // Every r2.b_2 in j is told about the key with false while holding k, so the list
                // cannot change during the loop.
                synchronized (processor.k) {
                    ArrayList items = processor.j;
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        ((r2.b_2) item).e(key, false);
                    }
                }
                return;
            case 10:
                ImageLoadCallback holder = (ImageLoadCallback) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                ImageOverlayView imageOverlayView = (ImageOverlayView) holder.v;
                ImageView imageView = (ImageView) holder.w;
                Dialog dialog = (Dialog) holder.x;
                // If the activity is gone the result is dropped silently; a null bitmap shows a
                // short error toast and closes the loading dialog.
                if (imageOverlayView.isActivityAlive()) {
                    if (bitmap != null) {
                        imageOverlayView.cachedBitmap = bitmap;
                        imageView.setImageBitmap(bitmap);
                        return;
                    }
                    Toast.makeText(imageOverlayView.context, "Failed to load image.", 0).show();
                    dialog.dismiss();
                    return;
                }
                return;
            case 11:
                ImageOverlayView imageOverlayView2 = (ImageOverlayView) this.target;
                Dialog dialog2 = (Dialog) this.argument;
                // The dialog is dismissed only while the activity lives; after the success toast,
                // OverlayActionRunnable type 3 runs 2000 ms later on the main looper.
                if (dialog2.isShowing() && imageOverlayView2.isActivityAlive()) {
                    dialog2.dismiss();
                }
                if (imageOverlayView2.isActivityAlive()) {
                    Toast.makeText(imageOverlayView2.context, "Wallpaper set successfully!", 0).show();
                    new Handler(Looper.getMainLooper()).postDelayed(new OverlayActionRunnable(imageOverlayView2, 3), 2000L);
                    return;
                }
                return;
            case 12:
                ImageOverlayView imageOverlayView3 = (ImageOverlayView) this.target;
                Bitmap bitmap2 = (Bitmap) this.argument;
                Handler handler = imageOverlayView3.mainHandler;
                // Writes the bitmap to the external cache and hands a share intent back to the main thread.
                try {
                    // The millisecond timestamp gives each share its own file name. The
                    // try-with-resources closes the stream before the URI is built.
                    File file = new File(imageOverlayView3.context.getExternalCacheDir(), "wallpaper_share_" + System.currentTimeMillis() + ".png");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    // The FileProvider authority is the package name plus .provider. Flag 1 on the
                    // intent grants the receiving app read access to that URI.
                    Uri uri = FileProvider.getUriForFile(imageOverlayView3.getContext(), imageOverlayView3.getContext().getPackageName() + ".provider", file);
                    Intent shareIntent = new Intent("android.intent.action.SEND").setType("image/png").putExtra("android.intent.extra.STREAM", uri).addFlags(1);
                    handler.post(new BackgroundTask(14, imageOverlayView3, shareIntent));
                } catch (Exception exception) {
                    // Any failure while writing or building the URI posts OverlayActionRunnable
                    // type 4 to the main thread instead of the share.
                    handler.post(new OverlayActionRunnable(imageOverlayView3, 4));
                }
                return;
            case 13:
                AppCallbacks loadCallbacks = (AppCallbacks) this.target;
                Bitmap bitmap3 = (Bitmap) this.argument;
                ImageOverlayView viewer = (ImageOverlayView) loadCallbacks.target;
                Handler mainHandler = viewer.mainHandler;
                // The order matters: a dead activity is reported as type 1 before a null bitmap as
                // type 2. Only a live activity with a bitmap moves to the background write.
                if (!viewer.isActivityAlive()) {
                    mainHandler.post(new OverlayActionRunnable(viewer, 1));
                    return;
                } else if (bitmap3 == null) {
                    mainHandler.post(new OverlayActionRunnable(viewer, 2));
                    return;
                } else {
                    viewer.runInBackground(new BackgroundTask(12, viewer, bitmap3));
                    return;
                }
            case 14:
                ImageOverlayView.startShareChooser((ImageOverlayView) this.target, (Intent) this.argument);
                return;
            case 15:
                ImageOverlayView imageOverlayView4 = (ImageOverlayView) this.target;
                String source = (String) this.argument;
                // The download callback is created with code 10 and the viewer as target, and
                // handed to the download runnable.
                AppCallbacks callbacks = new AppCallbacks(10, imageOverlayView4);
                imageOverlayView4.runInBackground(new OverlayDownloadRunnable(imageOverlayView4, source, callbacks, 6));
                return;
            case 16:
                AdDismissCallback adDismissCallback = (AdDismissCallback) this.target;
                Dialog dialog3 = (Dialog) this.argument;
                ImageOverlayView imageOverlayView5 = adDismissCallback.overlay;
                // The wallpaper is set only if the activity lives, but the static interstitial is
                // cleared and reloaded in every case, so a fresh ad is ready next time.
                if (imageOverlayView5.isActivityAlive()) {
                    imageOverlayView5.setWallpaperAsync(imageOverlayView5.imageInfo.imageUrl, imageOverlayView5.wallpaperMode, dialog3);
                }
                ImageOverlayView.interstitialAd = null;
                imageOverlayView5.loadInterstitialAd();
                return;
            case 17:
                Runnable runnable4 = (Runnable) this.target;
                w1.t_2 executor2 = (w1.t_2) this.argument;
                try {
                    runnable4.run();
                    return;
                } finally {
                    executor2.a();
                }
            default:
                Iterable listeners = (List) this.target;
                w2.e_2 state = (w2.e_2) this.argument;
                // Each listener receives the same e value from the state, in list order.
                for (v2.a_2 listener : (Iterable<v2.a_2>) listeners) {
                    listener.a(state.e);
                }
                return;
        }
    }
}
