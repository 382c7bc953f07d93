/*
 * Checks searching against the local image API, whose received queries server.requests() lists in
 * order, with index 0 being the launch's first page. A search is submitted through the SearchView,
 * and the tests then poll the grid's items until the expected image count or MessageItem appears.
 * The cache tests seed sharedpref's lastCache and run StartupTask directly to see when
 * sharedCachePref is emptied. handleResponse is also called directly with made-up bodies.
 */
package vr.development.animal.wallpapers.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.appcompat.widget.SearchView;

import app.imagesearch.ImageItem;
import app.imagesearch.MessageItem;
import app.imagesearch.SearchFragment;
import app.imagesearch.StartupTask;
import imageapi.ImageApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Jobs 3 to 6: search, more pages, the cache, offline, no results and errors.
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * One day in milliseconds, 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private ImageApiServer server;

    @Before
    public void setUp() {
        server = Host.prepare();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private long requestsFor(String query) {
        // The trailing & keeps a query from matching a longer one: q=cat& does not match
        // q=category&.
        return server.requests().stream().filter(q -> q.contains("q=" + query + "&")).count();
    }

    private void search(MainActivity activity, String query) {
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery(query, true);
    }

    private static MessageItem message(SearchFragment grid) {
        // Assumes row 0 is a MessageItem; the cast throws otherwise.
        return (MessageItem) grid.items.get(0);
    }

    @Test
    public void submittedQueryReplacesTheGridWithItsFirstPage() {
        MainActivity activity = Host.launchMain();
        SearchFragment grid = Host.grid(activity);
        search(activity, "cat");
        Host.waitFor(() -> Host.countImages(grid) == 75);
        for (Object item : grid.items) {
            if (item instanceof ImageItem) {
                // Pulls the number out of the URL. For example, .../image/13.png?id=13 gives 13,
                // and 13 % 6 = 1 passes.
                int id = Integer.parseInt(((ImageItem) item).imageUrl.replaceAll(".*/image/(\\d+)\\.png.*", "$1"));
                assertEquals("a cat image", 1, id % 6);
            }
        }
        // Index 1 is the search, since index 0 was the launch's page.
        assertTrue(server.requests().get(1).contains("page=1&"));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() {
        MainActivity activity = Host.launchMain();
        SearchFragment grid = Host.grid(activity);
        assertEquals(200, Host.countImages(grid));
        Object first = grid.items.get(0);
        // At most 200 scrolls of 2000 px each, stopping as soon as the count moves off 200. A page
        // that never comes then fails in waitFor rather than looping forever.
        for (int i = 0; i < 200 && Host.countImages(grid) == 200; i++) {
            grid.recyclerView.scrollBy(0, 2000);
            Host.runFor(50);
        }
        Host.waitFor(() -> Host.countImages(grid) == 400);
        assertTrue(server.requests().get(1).contains("page=2&"));
        // The same first row shows that the page was appended, not swapped in.
        assertEquals(first, grid.items.get(0));
        assertEquals(2, grid.currentPage);
    }

    @Test
    public void repeatedQueryComesFromTheCacheAndADayOldCacheIsCleared() {
        MainActivity activity = Host.launchMain();
        SearchFragment grid = Host.grid(activity);
        search(activity, "cat");
        Host.waitFor(() -> Host.countImages(grid) == 75);
        search(activity, "dog");
        // The count alone would already be 75 from cat, so the dog request is awaited too.
        Host.waitFor(() -> Host.countImages(grid) == 75 && requestsFor("dog") == 1);
        search(activity, "cat");
        Host.waitFor(() -> ((ImageItem) grid.items.get(0)).imageUrl.contains("/image/1.png"));
        // The second cat search brought back /image/1.png without a new request, so it was served
        // from the cache.
        assertEquals(1, requestsFor("cat"));

        SharedPreferences cache = activity.getSharedPreferences("sharedCachePref", 0);
        SharedPreferences prefs = activity.getSharedPreferences("sharedpref", 0);
        assertTrue(cache.contains("KeySearchDatacat1true"));
        // A day and a minute ago is just past the one-day limit. Running StartupTask should
        // therefore empty the cache and stamp lastCache with the current time.
        prefs.edit().putLong("lastCache", System.currentTimeMillis() - DAY - 60000).commit();
        new StartupTask(activity, 0).run();
        Host.runFor(100);
        assertTrue(cache.getAll().isEmpty());
        assertTrue(prefs.getLong("lastCache", 0) > System.currentTimeMillis() - 60000);
    }

    @Test
    public void dayRuleTakesSecondsOrMillisecondsAndIgnoresAClockSetBack() {
        MainActivity activity = Host.launchMain();
        SharedPreferences cache = activity.getSharedPreferences("sharedCachePref", 0);
        SharedPreferences prefs = activity.getSharedPreferences("sharedpref", 0);
        long now = System.currentTimeMillis();
        // Each pair is a lastCache value and 1 when the cache must be cleared. A value in seconds
        // is a thousand times smaller than the same moment in milliseconds, and both must be read
        // alike.
        long[][] cases = {
                {(now - 2 * DAY) / 1000, 1}, // seconds, two days old: cleared
                {now - 2 * DAY, 1},          // milliseconds, two days old: cleared
                {now - DAY / 2, 0},          // half a day old: kept
                {(now - DAY / 2) / 1000, 0}, // seconds, half a day old: kept
                {now + 3 * DAY, 0},          // in the future (clock set back): kept
        };
        for (long[] c : cases) {
            // Reseeded each round, since a clearing round removes it.
            cache.edit().putString("KeySearchDatax1true", "{}").commit();
            prefs.edit().putLong("lastCache", c[0]).commit();
            new StartupTask(activity, 0).run();
            Host.runFor(100);
            assertEquals("lastCache " + c[0], c[1] == 1, !cache.contains("KeySearchDatax1true"));
        }
    }

    @Test
    public void offlineShowsTheNoInternetMessage() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.runFor(100);
        SearchFragment grid = Host.grid(activity);
        assertEquals(1, grid.items.size());
        assertEquals("No internet connection", message(grid).title);
        assertEquals(R.drawable.no_internet, message(grid).iconRes);
        // No request at all is made: the connection is checked before asking.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void queryWithoutHitsSaysSoAndTriesTheNextPage() {
        MainActivity activity = Host.launchMain();
        SearchFragment grid = Host.grid(activity);
        search(activity, "zebra");
        // Page 1 of zebra has no hits, so a second request follows. Both requests are awaited
        // along with the message row.
        Host.waitFor(() -> requestsFor("zebra") == 2 && grid.items.get(0) instanceof MessageItem);
        // A further second lets any other delayed request come due before the single-row check.
        Host.runFor(1000);
        assertTrue(server.requests().get(2).contains("page=2&"));
        assertEquals(1, grid.items.size());
        assertEquals("Something went wrong", message(grid).title);
        assertEquals(R.drawable.ic_error, message(grid).iconRes);
    }

    @Test
    public void handleResponseBranches() {
        MainActivity activity = Host.launchMain();
        SearchFragment grid = Host.grid(activity);
        // a later page without hits: the next page is asked for
        grid.handleResponse("{\"total\":420,\"hits\":[]}", 2, "", false);
        Host.waitFor(() -> Host.countImages(grid) == 400);
        assertTrue(server.requests().get(1).contains("page=2&"));
        // a broken later page leaves the grid as it is; a broken first page shows the error message
        int rows = grid.items.size();
        grid.handleResponse("not json", 4, "", true);
        assertEquals(rows, grid.items.size());
        grid.handleResponse("not json", 1, "", true);
        assertEquals(1, grid.items.size());
        assertTrue(message(grid).message.startsWith("Something went wrong. We are working on"));
    }

    @Test
    public void apiErrorShowsTheErrorMessage() {
        // Pointing ApiUrl under missing/ makes the launch's request fail, which should show the
        // error row.
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedpref", 0).edit()
                .putString("ApiUrl", server.url() + "missing/").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SearchFragment grid = Host.grid(activity);
        Host.waitFor(() -> grid.items.get(0) instanceof MessageItem);
        assertEquals(1, grid.items.size());
        assertTrue(message(grid).message.startsWith("Something went wrong. We are working on"));
    }
}
