/*
 * Drives the full-screen viewer opened from the search grid and each overlay button: favourite,
 * info, share and set-wallpaper. setUp resets the overlay's static ad state, launches the main
 * activity and takes its SearchFragment. tap() clicks a grid cell and returns the adapter's
 * ImageViewerLauncher, and overlay() returns the adapter's ImageOverlayView, whose fields the
 * tests read after each click. An interstitial counts as shown when any shown dialog's content is
 * a TextView reading "Ad". Failure paths are produced by stopping the server mid-test.
 */
package vr.development.animal.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.imagesearch.FavoritesDbHelper;
import app.imagesearch.ImageAdapter;
import app.imagesearch.ImageItem;
import app.imagesearch.SearchFragment;
import imageapi.ImageApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vr.development.animal.wallpapers.hd.ImageViewer.ImageOverlayView;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageViewerLauncher;

// Jobs 7 to 11: the full-screen viewer and its buttons.
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private ImageApiServer server;
    /**
     * Reassigned in setUp, so each test works on a freshly launched activity and grid.
     */
    private MainActivity activity;
    private SearchFragment grid;

    // the work that removing the last favourite cancels
    public static final class AutoChange extends Worker {
        public AutoChange(Context context, WorkerParameters params) {
            super(context, params);
        }

        /**
         * Never expected to run, because it is enqueued with a one-day delay; the favourite test
         * only checks that it ends up cancelled.
         */
        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    @Before
    public void setUp() {
        server = Host.prepare();
        // the overlay's interstitial state is static: each test starts without one
        ImageOverlayView.adShowCount = 0;
        ImageOverlayView.interstitialAd = null;
        ImageOverlayView.adLoading = false;
        // Launched only after the static fields are reset, so the new overlay starts from zero
        // taps and no loaded interstitial.
        activity = Host.launchMain();
        grid = Host.grid(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ImageViewerLauncher tap(int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so callers only tap
        // positions near the top of the grid.
        grid.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_id).performClick();
        Host.runFor(300);
        // Read after 300 ms of clock time so the viewer opened by the click is already stored on
        // the adapter.
        return grid._imageAdapter.imageViewer;
    }

    private ImageOverlayView overlay() {
        return grid._imageAdapter.viewerHelper;
    }

    private static ViewPager pager(ImageViewerLauncher viewer) {
        return viewer.viewerDialog.dialog.findViewById(R.id.viewer_pager);
    }

    private static void pressBack(Dialog dialog) {
        // Both key down and key up are sent, because a dialog acts on Back only when the key-up
        // follows a tracked key-down.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.runFor(500);
    }

    private static int iconOf(View button) {
        // Returns the resource id the drawable was inflated from, letting tests tell ic_favorite
        // from ic_favorited.
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    private static boolean adShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View content = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            if (content instanceof TextView && "Ad".contentEquals(((TextView) content).getText())) return true;
        }
        return false;
    }

    private String url(int position) {
        // The cast requires position to be an image row, not a banner.
        return ((ImageItem) grid.items.get(position)).imageUrl;
    }

    @Test
    public void tappedImageOpensTheViewerWhichFollowsSwipesAndReturnsToTheGrid() {
        ImageViewerLauncher viewer = tap(1);
        Dialog dialog = viewer.viewerDialog.dialog;
        assertTrue(dialog.isShowing());
        assertEquals(1, pager(viewer).getCurrentItem());
        assertEquals(url(1), overlay().imageInfo.imageUrl);
        assertEquals(R.drawable.ic_favorite, iconOf(overlay().favButton));
        // Waits until the pager page tagged 1 has actually loaded its drawable.
        Host.waitFor(() -> ((ImageView) pager(viewer).findViewWithTag(1)).getDrawable() != null);

        // Writing directly to favwalls before swiping shows that the overlay rechecks the
        // favourite state on each page change, so page 2 shows ic_favorited.
        new FavoritesDbHelper(activity).getWritableDatabase().execSQL("insert into favwalls(img_url) values(?)", new Object[]{url(2)});
        pager(viewer).setCurrentItem(2);
        assertEquals(url(2), overlay().imageInfo.imageUrl);
        assertEquals(R.drawable.ic_favorited, iconOf(overlay().favButton));

        // Converts viewer index 40 to its grid adapter position before swiping, because banner
        // rows make the two indices differ.
        int last = ImageAdapter.indexOfUrl(grid._imageAdapter, (String) viewer.urls.get(40));
        pager(viewer).setCurrentItem(40);
        pressBack(dialog);
        assertFalse(dialog.isShowing());
        Host.runFor(100);
        // A non-null holder means the grid scrolled so that the row last viewed is laid out.
        assertNotNull("the grid shows the image last viewed", grid.recyclerView.findViewHolderForAdapterPosition(last));
    }

    @Test
    public void everyTenthTapShowsTheInterstitialAndReviewIsNotLaunchedWithoutAStore() {
        // No ad appears during the first ten tap-and-dismiss cycles; after the tenth the
        // interstitial is up and adCounter is back at 0. reviewCounter keeps counting to 10, while
        // reviewInfo stays null because no review flow was obtained.
        for (int tap = 1; tap <= 10; tap++) {
            assertFalse(adShown());
            ImageViewerLauncher viewer = tap(0);
            viewer.viewerDialog.dialog.dismiss();
        }
        assertTrue(adShown());
        assertEquals(0, grid._imageAdapter.adCounter);
        assertNull(grid._imageAdapter.reviewInfo);
        assertEquals(10, grid._imageAdapter.reviewCounter);
    }

    @Test
    public void heartSavesAndRemovesTheFavourite() throws Exception {
        WorkManager work = WorkManager.getInstance(activity);
        // getResult().get() blocks until the unique work is enqueued, so it exists before the
        // heart is tapped.
        work.enqueueUniqueWork("AutoChange", androidx.work.ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(AutoChange.class).setInitialDelay(1, TimeUnit.DAYS).build()).getResult().get();
        // commit() writes synchronously, so the flag is set before the viewer opens.
        activity.getSharedPreferences("sharedpref", 0).edit().putBoolean("AutoChangeWallpaper", true).commit();
        tap(3);
        FavoritesDbHelper db = new FavoritesDbHelper(activity);

        overlay().favButton.performClick();
        // isNotSaved returning false means the row was stored, and the saved user name comes from
        // item 3's data.
        assertFalse(db.isNotSaved(url(3)));
        assertEquals("user4", db.getFavorites().get(0).userName);
        assertEquals(R.drawable.ic_favorited, iconOf(overlay().favButton));

        overlay().favButton.performClick();
        assertTrue(db.isNotSaved(url(3)));
        assertEquals(R.drawable.ic_favorite, iconOf(overlay().favButton));
        // The default of true means only a stored false passes, proving that removing the last
        // favourite turned auto-change off.
        assertFalse(activity.getSharedPreferences("sharedpref", 0).getBoolean("AutoChangeWallpaper", true));
        // Removing the favourite cancelled the unique work named "AutoChange" enqueued above.
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("AutoChange").get().get(0).getState());
    }

    @Test
    public void infoShowsTheAuthorAndVisitOpensThePhotoPage() {
        tap(0);
        overlay().aboutButton.performClick();
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Photo by user1", ((TextView) about.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.runFor(100);
        Intent visit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, visit.getAction());
        assertEquals(Uri.parse(((ImageItem) grid.items.get(0)).pixaUrl), visit.getData());
    }

    @Test
    public void shareOffersThePngThroughTheFileProviderOrSaysTheDownloadFailed() throws Exception {
        tap(0);
        overlay().shareButton.performClick();
        // Sharing downloads the image in the background, so the test waits for the chooser to be
        // started.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/png", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", stream.getAuthority());
        // The FileProvider URI's last path segment names the file in the external cache dir;
        // decoding it proves a real image was written.
        File png = new File(activity.getExternalCacheDir(), stream.getLastPathSegment());
        assertTrue(BitmapFactory.decodeFile(png.getPath()).getWidth() > 0);
        assertTrue(overlay().shareButton.isEnabled());

        // With the server stopped, the second share's download fails; this path must show the
        // error toast, hide the progress bar and re-enable the button.
        server.stop();
        overlay().shareButton.performClick();
        Host.waitFor(() -> "Error downloading image.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, overlay().progressBar.getVisibility());
        assertTrue(overlay().shareButton.isEnabled());
    }

    private Dialog openCropDialog() {
        // Clicking set-wallpaper opens the crop dialog, and the helper waits until its preview
        // image has loaded.
        overlay().setWallButton.performClick();
        Dialog crop = ShadowDialog.getLatestDialog();
        Host.waitFor(() -> ((ImageView) crop.findViewById(R.id.ImageView)).getDrawable() != null);
        return crop;
    }

    @Test
    public void setWallpaperSetsTheChosenScreensAndSavesTheRestoreState() {
        tap(0);
        Dialog crop = openCropDialog();
        assertNotNull(overlay().cachedBitmap);
        // Only the lock screen is chosen, so afterwards the system wallpaper stays null.
        crop.findViewById(R.id.lock_screen).performClick();
        crop.findViewById(R.id.btnTest).performClick();
        Host.waitFor(() -> "Wallpaper set successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(crop.isShowing());
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(url(0), activity.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).getString("saved_img_url", null));
        // The URL saved in WALLPAPER_RESTART_PREF must be gone after 2.5 seconds of clock time.
        Host.runFor(2500);
        assertFalse("the restore state lasts two seconds",
                activity.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).contains("saved_img_url"));
    }

    @Test
    public void secondSetShowsTheInterstitialFirstAndAFailedDownloadGivesTheButtonBack() {
        tap(0);
        Dialog crop = openCropDialog();
        crop.findViewById(R.id.home_screen).performClick();
        crop.findViewById(R.id.btnTest).performClick();
        Host.waitFor(() -> !crop.isShowing());
        // The first set shows no ad; the second shows the interstitial right on the click, before
        // its crop dialog closes.
        assertFalse(adShown());

        Dialog crop2 = openCropDialog();
        crop2.findViewById(R.id.btnTest).performClick();
        assertTrue(adShown());
        Host.waitFor(() -> !crop2.isShowing());
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // No screen option was clicked for the second set, yet a lock-screen bitmap is present
        // afterwards.
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        Dialog crop3 = openCropDialog();
        // Stopped only after crop3's preview loaded, so just the wallpaper download fails. The set
        // button must reappear and the dialog's progress bar must hide.
        server.stop();
        View set = crop3.findViewById(R.id.btnTest);
        set.performClick();
        Host.waitFor(() -> "Failed to set wallpaper.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, set.getVisibility());
        assertEquals(View.GONE, crop3.findViewById(R.id.dialog_progress_bar).getVisibility());
    }

    @Test
    public void inSampleSizeHalvesUntilTheImageFitsTheScreen() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Each row is {outHeight, outWidth, expected}. For example, 7680x4320 expects 4 and
        // 3840x2160 expects 2, while the tall narrow 8000x1000 expects 1.
        int[][] cases = {{1920, 1080, 1}, {1000, 500, 1}, {3840, 2160, 2}, {3000, 3000, 1}, {7680, 4320, 4}, {8000, 1000, 1}};
        for (int[] c : cases) {
            options.outHeight = c[0];
            options.outWidth = c[1];
            assertEquals(c[0] + "x" + c[1], c[2], ImageOverlayView.calculateInSampleSize(options));
        }
    }
}
