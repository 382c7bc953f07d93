/*
 * Shows image search results from a web API in a RecyclerView grid, keeping image rows, b5.j_2
 * items, message rows and a "Loading..." text placeholder together in one shared items list.
 * fetchPage either replays a page response saved in the "sharedCachePref" preferences or sends a
 * Volley GET. handleResponse turns the JSON hits into ImageItem rows, and insertAds then splices
 * b5.j_2 items in at a fixed step before the adapter is notified. Page 1 replaces the list while
 * later pages append to it. onPause saves the first visible row, page count and query, and
 * onCreateView replays them when a restore flag is set.
 */
package app.imagesearch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.internal.measurement.c5_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vr.development.animal.wallpapers.hd.R;

public class SearchFragment extends Fragment {
    /**
     * Holds rows of four kinds that the adapter reads directly: ImageItem, MessageItem, b5.j_2 and
     * the "Loading..." String. Code checks whether the last element is a String to know a
     * placeholder is showing.
     */
    public final ArrayList items = new ArrayList<>();
    public View rootView;
    public Context context;
    /**
     * Index where the next b5.j_2 goes. It is reset to c5_2.a(context) - 1 on each page 1 and
     * moved past the end by insertAds, so the spacing carries over across appended pages.
     */
    public int _adOffset;
    public ImageAdapter _imageAdapter;
    public RecyclerView recyclerView;
    /**
     * Cycles from 1 to 10 per hit added: from 0 it goes 1, 2 … 10, then back to 1. Its value is
     * passed to c5_2.n for each ImageItem.
     */
    public int imageCounter = 0;
    /**
     * Stays false until the first response is handled without an exception; after that a page 1
     * result ends with a "Loading..." row.
     */
    public boolean isLoading = false;
    public String currentSearchQuery = "";
    public int currentPage = 1;
    public EndlessScrollListener scrollListener;
    /**
     * Appended to the cache keys for the last page and the page data, so instances built with true
     * and with false keep separate cache entries.
     */
    public final boolean useCache;

    /**
     * -1 means no scroll is pending; onCreateView sets it during a restore and onResume consumes
     * it.
     */
    public int pendingScrollPos = -1;

    public SearchFragment(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * The framework uses the public no-argument constructor when it re-creates the fragment; this
     * one turns the cache on.
     */
    public SearchFragment() {
        useCache = true;
    }

    // places a banner ad every c5_2.a(context) items, starting at _adOffset
    public final void insertAds(int offset) {
        // i and _adOffset advance by the same step, and each insertion grows items by one. With a
        // step of 5 on 200 images, inserts land at 4, 9, 14 …, giving four images then one b5.j_2.
        // The loop ends once i passes the end, which leaves _adOffset there for the next page.
        for (int i = _adOffset; i <= items.size(); i = i + c5_2.a(context)) {

            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Width in density-independent units is pixels divided by density, so 1080 px at
            // density 3.0 gives 360.
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / density);

            b5.i iAdSize = b5.i.i;

            int maxWidth = m5.d_2.n(context, 0);

            // When m5.d_2.n returns -1 the preset b5.i.k is used; otherwise a new b5.i built from
            // the computed width gets maxWidth in field f and e set to true.
            if (maxWidth == -1) {
                iAdSize = b5.i.k;
            } else {
                iAdSize = new b5.i(adWidth, 0);
                iAdSize.f = maxWidth;
                iAdSize.e = true;

            }

            b5.j_2 adView = new b5.j_2(context);
            adView.setAdSize(iAdSize);
            adView.setAdUnitId(requireActivity().getResources().getString(R.string.large_banner_id));

            _adOffset = _adOffset + c5_2.a(context);
            items.add(i, adView);
        }
        // Runs once after the loop whether or not anything was inserted, posting AdRequestRunnable
        // with the offset passed in to the main thread after 3000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new AdRequestRunnable(offset, 11, this), 3000);

    }

    // The message row shown when a page of the image API could not be had.
    static MessageItem errorMessageItem() {
        return new MessageItem(R.drawable.ic_error, Gravity.CENTER, "Something went wrong", "Something went wrong. We are working on getting this fixed as soon as we can. Please check your internet connection or try again later.");
    }

    public final void requestAdAt(final int index, final List list2) {
        // Ends the walk once the index passes the end of the list.
        if (index >= list2.size()) return;
        Object item = list2.get(index);

        // A b5.j_2 at the index gets an AdLoadListener holding the index and the list, then its
        // request is started. Any other element makes the walk jump ahead by c5_2.a(context) and
        // try again.
        if (item instanceof b5.j_2) {
            b5.l_2 adView = (b5.j_2) item;
            adView.setAdListener(
                    new AdLoadListener(this, index, list2, 1)
            );
            b5.g_2 _adRequest = new b5.g_2(0);
            adView.b(new b5.h_2(_adRequest));
        } else {
            requestAdAt(index + c5_2.a(context), list2);
        }
    }

    public final void fetchPage(int page, String query, boolean isFirstLoad) {
        currentSearchQuery = query;
        // Only a first load clears the grid down to a single placeholder row.
        if(isFirstLoad) {
            items.clear();
            items.add("Loading...");
            _imageAdapter.notifyDataSetChanged();
        }

        // Cached text is used only when the query is marked as stored, the saved last page is at
        // least this page, and text was saved for this query, page and cache flag; "null" is the
        // missing-value default. A hit calls handleResponse with isFirstLoad false, so nothing is
        // written back.
        boolean keyStoredPreData = context.getSharedPreferences("sharedCachePref", Activity.MODE_PRIVATE).getBoolean("KeySearch" + query, false);
        int lastKnownPage = context.getSharedPreferences("sharedCachePref", Activity.MODE_PRIVATE).getInt("KeyLastpage" + query+useCache, -1);
        String key = "KeySearchData" + query + page+useCache;
        String responseStringPrefs = context.getSharedPreferences("sharedCachePref", Activity.MODE_PRIVATE).getString(key, "null");

        if (keyStoredPreData && lastKnownPage >= page && !responseStringPrefs.equalsIgnoreCase("null")) {
            handleResponse(responseStringPrefs, page, query, false);
            return;
        }

        // When c5_2.h is false, page 1 replaces the whole list with an offline message. A later
        // page swaps in the message only when the last row is the placeholder. No request is sent
        // in either case.
        if(!c5_2.h(context)){

            if(page == 1) {
                items.clear();
                items.add(new MessageItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
                _imageAdapter.notifyDataSetChanged();
            }else if(items.get(items.size()-1) instanceof String){
                items.remove(items.size()-1);
                items.add(new MessageItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
                _imageAdapter.notifyDataSetChanged();
            }
            return;
        }

        String imageOrientation = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("KeyOrientation", "all");
        boolean imageSafeMode = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getBoolean("KeySafeMode", true);

         int imagePerPage = 200;
        Map<String, String> params = new HashMap<>();
        params.put("key", "");
        params.put("order", "popular");
        params.put("q", query);
        params.put("page", String.valueOf(page));
        params.put("per_page", String.valueOf(imagePerPage));
        params.put("orientation", imageOrientation);
        params.put("image_type", "photo");

        params.put("safesearch", String.valueOf(imageSafeMode));
        params.put("pretty", "false");
        params.put("editors_choice", "false");
        params.put("lang", "en");
        // HashMap.toString yields "{q=cats, page=2}", which becomes "q=cats&page=2". Values are
        // not URL-encoded, so a space in the query is dropped and a comma in it becomes an extra
        // &. Parameter order follows the map, not the order of the puts.
        String requestBody = params.toString()
                .replace(",", "&")
                .replace("{", "")
                .replace("}", "")
                .replace(" ", "");

        // The "ApiUrl" preference overrides the endpoint, falling back to the string resource.
        String apiUrl = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("ApiUrl", context.getString(R.string.api_url));
        // A new queue is built on every call, using the application context.
        RequestQueue requestQueue = Volley.newRequestQueue(context.getApplicationContext());

        // SearchResponseListener receives the fragment, page and query through its fields, while
        // SearchErrorListener receives the page in its constructor.
        SearchResponseListener responseListener = new SearchResponseListener();
        responseListener.fragment = this;
        responseListener.page = page;
        responseListener.query = query;
        SearchErrorListener errorListener = new SearchErrorListener(page, 19, this);
        StringRequest request = new StringRequest(Request.Method.GET, apiUrl + "?" + requestBody, responseListener, errorListener);
        // Uses a 60-second timeout with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    public final void handleResponse(final String response, final int page, final String query, final boolean isFirstLoad) {
        List list = items;
        try {
            JSONObject obj = new JSONObject(response);
            final int total = obj.getInt("total");
            JSONArray hits = obj.getJSONArray("hits");
            boolean useCache = this.useCache;

            // Page 1 rebuilds the list from scratch, so b5.j_2 spacing restarts and a() is called
            // on each old b5.j_2 before the list is cleared.
            if (page == 1) {
                if(currentPage<1)currentPage=1;
                _adOffset = c5_2.a(context) - 1;

                for (Object item : list) {
                    if (item instanceof b5.j_2) ((b5.j_2) item).a();
                }


                // A total of zero shows a no-results message, with the query substituted for the
                // marker in the template. It then resets the scroll listener, and while still on
                // the first page it moves currentPage to 2 and fetches that page.
                if (total == 0) {
                    Log.e("FATAL","noResult: "+response+" Page:"+page);
                    items.clear();

                    String message = "No images were found for \"WEXPAOIEHFNGAUSODP\". Try another word.".replace("WEXPAOIEHFNGAUSODP", query);

                    items.add(new MessageItem(R.drawable.ic_error, Gravity.START, "Something went wrong", message));
                    _imageAdapter.notifyDataSetChanged();
                    EndlessScrollListener listener = scrollListener;
                    listener.previousTotal = 0;
                    listener.loading = true;

                    if(currentPage==1) {
                        currentPage = currentPage + 1;
                        fetchPage(currentPage, currentSearchQuery, false);
                    }

                } else {
                    items.clear();
                    for (int i = 0; i < hits.length(); i++) {
                        int safeCache = imageCounter;
                        if (safeCache < 10) imageCounter = safeCache + 1;
                        else imageCounter = 1;
                        addHit(hits.getJSONObject(i));
                    }

                    // Only a first load that produced rows writes three cache entries: the stored
                    // flag for the query, this page as the last page, and the raw response text
                    // under the page key.
                    if (isFirstLoad && items.size() > 0) {
                        c5_2.b("KeySearch" + query, true, context, "sharedCachePref");                        int code = page;
                        c5_2.c("KeyLastpage" + query+useCache, code, context, "sharedCachePref");
                        String key = "KeySearchData" + query + page+useCache;
                        String textt = response;
                        c5_2.d(context, key, textt, "sharedCachePref");
                    }

                    insertAds(_adOffset);

                    // After the first successful response, a page 1 rebuild ends with a loading
                    // row again.
                    if (isLoading) {
                        items.add("Loading...");
                    }
                    _imageAdapter.notifyDataSetChanged();

                    // Jumps to the top only for a fresh first page, not when page 1 arrives during
                    // a restore where currentPage is higher.
                    if (page == 1 && currentPage == 1) {
                        recyclerView.scrollToPosition(0);
                    }

                    // Resetting previousTotal and loading makes the scroll listener start counting
                    // again from the rebuilt list.
                    EndlessScrollListener listener = scrollListener;
                    listener.previousTotal = 0;
                    listener.loading = true;
                }
            } else {
                // An empty later page skips ahead: currentPage grows by one and the next page is
                // fetched with the same query.
                if (hits.length() == 0) {

                    Log.e("FATAL","noResult: "+response+" Page:"+page);
                    currentPage = currentPage + 1;
                    fetchPage(currentPage, currentSearchQuery, false);
                } else {

                    // Before appending, a trailing "Loading..." String and a leading MessageItem,
                    // such as a no-results row, are removed.
                    Object lastObj = items.get(items.size() - 1);
                    if (lastObj instanceof String) {
                        items.remove(items.size() - 1);
                    }
                    if (!items.isEmpty() && items.get(0) instanceof MessageItem) {
                        items.remove(0);
                    }

                    for (int i = 0; i < hits.length(); i++) {
                        int safeCache = imageCounter;
                        if (safeCache < 10) imageCounter = safeCache + 1;
                        else imageCounter = 1;
                        addHit(hits.getJSONObject(i));
                    }

                    if (isFirstLoad && response != null) {
                        c5_2.b("KeySearch" + query, true, context, "sharedCachePref");                        int code = page;
                        c5_2.c("KeyLastpage" + query+useCache, code, context, "sharedCachePref");
                        String key = "KeySearchData" + query + page+useCache;
                        String textt = response;
                        c5_2.d(context, key, textt, "sharedCachePref");
                    } else {
                        if (isFirstLoad) {
                            Log.e("FATAL"," <"+page+"> ====>X DATA: Null");
                        }
                    }
                    insertAds(_adOffset);

                    _imageAdapter.notifyDataSetChanged();
                }
            }
            // Reached only when parsing and the list updates did not throw.
            isLoading = true;
        } catch (Exception e) {
            // Any exception lands here, including a missing "total" or "hits". Page 1 shows the
            // error row alone, while a later page turns its trailing placeholder into that row and
            // otherwise leaves the list as it is.
            if (page == 1) {
                items.clear();

                e.toString();
                items.add(errorMessageItem());
                _imageAdapter.notifyDataSetChanged();
            } else if (items.get(items.size() - 1) instanceof String) {
                items.set(items.size() - 1, errorMessageItem());
                _imageAdapter.notifyDataSetChanged();
            }
            Log.e("FATAL"," <"+page+"> ====> ERROR: "+e);
        }
    }

    // adds one hit of the API's answer as a grid image sized to the screen
    public final void addHit(JSONObject hit) throws JSONException {
        Activity activity = (Activity) context;
        DisplayMetrics _screenSize = new DisplayMetrics();
        // getRealMetrics gives the full display size, so a 1080 by 2400 screen appends
        // "&h=2400&w=1080".
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(_screenSize);
        int resW = _screenSize.widthPixels;
        int resH = _screenSize.heightPixels;
        // The added parameters start with &, so imageURL must already carry a query part.
        String thumbUrl = hit.getString("imageURL")+"&h="+resH+"&w="+resW+"&auto=format&fit=crop";
        items.add(new ImageItem(thumbUrl, hit.getString("user"), hit.getString("pageURL"), c5_2.n(imageCounter)));
    }

    @Override
    public final void onAttach(Context acontext) {
        // Stored before any view is made, since the other methods read preferences and cast to
        // Activity through this context.
        context = acontext;
        super.onAttach(acontext);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and list are built once per instance; a later call returns the same rootView
        // with its rows kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragments_layout, container, false);
            recyclerView = rootView.findViewById(R.id.recycler_id);
            recyclerView.setHasFixedSize(false);

            final List list = items;
            list.add("Loading...");

            final SharedPreferences sharedPref = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
            // The column count comes from preferences, default 2, and is also passed to
            // SpanSizeProvider.
            int spanCount = sharedPref.getInt("spanCount", 2);
            GridLayoutManager manager = new GridLayoutManager(context, spanCount);
            manager.setSpanSizeLookup(new SpanSizeProvider(spanCount, 1, this));
            recyclerView.setLayoutManager(manager);

            scrollListener = new EndlessScrollListener(this, manager);
            recyclerView.addOnScrollListener(scrollListener);

            _imageAdapter = new ImageAdapter(items, context, recyclerView);
            recyclerView.setAdapter(_imageAdapter);

            SharedPreferences prefs = context.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE);
            String restoreState = prefs.getString("restore_list_state", null);

            // A restore fetches pages 1 through the saved count for the saved query, preferring
            // forced_scroll_pos over list_scroll_pos. The one-shot keys are removed first, so the
            // next start loads normally.
            if (restoreState != null && restoreState.equals("true")) {
                int savedCount = prefs.getInt("list_page_count", 1);
                int savedScroll = prefs.getInt("forced_scroll_pos", -1);
                if (savedScroll == -1) {
                    savedScroll = prefs.getInt("list_scroll_pos", 0);
                }

                String savedKey = prefs.getString("list_search_key", "");
                prefs.edit().remove("restore_list_state").remove("forced_scroll_pos").apply();

                currentPage = savedCount;
                currentSearchQuery = savedKey;

                items.clear();
                items.add("Loading...");

                // Each page goes through fetchPage with isFirstLoad false, so cached pages are
                // reused and responses from the network are not cached.
                for (int i = 1; i <= savedCount; i++) {
                    fetchPage(i, savedKey, false);
                }

                pendingScrollPos = savedScroll;
            } else {
                // Without a restore, the first page uses the "DefaultWord" preference, which is
                // empty if unset.
                String defaultWord = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("DefaultWord", "");
                 fetchPage(currentPage, defaultWord, false);
            }
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // c() is called on each b5.j_2, and a failure in one does not stop the rest.
        if (items != null) {
            for (Object item : items) {
                if (item instanceof b5.j_2) {
                    try {
                        ((b5.j_2) item).c();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        super.onPause();

        try {
            // Saves the first visible row, page count and query for onCreateView to replay;
            // nothing is saved when no row is visible.
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.findFirstVisibleItemPosition();
                if (pos >= 0) {

                    context.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE).edit()
                            .putInt("list_scroll_pos", pos)
                            .putInt("list_page_count", currentPage)
                            .putString("list_search_key", currentSearchQuery)
                            .apply();

                }
            }
        } catch (Exception e) {
            Log.e("NewImages", "Error saving state", e);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof b5.j_2) {
                    try {
                        ((b5.j_2) item).d();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The pending position is cleared before posting, so it is used once, and it is handed to
        // GridScrollRunnable after 100 ms.
        if (pendingScrollPos != -1 && recyclerView != null) {
            final int target = pendingScrollPos;
            pendingScrollPos = -1;
            new Handler(Looper.getMainLooper()).postDelayed(new GridScrollRunnable(target, 1, this), 100);
        }
    }
}
