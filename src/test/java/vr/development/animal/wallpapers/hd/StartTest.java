/*
 * Launches the main activity under Robolectric against a local ImageApiServer and checks what
 * start-up leaves behind. The first test covers the toolbar title and font, the drawer toggle, the
 * pager adapter, ads start-up, the "sharedpref" values and a search reaching the server. The
 * second test checks that the first page of the default search fills a two-column grid with banner
 * rows interleaved. Each test gets its own server from Host.prepare in setUp, and tearDown stops
 * it, so request logs never mix between tests.
 */
package vr.development.animal.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.internal.measurement.c5_2;

import java.lang.reflect.Method;
import java.util.List;

import app.imagesearch.ImageItem;
import app.imagesearch.MainPagerAdapter;
import app.imagesearch.SearchFragment;
import imageapi.ImageApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 1 (start) and 2 (browse): the app's own start against the stand-in image API.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Created fresh before each test; its requests() log is what the search assertions inspect.
     */
    private ImageApiServer server;

    @Before
    public void setUp() {
        server = Host.prepare();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startShowsTheMainScreenAndRunsTheStartupTask() {
        MainActivity activity = Host.launchMain();
        // Advances the clock 3.5 seconds so the startup work has had time to write its preferences
        // and start ads before anything is read.
        Host.runFor(3500);

        assertEquals("Animal Wallpapers HD", activity.titleView.getText().toString());
        // Passes for any custom typeface; it only proves the title no longer uses the platform
        // default.
        assertNotEquals("the title font from assets", android.graphics.Typeface.DEFAULT, activity.titleView.getTypeface());
        assertNotNull("drawer toggle", activity.<androidx.appcompat.widget.Toolbar>findViewById(R.id.myToolBar).getNavigationIcon());
        assertTrue(activity.viewPager.getAdapter() instanceof MainPagerAdapter);
        assertTrue("ads started after consent", activity.adsInitialized.get());
        SharedPreferences prefs = activity.getSharedPreferences("sharedpref", 0);
        // The default of 0 makes a missing key fail, so this proves the start-up stored a positive
        // timestamp.
        assertTrue(prefs.getLong("lastCache", 0) > 0);
        assertTrue(prefs.getInt("AutoWidth", 0) > 0 && prefs.getInt("AutoHeight", 0) > 0);
        SearchView search = activity.findViewById(R.id.search_view);
        search.setQuery("cat", true);
        // Passing true submits the query, and waitFor keeps polling until some recorded request
        // URL carries q=cat.
        Host.waitFor(() -> server.requests().stream().anyMatch(q -> q.contains("q=cat")));
        ViewGroup banner = activity.navigationView.getHeaderView(0).findViewById(R.id.adlayout);
        assertTrue("drawer banner shown", banner.getChildAt(0) instanceof b5.j_2);
    }

    @Test
    public void firstPageOfTheDefaultSearchFillsTheGridWithBanners() throws Exception {
        SearchFragment grid = Host.grid(Host.launchMain());
        // The first recorded request is the default search made on launch: empty query, page 1,
        // all orientations, safe search on.
        String request = server.requests().get(0);
        assertTrue(request, request.contains("q=&") && request.contains("page=1&")
                && request.contains("orientation=all") && request.contains("safesearch=true"));

        List items = grid.items;
        int every = c5_2.a(grid.context);
        int images = 0;
        for (int i = 0; i < items.size(); i++) {
            // A row is a banner exactly when its 1-based index is a multiple of every. For
            // example, with every = 5, indices 4, 9 and 14 are banners and the rest are images.
            boolean bannerPlace = (i + 1) % every == 0;
            assertEquals("row " + i, bannerPlace, items.get(i) instanceof b5.j_2);
            if (items.get(i) instanceof ImageItem) images++;
        }
        // Banners are not counted, so the page must contribute exactly 200 ImageItem rows.
        assertEquals(200, images);
        assertEquals(2, ((GridLayoutManager) grid.recyclerView.getLayoutManager()).getSpanCount());

        RecyclerView list = grid.recyclerView;
        // getMainUri is not public, so reflection with setAccessible is used to read the URI each
        // drawee controller was built with.
        Method mainUri = PipelineDraweeController.class.getDeclaredMethod("getMainUri");
        mainUri.setAccessible(true);
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            // Maps each laid-out cell back to its adapter row so its URL can be compared with what
            // the controller loads.
            ImageItem item = (ImageItem) items.get(list.getChildAdapterPosition(cell));
            SimpleDraweeView image = cell.findViewById(R.id.image_id);
            assertEquals(Uri.parse(item.imageUrl), mainUri.invoke(image.getController()));
            assertTrue(item.imageUrl.startsWith("http://127.0.0.1:"));
        }
        // Keeps the loop above from passing with no cells checked.
        assertTrue(list.getChildCount() > 0);
    }
}
