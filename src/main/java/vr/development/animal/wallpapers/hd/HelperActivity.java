/*
 * Shows one of two screens, chosen by the toWhere intent extra. One is a grid of favorite images
 * read from FavoritesDbHelper, with banner ad views spliced in at a fixed interval; the other is a
 * settings page of clickable cards. In favorites mode, onCreate may also reopen the full-screen
 * image viewer from keys left in the WALLPAPER_RESTART_PREF preferences, and onPause writes the
 * grid's scroll position back under fav_scroll_pos for that restore. Banner views are only created
 * during setup; loadAdsFrom loads them later, walking the item list in steps of c5_2.a. Back goes
 * through finishWithResult, whose OK result makes MainActivity restart itself.
 */
package vr.development.animal.wallpapers.hd;

import callbacks.OverlayCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.imagesearch.AdLoadListener;
import app.imagesearch.FavoritesDbHelper;
import app.imagesearch.ImageAdapter;
import app.imagesearch.ImageItem;
import app.imagesearch.MessageItem;
import app.imagesearch.HelperActivityTask;
import app.imagesearch.SettingsClickListener;
import app.imagesearch.SearchClickListener;
import app.imagesearch.SafeModeClickListener;
import app.imagesearch.SpanSizeProvider;

import app.main.AppInitializer;

import ads.AdRequest;
import ads.AdRequestBuilder;
import ads.AdSize;
import ads.BannerAdView;

import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.c_2;
import com.google.android.gms.internal.consent_sdk.d7_2;
import com.google.android.gms.internal.measurement.c5_2;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adsize.AdSizes;

import actions.ActionListener;

import tasks.ViewTask;

import vr.development.animal.wallpapers.hd.ImageViewer.ImageOverlayView;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageViewerLauncher;

public class HelperActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE;
    /**
     * Untyped adapter data shared with ImageAdapter and loadAdsFrom: ImageItem entries,
     * BannerAdView entries at ad slots, or a single MessageItem when there is nothing to show.
     */
    public final ArrayList items = new ArrayList();
    public RecyclerView recyclerView;
    /**
     * Rolling counter from 1 to 10 that is passed to c5_2.n for each favorite; it persists across
     * the loop, so the eleventh favorite wraps back to 1.
     */
    public int cycleIndex = 0;
    /**
     * Chooses the result that finishWithResult sends on back press; it starts false, so a plain
     * back press returns RESULT_CANCELED.
     */
    public boolean returnResult = false;
    /**
     * Index of the next ad slot; it starts one below the interval from c5_2.a and advances by that
     * interval for each banner inserted.
     */
    public int adPosition;

    @Override
    public final void onBackPressed() {
        // Back always finishes through finishWithResult, so MainActivity receives a result for
        // request 233.
        this.finishWithResult(this.returnResult);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // When both the saved image URL and the from_favorites flag are present, the entry
        // animation is suppressed by passing zero for both transition resources.
        SharedPreferences prefs = this.getSharedPreferences("WALLPAPER_RESTART_PREF", 0);
        boolean fromFravorites = prefs.getBoolean("from_favorites", false);
        if (prefs.contains("saved_img_url")
                && fromFravorites) {
            this.overridePendingTransition(0, 0);
        }
        AppInitializer.init(this);
        super.onCreate(savedInstanceState);
        // Window flags and system UI visibility are applied before setContentView, so the inflated
        // layout starts out under them.
        this.getWindow().setFlags(1024, 1024);
        this.getWindow().addFlags(67108864);
        this.getWindow().addFlags(134217728);
        this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        this.getWindow().getDecorView().setSystemUiVisibility(4098);

        this.setContentView(R.layout.activity_helper);
        this.recyclerView = findViewById(R.id.recycler_view_id);
        ScrollView settingView = findViewById(R.id.id_settingView);
        TextView mytitleId = findViewById(R.id.mytitle_id);
        // Only toFavorite and ToSettings (case-sensitive) are handled; any other value leaves both
        // views as the layout defines them and only wires the back button.
        if (this.getIntent() != null) {
            String toWhere = this.getIntent().getStringExtra("toWhere");
            // Dereferencing toWhere makes a missing extra fail here with a NullPointerException.
            toWhere.getClass();
            switch (toWhere) {
                case "toFavorite":
                    mytitleId.setText("Favorites");
                    this.recyclerView.setVisibility(View.VISIBLE);
                    settingView.setVisibility(View.GONE);
                    this.recyclerView.setHasFixedSize(false);
                    SharedPreferences pref = this.getSharedPreferences("sharedpref", 0);
                    // The column count comes from the sharedpref key spanCount, defaulting to 2;
                    // the same count goes to SpanSizeProvider so span sizes agree with the grid.
                    int spanCount = pref.getInt("spanCount", 2);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
                    gridLayoutManager.setSpanSizeLookup(new SpanSizeProvider(spanCount, 0, this));
                    this.recyclerView.setLayoutManager(gridLayoutManager);
                    FavoritesDbHelper favStore = new FavoritesDbHelper(this);
                    ArrayList all = favStore.getFavorites();

                    // Favorites are copied rather than shown directly, so each copy carries the
                    // c5_2.n value for the cycling index; favorites 1 to 10 get indices 1 to 10,
                    // and the eleventh gets 1 again.
                    for (int i = 0; i < all.size(); ++i) {
                        ImageItem item = (ImageItem) all.get(i);
                        if (this.cycleIndex < 10) {
                            ++this.cycleIndex;
                        } else {
                            this.cycleIndex = 1;
                        }

                        this.items.add(new ImageItem(item.imageUrl, item.userName, item.pixaUrl, c5_2.n(this.cycleIndex)));
                    }

                    // When c5_2.h returns false, the favorites just copied are discarded and the
                    // grid shows only the offline message item.
                    if (!c5_2.h(this)) {
                        this.items.clear();
                        this.items.add(new MessageItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
                        ImageAdapter adapter1 = new ImageAdapter(this.items, this, this.recyclerView);
                        this.recyclerView.setAdapter(adapter1);
                    } else if (this.items.size() > 0) {
                        // The first ad slot is one below the interval, and later slots follow
                        // every interval. offset keeps that first slot for the delayed ad-loading
                        // task, because adPosition moves on inside the loop.
                        this.adPosition = c5_2.a(this) - 1;
                        int offset = c5_2.a(this) - 1;

                        // Example with an interval of 4 and 6 images: a banner goes in at index 3
                        // (size becomes 7), then at index 7, which the <= test allows as an append
                        // (size 8). The next slot, 11, exceeds 8 and ends the loop. Each insertion
                        // grows the list, so later slots are counted in a list that already holds
                        // the earlier banners.
                        for (int position = this.adPosition; position <= this.items.size(); position += c5_2.a(this)) {
                            // Anchored adaptive banner sized to the screen width in dp
                            Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
                            DisplayMetrics metrics = new DisplayMetrics();
                            defaultDisplay.getMetrics(metrics);
                            // Width in dp is pixels divided by density, truncated; for example,
                            // 1080 px at density 2.75 gives 392 dp.
                            int widthDp = (int) (metrics.widthPixels / metrics.density);
                            int bannerHeight = AdSizes.bannerHeight(this, 0);
                            AdSize adSize;
                            // A bannerHeight of -1 from AdSizes makes the banner AdSize.INVALID
                            // instead of an anchored adaptive size.
                            if (bannerHeight == -1) {
                                adSize = AdSize.INVALID;
                            } else {
                                adSize = new AdSize(widthDp, 0);
                                adSize.anchoredHeight = bannerHeight;
                                adSize.anchoredAdaptive = true;
                            }
                            // Banner views get their size and unit id here but are not loaded;
                            // loading starts later from the delayed task.
                            BannerAdView adView = new BannerAdView(this);
                            adView.setAdSize(adSize);
                            adView.setAdUnitId(this.getString(R.string.large_banner_fav_id));
                            this.adPosition += c5_2.a(this);
                            this.items.add(position, adView);
                        }

                        Handler h = new Handler(Looper.getMainLooper());
                        // Three seconds after setup, HelperActivityTask runs with the first ad
                        // slot index and mode 1.
                        h.postDelayed(new HelperActivityTask(this, offset, 1), 3000L);
                        ImageAdapter adapter = new ImageAdapter(this.items, this, this.recyclerView);
                        this.recyclerView.setAdapter(adapter);
                    } else {
                        this.items.add(new MessageItem(R.drawable.no_fav, Gravity.CENTER, "No favorite photos", "When you find photo you like, click Add to favorite (by click the heart icon) to see it here."));
                        ImageAdapter adapter = new ImageAdapter(this.items, this, this.recyclerView);
                        this.recyclerView.setAdapter(adapter);
                    }

                    // Restore path: keys saved under WALLPAPER_RESTART_PREF with from_favorites
                    // set reopen the image viewer over the freshly built grid.
                    SharedPreferences prefs1 = this.getSharedPreferences("WALLPAPER_RESTART_PREF", 0);
                    if (prefs1.getBoolean("from_favorites", false)) {
                        String savedUrl = prefs1.getString("saved_img_url", (String) null);
                        // When forced_scroll_pos is present, it takes priority over the last saved
                        // grid position in choosing where to scroll afterwards.
                        int pendingTarget = prefs1.getInt("forced_scroll_pos", -1);
                        int scrollPos = prefs1.getInt("fav_scroll_pos", 0);
                        if (savedUrl != null) {
                            String savedAuthor = prefs1.getString("saved_user_name", "Unknown");
                            String savedPixLink = prefs1.getString("saved_pix_link", "");
                            // The restore keys are removed before the viewer is launched, so a
                            // later onCreate does not reopen it from the same URL.
                            prefs1.edit().remove("saved_img_url").remove("saved_img_list").remove("saved_user_name").remove("saved_pix_link").remove("from_favorites").remove("fav_scroll_pos").apply();
                            ImageItem clickedItem = new ImageItem(savedUrl, savedAuthor, savedPixLink, 0);
                            ArrayList<String> fullList = new ArrayList<>();
                            // The viewer's list holds only image URLs, skipping banner and message
                            // entries, so its order matches the favorites order without ad slots.
                            Iterator iterator = this.items.iterator();

                            while (iterator.hasNext()) {
                                Object obj = iterator.next();
                                if (obj instanceof ImageItem) {
                                    fullList.add(((ImageItem) obj).imageUrl);
                                }
                            }

                            try {
                                ImageOverlayView overlay = new ImageOverlayView(this);
                                overlay.setUrls(clickedItem);
                                overlay.setFullImageList(fullList);
                                overlay.setIsFromFavorites(true);
                                FavoritesDbHelper store = new FavoritesDbHelper(this);
                                // isNotSaved returning false means the URL is already stored,
                                // which selects the filled favorite icon.
                                if (!store.isNotSaved(savedUrl)) {
                                    overlay.setFavIcon(R.drawable.ic_favorited);
                                } else {
                                    overlay.setFavIcon(R.drawable.ic_favorite);
                                }

                                overlay.hideLoadMore();
                                // The viewer opens at the saved URL's position in the list, or at
                                // the first entry if the URL is not found.
                                int scrollTarget = fullList.indexOf(savedUrl);
                                if (scrollTarget == -1) {
                                    scrollTarget = 0;
                                }

                                overlay.setCurrentScrollPosition(scrollTarget);
                                ImageViewerLauncher launcher = new ImageViewerLauncher(this, fullList);
                                launcher.overlay = overlay;
                                launcher.startIndex = scrollTarget;
                                launcher.callback = new OverlayCallback(this, fullList, overlay, store, 22);
                                launcher.actionListener = new ActionListener(5, this);
                                launcher.loadAds = false;
                                launcher.launch();
                                // For example, forced_scroll_pos 12 with fav_scroll_pos 4 scrolls
                                // to 12; an absent forced_scroll_pos (-1) falls back to 4.
                                int finalTarget = pendingTarget != -1 ? pendingTarget : scrollPos;
                                Handler wpHandler = new Handler(Looper.getMainLooper());
                                // The chosen target goes to HelperActivityTask with mode 0, 200 ms
                                // after the viewer is launched.
                                wpHandler.postDelayed(new HelperActivityTask(this, finalTarget, 0), 200L);
                            } catch (Exception e) {
                                // Any failure while rebuilding the viewer is only logged, and the
                                // grid stays on screen.
                                Log.e("HelperActivity", "Failed to restore", e);
                            }
                        }
                    }
                    break;

                case "ToSettings":
                    mytitleId.setText("Settings");
                    this.recyclerView.setVisibility(View.GONE);
                    settingView.setVisibility(View.VISIBLE);
                    ScrollView scrollMain = findViewById(R.id.id_settingView);
                    CardView cardRecommend = findViewById(R.id.id_card_recommend);
                    CardView cardRate = findViewById(R.id.id_card_rate);
                    CardView cardFeedback = findViewById(R.id.id_card_feedback);
                    CardView cardPrivacy = findViewById(R.id.id_card_privacy);
                    FavoritesDbHelper store = new FavoritesDbHelper(this);
                    ArrayList favoriteItems = store.getFavorites();

                    for (int i = 0; i < favoriteItems.size(); ++i) {
                        ImageItem item = (ImageItem) favoriteItems.get(i);
                        if (this.cycleIndex < 10) {
                            ++this.cycleIndex;
                        } else {
                            this.cycleIndex = 1;
                        }

                        this.items.add(new ImageItem(item.imageUrl, item.userName, item.pixaUrl, c5_2.n(this.cycleIndex)));
                    }

                    // All these cards share SettingsClickListener and are told apart only by the
                    // integer passed with each one.
                    cardRecommend.setOnClickListener(new SettingsClickListener(this, 3));
                    cardRate.setOnClickListener(new SettingsClickListener(this, 4));
                    cardFeedback.setOnClickListener(new SettingsClickListener(this, 5));
                    cardPrivacy.setOnClickListener(new SettingsClickListener(this, 6));
                    TextView version = findViewById(R.id.id_version_hint);
                    version.setText("2.3.9");
                    String collId = this.getIntent().getStringExtra("coll_id");
                    // coll_id must be present here. MainActivity always sends it on this path:
                    // scrollToBottom for the about item, an empty string otherwise. The scroll is
                    // posted, so it runs after onCreate returns.
                    if (collId.equalsIgnoreCase("scrollToBottom")) {
                        scrollMain.post(new ViewTask(scrollMain, version, 9, false));
                    }

                    ((CardView) findViewById(R.id.ic_card_span)).setOnClickListener(new SettingsClickListener(this, 7));
                    ((CardView) findViewById(R.id.ic_card_mode)).setOnClickListener(new SettingsClickListener(this, 0));
                    CardView cardDefault = (CardView) findViewById(R.id.ic_card_default);
                    cardDefault.setVisibility(View.GONE);
                    TextView defaultHint = (TextView) findViewById(R.id.id_default_hint);
                    defaultHint.setText("Choose the default search. (current: " + this.getSharedPreferences("sharedpref", 0).getString("DefaultWord", "") + ")");
                    cardDefault.setOnClickListener(new SearchClickListener(this, defaultHint));
                    CardView cardSafe = (CardView) findViewById(R.id.ic_card_safe);
                    TextView safeHint = (TextView) findViewById(R.id.id_safe_hint);
                    // safeModeId indexes the two-entry array, so only 0 and 1 are valid stored
                    // values; anything else throws ArrayIndexOutOfBoundsException.
                    int savedSafeModeId = this.getSharedPreferences("sharedpref", 0).getInt("safeModeId", 0);
                    String[] safeArray = new String[]{"Show all images.", "Show only images suitable for all ages."};
                    safeHint.setText(safeArray[savedSafeModeId]);
                    cardSafe.setOnClickListener(new SafeModeClickListener(this, safeArray, savedSafeModeId, safeHint));
                    CardView cardAdSettings = findViewById(R.id.id_card_ad_settings);
                    cardAdSettings.setVisibility(View.GONE);
                    // The ad settings card stays hidden unless the chained c_2 lookup yields 3
                    // from b().
                    boolean isPrivacyRequired = ((a3_2) ((d7_2) c_2.c(this).h).c()).b() == 3;
                    if (isPrivacyRequired) {
                        cardAdSettings.setVisibility(View.VISIBLE);
                        cardAdSettings.setOnClickListener(new SettingsClickListener(this, 1));
                    }
                    break;
            }
        } else {
            // With no intent, only a toast appears; the back button is still wired below.
            Toast.makeText(this, "Null extra", Toast.LENGTH_SHORT).show();
        }

        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new SettingsClickListener(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Saves the first visible grid position for a later restore. In settings mode no layout
        // manager is ever set, so nothing is stored; a failed cast or lookup is swallowed, so
        // pausing itself never fails.
        try {
            if (this.recyclerView != null && this.recyclerView.getLayoutManager() != null) {
                int listScrollPos = ((GridLayoutManager) this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                this.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).edit().putInt("fav_scroll_pos", listScrollPos).apply();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * true returns RESULT_OK (-1) with result set to the string true, which MainActivity treats as
     * a request to restart; false returns RESULT_CANCELED (0) with an empty intent. Either way the
     * activity finishes.
     */
    public final void finishWithResult(boolean returnResult) {
        if (returnResult) {
            Intent intent = new Intent();
            intent.putExtra("result", "true");
            this.setResult(-1, intent);
            this.finish();
        } else {
            this.setResult(0, new Intent());
            this.finish();
        }

    }

    /**
     * Loads at most one banner per call. If the entry at index is a BannerAdView, it gets an
     * AdLoadListener carrying index and the same list, and its load starts; otherwise the search
     * jumps ahead by the c5_2.a interval and recurses. An index at or past the list size ends the
     * walk. With an interval of 4 and banners at 3 and 7, index 3 loads the first banner, while
     * index 2 steps to 6 and then 10 and stops without loading.
     */
    public final void loadAdsFrom(int index, List data) {
        if (index < data.size()) {
            Object item = data.get(index);
            if (item instanceof BannerAdView) {
                BannerAdView adView = (BannerAdView) item;
                adView.setAdListener(new AdLoadListener(this, index, data, 0));
                AdRequestBuilder builder = new AdRequestBuilder(0);
                adView.loadAd(new AdRequest(builder));
            } else {
                this.loadAdsFrom(index + c5_2.a(this), data);
            }

        }
    }

    static {
        DEFAULT_STATE = 0;
    }

}
