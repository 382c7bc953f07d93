/*
 * Overlay drawn over a full-screen image, offering set-wallpaper, share, favorite and about
 * buttons for the current imageInfo. Button clicks go through OverlayClickListener. Long jobs go
 * through runInBackground onto a single-thread executor, and their results come back on
 * mainHandler to static helpers such as hideProgress or showDownloadError, which hide the spinner
 * and re-enable the buttons. setWallpaperAsync saves the list state to preferences and queues
 * WallpaperDownloadRunnable with wallpaperMode, which the crop dialog's mode picker writes. One ad
 * held in static fields is shared by all instances. The executor is shut down on detach and
 * recreated on attach.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.wp;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.LoadRequest;
import ads.RequestBuilder;
import app.imagesearch.ClickHandler;
import app.imagesearch.CloseOrVisitClickListener;
import app.imagesearch.ImageItem;
import interstitial.FullScreenAd;
import loader.ImageLoadCallback;
import app.main.BackgroundTask;

import vr.development.animal.wallpapers.hd.R;

public final class ImageOverlayView extends RelativeLayout {

    public final Context context;
    public final Button loadMoreButton;
    public final FloatingActionButton setWallButton;

    public final FloatingActionButton shareButton;

    public final FloatingActionButton aboutButton;

    public final FloatingActionButton favButton;

    public final ProgressBar progressBar;
    /**
     * Image being shown. Its imageUrl, userName and pixaUrl feed the download, share, favorites,
     * about and restore-state paths, so it must be set through setUrls before any button is
     * pressed.
     */
    public ImageItem imageInfo;

    /**
     * Only cleared, in onDetachedFromWindow, which drops the reference.
     */
    public Bitmap cachedBitmap;

    /**
     * Static, so one loaded ad is shared by every overlay; InterstitialLoadCallback fills it and
     * AdDismissCallback clears it.
     */
    public static wp interstitialAd;
    public static int adShowCount = 0;
    /**
     * Blocks a second request while one is in flight; both callback outcomes reset it to false.
     */
    public static boolean adLoading = false;
    /**
     * Target chosen in the crop dialog: 1 both screens, 2 home, 3 lock, as mapped in
     * WallpaperDownloadRunnable.
     */
    public int wallpaperMode = 1;
    public List fullImageList = new ArrayList();
    public int scrollPosition = 0;
    public boolean fromFavorites = false;
    /**
     * One worker thread, so background jobs run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Wires the four buttons to OverlayClickListener codes 0 set wallpaper, 1 share, 2 favorite
     * and 3 about, and starts an ad request at once.
     */
    public ImageOverlayView(Context context) {
        super(context);
        this.context = context;
        View view = inflate(getContext(), R.layout.view_image_overlay, this);
        this.loadMoreButton = (Button) view.findViewById(R.id.loadmore_id);
        this.loadMoreButton.setOnClickListener(new EmptyClickListener());
        this.setWallButton = (FloatingActionButton) view.findViewById(R.id.id_setWall);
        this.shareButton = (FloatingActionButton) view.findViewById(R.id.id_share);
        this.aboutButton = (FloatingActionButton) view.findViewById(R.id.id_about);
        this.favButton = (FloatingActionButton) view.findViewById(R.id.id_fav);
        this.progressBar = (ProgressBar) view.findViewById(R.id.overlay_progress_bar);
        this.setWallButton.setOnClickListener(new OverlayClickListener(this, 0));
        this.shareButton.setOnClickListener(new OverlayClickListener(this, 1));
        this.favButton.setOnClickListener(new OverlayClickListener(this, 2));
        this.aboutButton.setOnClickListener(new OverlayClickListener(this, 3));
        loadInterstitialAd();
    }

    /**
     * Returns a power-of-two sample size, doubling only while both halved sides divided by it stay
     * at or above 1920 and 1080. For outHeight 4000 and outWidth 3000 the halves are 2000 and
     * 1500; at size 1 both pass, so it becomes 2. At 2 the height gives 1000, below 1920, so 2 is
     * returned. Images within 1920 by 1080 return 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options) {
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        if (height > 1920 || width > 1080) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize >= 1920 && halfWidth / sampleSize >= 1080) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * Covers the four action buttons only; loadMoreButton keeps its state. Callers disable them
     * before a background job, and the result helpers below re-enable them.
     */
    private void setButtonsEnabled(boolean enabled) {
        this.setWallButton.setEnabled(enabled);
        this.shareButton.setEnabled(enabled);
        this.aboutButton.setEnabled(enabled);
        this.favButton.setEnabled(enabled);
    }

    /**
     * Makes the dialog window full screen with translucent status and navigation bars, lets it
     * draw into short-edge display cutouts, and hides navigation in sticky immersive mode. Does
     * nothing when the dialog has no window.
     */
    private void setupDialogWindow(Dialog dialog) {
        if (dialog.getWindow() == null) {
            return;
        }

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        dialog.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Each time the crop dialog opens, this shows the mode row and resets the picker to both
     * screens. The local names do not match the view ids: bothText holds home_screen,
     * handsLockText holds lock_screen and tableRowText holds both_screen.
     */
    private void setupWallpaperModeSelection(Dialog dialog) {
        TextView bothText = (TextView) dialog.findViewById(R.id.home_screen);
        TextView handsLockText = (TextView) dialog.findViewById(R.id.lock_screen);
        TextView tableRowText = (TextView) dialog.findViewById(R.id.both_screen);
        dialog.findViewById(R.id.table_row).setVisibility(View.VISIBLE);
        Context context = this.context;
        bothText.setTextColor(context.getResources().getColor(R.color.unselectedMode));
        handsLockText.setTextColor(context.getResources().getColor(R.color.unselectedMode));
        tableRowText.setTextColor(context.getResources().getColor(R.color.selectedMode));
        bothText.setTextSize(14.0F);
        handsLockText.setTextSize(14.0F);
        tableRowText.setTextSize(16.0F);
        // Matches the both_screen highlight above. WallpaperModeListener index 0 sets 2, index 1
        // sets 3 and index 2 sets 1.
        this.wallpaperMode = 1;
        bothText.setOnClickListener(new WallpaperModeListener(this, bothText, handsLockText,
                tableRowText, 0));
        handsLockText.setOnClickListener(new WallpaperModeListener(this, bothText, handsLockText,
                tableRowText, 1));
        tableRowText.setOnClickListener(new WallpaperModeListener(this, bothText, handsLockText,
                tableRowText, 2));
    }

    /**
     * True only for an Activity context that is neither finishing nor destroyed. Any other Context
     * gives false, which stops every path that checks it.
     */
    public final boolean isActivityAlive() {
        Context context = this.context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return (activity.isFinishing() || activity.isDestroyed()) ? false : true;
        }
        return false;
    }

    /**
     * Requests a full-screen ad with the interstitial_id string resource unless one is already
     * held or loading. Called from the constructor and again after each dismissal.
     */
    public final void loadInterstitialAd() {
        if (interstitialAd == null && !adLoading) {
            adLoading = true;
            LoadRequest adRequest = new LoadRequest(new RequestBuilder(0));
            Context context = this.context;
            FullScreenAd.load(context, context.getString(R.string.interstitial_id), adRequest, new InterstitialLoadCallback());
        }
    }

    /**
     * Takes the dialog built by showCropDialog. It stops early when the activity is gone;
     * otherwise it saves the restore state, swaps the dialog's set button for its spinner and
     * queues the download.
     */
    public final void setWallpaperAsync(String imageUrl, int mode, Dialog dialog) {
        if (!isActivityAlive()) {
            if (dialog.isShowing() && isActivityAlive()) {
                dialog.dismiss();
            }
            return;
        }
        // Save the list state so it can be restored later
        if (fullImageList != null && !fullImageList.isEmpty()) {
            // Appends ### after every entry, so ["a", "b"] becomes "a###b###".
            StringBuilder strb = new StringBuilder();
            for (String str : (List<String>) fullImageList) {
                strb.append(str).append("###");
            }
            // OverlayActionRunnable code 3 clears this same preferences file. apply writes in the
            // background without blocking.
            SharedPreferences.Editor prefs = context.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE).edit();
            prefs.putString("saved_img_list", strb.toString()).putString("saved_img_url", imageInfo.imageUrl)
                    .putString("saved_user_name", imageInfo.userName).putString("saved_pix_link", imageInfo.pixaUrl)
                    .putString("restore_list_state", "true").putInt("forced_scroll_pos", scrollPosition)
                    .putBoolean("from_favorites", fromFavorites).apply();
        }

        // The spinner and button are looked up in the dialog's own view tree and may be null,
        // hence the guards; both are handed to the download job.
        View decorView = dialog.getWindow().getDecorView();
        ProgressBar progressBar = (ProgressBar) decorView.findViewById(R.id.dialog_progress_bar);
        FloatingActionButton setWallButton = (FloatingActionButton) decorView.findViewById(R.id.btnTest);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (setWallButton != null) {
            setWallButton.setVisibility(View.INVISIBLE);
        }
        // If the executor is shut down, the download is not run and only the shutdown message
        // appears.
        runInBackground(new WallpaperDownloadRunnable(this, imageUrl, mode, dialog, progressBar, setWallButton));
    }

    /**
     * Builds the crop dialog for the overlay's current image, with window setup, a background
     * image load, set and close buttons and the mode picker, then shows it.
     */
    public static void showCropDialog(ImageOverlayView overlay) {
        Dialog dialog = new Dialog(overlay.context, R.style.CustomDStyle);
        overlay.setupDialogWindow(dialog);
        dialog.setContentView(R.layout.crop_layout);
        dialog.setCancelable(true);
        View decorView = dialog.findViewById(android.R.id.content);
        if (decorView != null) {
            decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        ImageView imageView = (ImageView) dialog.findViewById(R.id.ImageView);
        FloatingActionButton setWallButton = (FloatingActionButton) dialog.findViewById(R.id.btnTest);
        ImageView closeButton = (ImageView) dialog.findViewById(R.id.imageClose);
        String imgUrl = overlay.imageInfo.imageUrl;
        // The full image is fetched on the executor by OverlayDownloadRunnable; imgload is given
        // this imageView and dialog.
        ImageLoadCallback imgload = new ImageLoadCallback(overlay, imageView, dialog, 3);
        overlay.runInBackground(new OverlayDownloadRunnable(overlay, imgUrl, imgload, 4));
        setWallButton.setOnClickListener(new ClickHandler(1, overlay, dialog));
        closeButton.setOnClickListener(new CloseOrVisitClickListener(2, dialog));
        // Called before show, so every opening starts on mode 1 whatever was chosen last time.
        overlay.setupWallpaperModeSelection(dialog);
        dialog.show();
    }

    /**
     * After onDetachedFromWindow has shut the executor down, task is dropped and
     * OverlayActionRunnable code 0 is posted to the main thread instead.
     */
    public final void runInBackground(Runnable task) {
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            mainHandler.post(
                    new OverlayActionRunnable(this, 0));
        } else {
            executor.execute(task);
        }
    }



    /**
     * The helpers from here down run on the main thread, and each hides the overlay spinner and
     * re-enables the buttons first. This one then shows a failure message, but only while the
     * activity is alive.
     */
    public static void showShareFailure(ImageOverlayView overlay) {
        overlay.progressBar.setVisibility(View.GONE);
        overlay.setButtonsEnabled(true);
        if (overlay.isActivityAlive()) {
            Toast.makeText(overlay.context, "Failed to share.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Plain reset, used by OverlayActionRunnable code 1.
     */
    public static void hideProgress(ImageOverlayView overlay) {
        overlay.progressBar.setVisibility(View.GONE);
        overlay.setButtonsEnabled(true);
    }

    /**
     * Opens the system chooser for shareIntent, titled "Share image via", and skips it once the
     * activity is gone.
     */
    public static void startShareChooser(ImageOverlayView overlay, Intent shareIntent) {
        overlay.progressBar.setVisibility(View.GONE);
        overlay.setButtonsEnabled(true);
        if (overlay.isActivityAlive()) {
            overlay.context.startActivity(Intent.createChooser(shareIntent, "Share image via"));
        }
    }

    /**
     * Used by OverlayActionRunnable code 2. Unlike showShareFailure, it shows its message without
     * checking the activity.
     */
    public static void showDownloadError(ImageOverlayView overlay) {
        Toast.makeText(overlay.context, "Error downloading image.", Toast.LENGTH_SHORT).show();
        overlay.progressBar.setVisibility(View.GONE);
        overlay.setButtonsEnabled(true);
    }

    /**
     * Share entry point for button code 1. It shows the spinner and disables the buttons, then
     * queues BackgroundTask code 15 with the URL. The buttons stay disabled until a helper above
     * re-enables them.
     */
    public static void startDownload(ImageOverlayView overlay) {
        String url = overlay.imageInfo.imageUrl;
        if (!overlay.isActivityAlive()) {
            return;

        }
        overlay.progressBar.setVisibility(View.VISIBLE);
        overlay.setButtonsEnabled(false);
        overlay.runInBackground(new BackgroundTask(15, overlay, url));
    }

    public void hideLoadMore() {
        this.loadMoreButton.setVisibility(View.GONE);
    }

    public void setCurrentScrollPosition(int position) {
        scrollPosition = position;
    }

    public void setFavIcon(int iconResId) {
        this.favButton.setImageResource(iconResId);
    }

    /**
     * Keeps the given list object itself, so later changes by the caller appear in the saved
     * restore state.
     */
    public void setFullImageList(List<String> imageList) {
        fullImageList = imageList;
    }

    public void setIsFromFavorites(boolean isFromFav) {
        fromFavorites = isFromFav;
    }

    public void setUrls(ImageItem urls) {
        this.imageInfo = urls;
    }

    /**
     * Recreates the executor if an earlier detach shut it down, so a re-attached overlay can run
     * jobs again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Shutdown lets jobs already queued finish but refuses new ones. Later runInBackground calls
     * take the shutdown path until the view is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cachedBitmap != null) {
            cachedBitmap = null;
        }
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }
}
