package app.imagesearch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.measurement.c5_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import vr.development.animal.wallpapers.hd.R;

public class SearchFragment extends t_2 {
    public final ArrayList items = new ArrayList<>();
    public View rootView;
    public Context context;
    public int _adOffset;
    public ImageAdapter _imageAdapter;
    public RecyclerView recyclerView;
    public int imageCounter = 0;
    public boolean isLoading = false;
    public String currentSearchQuery = "";
    public int currentPage = 1;
    public EndlessScrollListener scrollListener;
    public final boolean useCache;

    public int pendingScrollPos = -1;

    public SearchFragment(boolean useCache) {
        this.useCache = useCache;
    }

    public SearchFragment() {
        useCache = true;
    }

    // places a banner ad every c5_2.a(context) items, starting at _adOffset
    public final void insertAds(int offset) {
        for (int i = _adOffset; i <= items.size(); i = i + c5_2.a(context)) {

            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            int adWidth = (int) (adWidthPixels / density);

            b5.i iAdSize = b5.i.i;

            int maxWidth = m5.d_2.n(context, 0);

            if (maxWidth == -1) {
                iAdSize = b5.i.k;
            } else {
                iAdSize = new b5.i(adWidth, 0);
                iAdSize.f = maxWidth;
                iAdSize.e = true;

            }

            b5.j_2 adView = new b5.j_2(context);
            final b5.l_2 adView_L = adView;
            adView.setAdSize(iAdSize);
            adView.setAdUnitId(F().getResources().getString(R.string.large_banner_id));

            _adOffset = _adOffset + c5_2.a(context);
            items.add(i, adView_L);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.emoji2.text.i(offset, 11, this), 3000);

    }

    public final void requestAdAt(final int index, final List list2) {
        if (index >= list2.size()) return;
        Object item = list2.get(index);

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
        if(isFirstLoad) {
            items.clear();
            items.add("Loading...");
            _imageAdapter.d();
        }

        boolean keyStoredPreData = context.getSharedPreferences("sharedCachePref", Activity.MODE_PRIVATE).getBoolean("KeySearch" + query, false);
        int lastKnownPage = context.getSharedPreferences("sharedCachePref", Activity.MODE_PRIVATE).getInt("KeyLastpage" + query+useCache, -1);
        String key = "KeySearchData" + query + page+useCache;
        String responseStringPrefs = context.getSharedPreferences("sharedCachePref", Activity.MODE_PRIVATE).getString(key, "null");

        if (keyStoredPreData && lastKnownPage >= page && !responseStringPrefs.equalsIgnoreCase("null")) {
            handleResponse(responseStringPrefs, page, query, false);
            return;
        }

        if(!c5_2.h(context)){

            if(page == 1) {
                items.clear();
                items.add(new MessageItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
                _imageAdapter.d();
            }else if(items.get(items.size()-1) instanceof String){
                items.remove(items.size()-1);
                items.add(new MessageItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
                _imageAdapter.d();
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
        String requestBody = params.toString()
                .replace(",", "&")
                .replace("{", "")
                .replace("}", "")
                .replace(" ", "");

        // set up a request queue and start its dispatchers, stopping any that are running
        s4.s_2 httpStack = new s4.s_2(2);
        a0.i network = new a0.i(httpStack);
        Context applicationContext = context.getApplicationContext();
        a0.i cacheDirSupplier = new a0.i(18, applicationContext);
        bb cache = new bb(cacheDirSupplier);
        ra_2 requestQueue = new ra_2(cache, network);
        d3.b_2 cacheDispatcher = (d3.b_2) requestQueue.k;
        if (cacheDispatcher != null) {
            cacheDispatcher.y = true;
            cacheDispatcher.interrupt();
        }
        for (d3.f dispatcher : (d3.f[]) requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.y = true;
                dispatcher.interrupt();
            }
        }
        d3.b_2 newCacheDispatcher = new d3.b_2((PriorityBlockingQueue) requestQueue.c, (PriorityBlockingQueue) requestQueue.d,
                (bb) requestQueue.e, (k4.o_2) requestQueue.g);
        requestQueue.k = newCacheDispatcher;
        newCacheDispatcher.start();
        for (int i = 0; i < ((d3.f[]) requestQueue.h).length; i++) {
            d3.f dispatcher = new d3.f((PriorityBlockingQueue) requestQueue.d, (a0.i) requestQueue.f,
                    (bb) requestQueue.e, (k4.o_2) requestQueue.g);
            ((d3.f[]) requestQueue.h)[i] = dispatcher;
            dispatcher.start();
        }

        a5.c_2 responseListener = new a5.c_2();
        responseListener.w = this;
        responseListener.u = page;
        responseListener.v = query;
        a5.a_2 errorListener = new a5.a_2(page, 19, this);
        e3.c_2 request = new e3.c_2(responseListener, errorListener);
        request.D = new c3_2(60000);

        // queue the request
        request.A = requestQueue;
        synchronized ((HashSet) requestQueue.b) {
            ((HashSet) requestQueue.b).add(request);
        }
        request.z = ((AtomicInteger) requestQueue.a).incrementAndGet();
        request.a("add-to-queue");
        requestQueue.a();
        if (!request.B) {
            ((PriorityBlockingQueue) requestQueue.d).add(request);
        } else {
            ((PriorityBlockingQueue) requestQueue.c).add(request);
        }
    }

    public final void handleResponse(final String response, final int page, final String query, final boolean isFirstLoad) {
        List list = items;
        try {
            JSONObject obj = new JSONObject(response);
            final int total = obj.getInt("total");
            JSONArray hits = obj.getJSONArray("hits");
            boolean useCache = this.useCache;

            if (page == 1) {
                if(currentPage<1)currentPage=1;
                _adOffset = c5_2.a(context) - 1;

                for (Object item : list) {
                    if (item instanceof b5.j_2) ((b5.j_2) item).a();
                }


                if (total == 0) {
                    Log.e("FATAL","noResult: "+response+" Page:"+page);
                    items.clear();

                    String message = "Something went wrong".replace("WEXPAOIEHFNGAUSODP", query);

                    items.add(new MessageItem(R.drawable.ic_error, Gravity.START, "Something went wrong", message));
                    _imageAdapter.d();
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

                        Activity activity = (Activity) context;
                        DisplayMetrics _screenSize = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getRealMetrics(_screenSize);
                        int resW = _screenSize.widthPixels;
                        int resH = _screenSize.heightPixels;

                        JSONObject hit = hits.getJSONObject(i);
                        String thumbUrl = hit.getString("imageURL")+"&h="+resH+"&w="+resW+"&auto=format&fit=crop";

                        String user = hit.getString("user");
                        String pageURL = hit.getString("pageURL");
                        items.add(new ImageItem(thumbUrl, user, pageURL, c5_2.n(imageCounter)));
                    }

                    if (isFirstLoad && items.size() > 0) {
                        c5_2.b("KeySearch" + query, true, context, "sharedCachePref");                        int code = page;
                        c5_2.c("KeyLastpage" + query+useCache, code, context, "sharedCachePref");
                        String key = "KeySearchData" + query + page+useCache;
                        String textt = response;
                        c5_2.d(context, key, textt, "sharedCachePref");
                    }

                    insertAds(_adOffset);

                    if (isLoading) {
                        items.add("Loading...");
                    }
                    _imageAdapter.d();

                    if (page == 1 && currentPage == 1) {
                        recyclerView.j0(0);
                    }

                    EndlessScrollListener listener = scrollListener;
                    listener.previousTotal = 0;
                    listener.loading = true;
                }
            } else {
                if (hits.length() == 0) {

                    Log.e("FATAL","noResult: "+response+" Page:"+page);
                    currentPage = currentPage + 1;
                    fetchPage(currentPage, currentSearchQuery, false);
                } else {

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

                    _imageAdapter.d();
                }
            }
            isLoading = true;
        } catch (Exception e) {
            if (page == 1) {
                items.clear();

                e.toString();
                items.add(new MessageItem(R.drawable.ic_error, Gravity.CENTER, "Something went wrong", "Something went wrong. We are working on getting this fixed as soon as we can. Please check your internet connection or try again later."));
                _imageAdapter.d();
            }
            Log.e("FATAL"," <"+page+"> ====> ERROR: "+e);
        }
    }

    @Override
    public final void r(Context acontext) {
        context = acontext;
        super.r(acontext);
    }

    @Override
    public final View t(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragments_layout, container, false);
            recyclerView = rootView.findViewById(R.id.recycler_id);
            recyclerView.setHasFixedSize(false);

            final List list = items;
            list.add("Loading...");

            final SharedPreferences sharedPref = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
            int spanCount = sharedPref.getInt("spanCount", 2);
            GridLayoutManager manager = new GridLayoutManager(spanCount);
            manager.K = new SpanSizeProvider(spanCount, 1, this);
            recyclerView.setLayoutManager(manager);

            scrollListener = new EndlessScrollListener(this, manager);
            recyclerView.j(scrollListener);

            _imageAdapter = new ImageAdapter(items, context, recyclerView);
            recyclerView.setAdapter(_imageAdapter);

            SharedPreferences prefs = context.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE);
            String restoreState = prefs.getString("restore_list_state", null);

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

                for (int i = 1; i <= savedCount; i++) {
                    fetchPage(i, savedKey, false);
                }

                pendingScrollPos = savedScroll;
            } else {
                String defaultWord = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("DefaultWord", "");
                 fetchPage(currentPage, defaultWord, false);
            }
        }
        return rootView;
    }

    @Override
    public final void u() {
        X = true;
    }

    @Override
    public final void y() {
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
        X = true;

        try {
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int pos = layoutManager.N0();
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
    public final void z() {
        X = true;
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

        if (pendingScrollPos != -1 && recyclerView != null) {
            final int target = pendingScrollPos;
            pendingScrollPos = -1;
            new Handler(Looper.getMainLooper()).postDelayed(new g0.j_2(target, 1, this), 100);
        }
    }
}
