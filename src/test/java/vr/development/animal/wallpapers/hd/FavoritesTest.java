/*
 * Checks the favourites screen and the viewer reopening after a wallpaper is set. Each test starts
 * the local image API through Host.prepare. Favourites are written straight into the favwalls
 * table, then HelperActivity is built with the toFavorite extra, either directly or from the
 * intent MainActivity starts. The wallpaper tests tap through the viewer's overlay and the crop
 * dialog, rebuild the activity, and read the WALLPAPER_RESTART_PREF keys to see that the saved
 * state is used once and then removed.
 */
package vr.development.animal.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.imagesearch.FavoritesDbHelper;
import app.imagesearch.ImageItem;
import app.imagesearch.MessageItem;
import app.imagesearch.SearchFragment;
import imageapi.ImageApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vr.development.animal.wallpapers.hd.ImageViewer.ImageOverlayView;

// Jobs 12 (restore after a wallpaper is set) and 13 (the favourites screen).
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private ImageApiServer server;

    @Before
    public void setUp() {
        server = Host.prepare();
        // Set before each test so every test starts from the same value of this static field.
        ImageOverlayView.adShowCount = 10;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void saveFavourites(int count) {
        FavoritesDbHelper db = new FavoritesDbHelper(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= count; i++) {
            // Rows go in as 1 to count. With count 3, the third row gets server.url() with /api/
            // swapped for /image/3.png?id=3, plus user3 and page3. Later assertions rely on the
            // list keeping this order, with user1 first.
            db.getWritableDatabase().execSQL("insert into favwalls(img_url, user_name, pixa_url) values(?, ?, ?)",
                    new Object[]{server.url().replace("/api/", "/image/" + i + ".png?id=" + i), "user" + i, "page" + i});
        }
    }

    private static Intent favourites() {
        return new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class).putExtra("toWhere", "toFavorite");
    }

    private static Dialog viewerOf(HelperActivity helper, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // position must be on screen. The 300 ms of main-looper time lets the dialog show.
        helper.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_id).performClick();
        Host.runFor(300);
        return ShadowDialog.getLatestDialog();
    }

    private static void setWallpaper(ImageOverlayView overlay) {
        overlay.setWallButton.performClick();
        Dialog crop = ShadowDialog.getLatestDialog();
        crop.findViewById(R.id.btnTest).performClick();
        // waitFor polls for up to 20 s and fails the test if the success toast never appears.
        Host.waitFor(() -> "Wallpaper set successfully!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void drawerOpensTheFavouritesWithBannersAndTheirViewer() {
        saveFavourites(12);
        MainActivity main = Host.launchMain();
        Host.openDrawer(main);
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        main.navigationView.getMenu().performIdentifierAction(R.id.nav_favorites, 0);
        Host.runFor(500);
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // 233 is the request code MainActivity uses when it starts the favourites screen for a
        // result.
        assertEquals(233, started.requestCode);
        Intent intent = started.intent;
        assertEquals("toFavorite", intent.getStringExtra("toWhere"));

        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class, intent).setup().get();
        // Twelve favourites give 13 rows. A b5.j_2 sits at index 10, so favourites 1 to 10 fill
        // indexes 0 to 9 and favourites 11 and 12 fill indexes 11 and 12.
        assertEquals(13, helper.items.size());
        assertTrue(helper.items.get(10) instanceof b5.j_2);
        assertEquals("user1", ((ImageItem) helper.items.get(0)).userName);
        assertEquals(2, ((GridLayoutManager) helper.recyclerView.getLayoutManager()).getSpanCount());
        Host.runFor(3500);
        // 3.5 s of main-looper time passes before the b5.j_2 row is expected to hold one child.
        assertEquals("the banner has loaded", 1, ((b5.j_2) helper.items.get(10)).getChildCount());

        Dialog viewer = viewerOf(helper, 1);
        assertTrue(viewer.isShowing());
        ImageView heart = viewer.findViewById(R.id.id_fav);
        // The heart is checked by the resource it was created from, ic_favorited, since the image
        // came from the saved favourites.
        assertEquals(R.drawable.ic_favorited, shadowOf(heart.getDrawable()).getCreatedFromResId());
        viewer.dismiss();

        helper.findViewById(R.id.imgBack).performClick();
        assertTrue(helper.isFinishing());
        // The back arrow finishes the screen without setting RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(helper).getResultCode());
    }

    @Test
    public void emptyOrOfflineFavouritesShowAMessage() {
        HelperActivity empty = Robolectric.buildActivity(HelperActivity.class, favourites()).setup().get();
        // With favwalls empty, the list holds only a MessageItem.
        assertEquals("No favorite photos", ((MessageItem) empty.items.get(0)).title);
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        saveFavourites(2);
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see no connection. Even with two favourites saved,
        // the list is then one centred message.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HelperActivity offline = Robolectric.buildActivity(HelperActivity.class, favourites()).setup().get();
        assertEquals(1, offline.items.size());
        assertEquals("No internet connection", ((MessageItem) offline.items.get(0)).title);
        assertEquals(Gravity.CENTER, ((MessageItem) offline.items.get(0)).gravity);
    }

    @Test
    public void viewerReopensAfterTheWallpaperIsSetFromTheGrid() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Host.waitFor(() -> Host.countImages(Host.grid(controller.get())) > 0);
        SearchFragment grid = Host.grid(controller.get());
        // Row 40 must be laid out before its holder can be fetched, hence the scroll and the 100
        // ms run.
        grid.recyclerView.scrollToPosition(40);
        Host.runFor(100);
        grid.recyclerView.findViewHolderForAdapterPosition(40).itemView.findViewById(R.id.image_id).performClick();
        Host.runFor(300);
        ImageItem clicked = (ImageItem) grid.items.get(40);
        setWallpaper(grid._imageAdapter.viewerHelper);

        // Destroys and rebuilds MainActivity in the same controller, after which the viewer is
        // expected to open by itself.
        controller.recreate();
        MainActivity again = controller.get();
        Host.runFor(300);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager pager = viewer.findViewById(R.id.viewer_pager);
        // The grid holds three non-image rows before index 40, so the pager, which counts images
        // only, shows that image as 37.
        assertEquals("the image's place among the images", 37, pager.getCurrentItem());
        ImageOverlayView overlay = (ImageOverlayView) ((android.view.ViewGroup) viewer.findViewById(R.id.viewer_overlay)).getChildAt(0);
        assertEquals(clicked.userName + " " + clicked.pixaUrl, overlay.imageInfo.userName + " " + overlay.imageInfo.pixaUrl);
        SharedPreferences saved = again.getSharedPreferences("WALLPAPER_RESTART_PREF", 0);
        // The key is removed once it is used, so a further start does not reopen the viewer again.
        assertFalse(saved.contains("saved_img_url"));
        SearchFragment restored = Host.grid(again);
        Host.waitFor(() -> Host.countImages(restored) == 200);
        // Only one request was made over both launches, so the rebuilt grid's page came from the
        // cache.
        assertEquals("the page came from the cache", 1, server.requests().size());
        assertEquals(clicked.imageUrl, ((ImageItem) restored.items.get(40)).imageUrl);
        assertNotNull("the grid is back at the image", restored.recyclerView.findViewHolderForAdapterPosition(40));

        pager.setCurrentItem(30);
        // After paging to 30, the overlay's scrollPosition names the grid row of the page shown,
        // and its image info must match that row.
        ImageItem shown = (ImageItem) restored.items.get(overlay.scrollPosition);
        assertEquals(shown.imageUrl, overlay.imageInfo.imageUrl);
        assertEquals(shown.userName, overlay.imageInfo.userName);
        viewer.dismiss();
        Host.runFor(200);
        // Dismissing brings the grid to the row last viewed, so its holder exists.
        assertNotNull("the grid shows the image last viewed", restored.recyclerView.findViewHolderForAdapterPosition(overlay.scrollPosition));
    }

    @Test
    public void viewerReopensInTheFavouritesWhenTheWallpaperWasSetThere() {
        saveFavourites(3);
        HelperActivity helper = Robolectric.buildActivity(HelperActivity.class, favourites()).setup().get();
        String url = ((ImageItem) helper.items.get(2)).imageUrl;
        viewerOf(helper, 2);
        setWallpaper((ImageOverlayView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(R.id.viewer_overlay)).getChildAt(0));
        // A wallpaper set from the favourites records from_favorites, so the next start knows
        // where to reopen.
        assertTrue(helper.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).getBoolean("from_favorites", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity reacts by starting the favourites screen with toFavorite.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("toFavorite", next.getStringExtra("toWhere"));
        HelperActivity again = Robolectric.buildActivity(HelperActivity.class, next).setup().get();
        Host.runFor(300);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // Index 2 equals the list index here because the first three rows are all images.
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.viewer_pager)).getCurrentItem());
        ImageOverlayView overlay = (ImageOverlayView) ((android.view.ViewGroup) viewer.findViewById(R.id.viewer_overlay)).getChildAt(0);
        assertEquals(url, overlay.imageInfo.imageUrl);
        assertFalse(again.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).contains("from_favorites"));
        ((ViewPager) viewer.findViewById(R.id.viewer_pager)).setCurrentItem(0);
        assertEquals("user1", overlay.imageInfo.userName);
    }

    @Test
    public void savedUrlMissingFromTheSavedListOpensTheFirstImage() {
        RuntimeEnvironment.getApplication().getSharedPreferences("WALLPAPER_RESTART_PREF", 0).edit()
                .putString("saved_img_url", "http://127.0.0.1:1/gone.png").putString("saved_img_list", "http://127.0.0.1:1/a.png###http://127.0.0.1:1/b.png###")
                .putString("saved_user_name", "someone").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The saved URL is not in the ###-separated saved list, so the pager opens at index 0. All
        // three keys are removed afterwards.
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.viewer_pager)).getCurrentItem());
        SharedPreferences saved = main.getSharedPreferences("WALLPAPER_RESTART_PREF", 0);
        assertFalse(saved.contains("saved_img_url") || saved.contains("saved_img_list") || saved.contains("saved_user_name"));
    }
}
