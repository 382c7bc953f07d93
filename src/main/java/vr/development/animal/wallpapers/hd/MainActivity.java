/*
 * Hosts the main drawer-and-pager screen, routes drawer choices to HelperActivity, and on launch
 * may reopen a full-screen image viewer from state saved in WALLPAPER_RESTART_PREF. When
 * from_favorites is set, restoration is left to HelperActivity, which is started in favorites mode
 * and reads the saved keys itself. Otherwise onCreate rebuilds the viewer from the saved URL and
 * its ###-joined list. Helper screens are started with request code 233, and an OK result carrying
 * result=true makes this activity restart itself. initAds is guarded so its setup runs at most
 * once.
 */
package vr.development.animal.wallpapers.hd;

import callbacks.OverlayCallback;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.imagesearch.ConsentManager;
import app.imagesearch.FavoritesDbHelper;
import app.imagesearch.ImageItem;
import app.imagesearch.MainPagerAdapter;
import app.imagesearch.StartupTask;

import app.main.AppInitializer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import ads.InitStatusListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import nav.NavListener;

import tasks.MainActionListener;

import vr.development.animal.wallpapers.hd.ImageViewer.ImageOverlayView;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageViewerLauncher;

public class MainActivity extends AppCompatActivity implements NavListener {

    public static final int INITIAL_FLAG;
    public ViewPager viewPager;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public TextView titleView;
    public ConsentManager consentManager;
    public boolean ready = true;
    /**
     * Guards initAds so that repeated or concurrent calls run the setup only once.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Set by the first back press; while it is true, a further back press closes every activity in
     * the task.
     */
    public boolean exitPending = false;


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 matches the request code used in onNavigationItemSelected. -1 is RESULT_OK, which
        // HelperActivity sends only together with result set to true.
        if (requestCode == 233 && resultCode == -1) {
            String result = data.getStringExtra("result");
            if (result != null && result.equalsIgnoreCase("true")) {
                // A fresh instance starts before finishAffinity closes this one and the other
                // activities in the task, giving a full restart of the main screen.
                this.startActivity(new Intent(this, MainActivity.class));
                this.finishAffinity();
            }
        }

    }

    @Override
    public final void onBackPressed() {
        if (this.exitPending) {
            this.finishAffinity();
        } else {
            // The first press only arms exit and shows a hint; StartupTask with mode 1 is posted
            // to run after 2 seconds.
            this.exitPending = true;
            Toast.makeText(this, this.getString(R.string.again_exit), Toast.LENGTH_SHORT).show();
            (new Handler()).postDelayed(new StartupTask(this, 1), 2000L);
        }

    }

    @Override
    public final void onCreate(Bundle saveInstanceState) {
        SharedPreferences prefs = this.getSharedPreferences("WALLPAPER_RESTART_PREF", 0);
        boolean fromFavorites = prefs.getBoolean("from_favorites", false);
        // Any saved image URL suppresses the entry transition, whichever screen will go on to
        // restore it.
        if (prefs.contains("saved_img_url")) {
            this.overridePendingTransition(0, 0);
        }

        AppInitializer.init(this);
        this.getWindow().setFlags(1024, 1024);
        this.getWindow().addFlags(67108864);
        this.getWindow().addFlags(134217728);
        this.getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        this.getWindow().getDecorView().setSystemUiVisibility(4098);

        super.onCreate(saveInstanceState);
        // Favorites restores are handed off: HelperActivity opens in favorites mode and reads the
        // saved keys. It is started without a request code, so its result never reaches
        // onActivityResult.
        if (fromFavorites) {
            Intent hptoFavoIntent = new Intent(this, HelperActivity.class);
            hptoFavoIntent.putExtra("toWhere", "toFavorite");
            this.startActivity(hptoFavoIntent);
        }

        try {
            // Constructing and immediately destroying a WebView loads WebView's code during
            // startup; any failure is only logged.
            WebView warmUpWebView = new WebView(this);
            warmUpWebView.destroy();
        } catch (Exception e) {
            Log.w("MyActivity", "WebView warmup failed", e);
        }


        this.setContentView(R.layout.activity_main_drawer);
        Toolbar toolbar = findViewById(R.id.myToolBar);
        this.navigationView = findViewById(R.id.nav_view);
        this.titleView = findViewById(R.id.mytitle_id);

        try {
            // If the font asset cannot be loaded, the title keeps its default typeface.
            Typeface psTypeFace = Typeface.createFromAsset(this.getAssets(), "ps_regular.ttf");
            this.titleView.setTypeface(psTypeFace);
        } catch (Exception ex) {
            Log.e("MyActivity", "Could not load typeface from assets", ex);
        }

        this.titleView.setText(this.getString(R.string.app_name));
        this.titleView.setTextSize(20.0F);
        this.drawerLayout = findViewById(R.id.drawer_layout);

        this.setSupportActionBar(toolbar);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        this.navigationView.setNavigationItemSelectedListener(this);
        viewPager = (ViewPager) findViewById(R.id.myViewPager);
        this.viewPager.setOffscreenPageLimit(1);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager());
        this.viewPager.setAdapter(mainPagerAdapter);
        // Skipped when from_favorites is set, since HelperActivity handles that restore.
        if (!this.isFinishing() && !fromFavorites) {
            SharedPreferences prefs1 = this.getSharedPreferences("WALLPAPER_RESTART_PREF", 0);
            String savedUrl = prefs1.getString("saved_img_url", null);
            String storedList = prefs1.getString("saved_img_list", null);
            if (savedUrl != null) {
                String savedAuthor = prefs1.getString("saved_user_name", "Unknown");
                String savedPixLink = prefs1.getString("saved_pix_link", "");
                // The saved keys are removed before the viewer is built, so a later launch does
                // not reopen the same image.
                prefs1.edit().remove("saved_img_url").remove("saved_img_list").remove("saved_user_name").remove("saved_pix_link").apply();
                ImageItem clickedItem = new ImageItem(savedUrl, savedAuthor, savedPixLink, 0);

                try {
                    ArrayList<String> fullList = new ArrayList();
                    // The saved list is one string joined by ###, so a###b###c gives three URLs. A
                    // missing or empty list yields a one-entry list holding the saved URL.
                    if (storedList != null && !storedList.isEmpty()) {
                        Collections.addAll(fullList, storedList.split("###"));
                    } else {
                        fullList.add(savedUrl);
                    }

                    ImageOverlayView overlayView = new ImageOverlayView(this);
                    overlayView.setUrls(clickedItem);
                    overlayView.setFullImageList(fullList);
                    FavoritesDbHelper favoritesStore = new FavoritesDbHelper(this);
                    if (!favoritesStore.isNotSaved(savedUrl)) {
                        overlayView.setFavIcon(R.drawable.ic_favorited);
                    } else {
                        overlayView.setFavIcon(R.drawable.ic_favorite);
                    }

                    overlayView.hideLoadMore();
                    // An indexOf result of -1 (URL not in the stored list) falls back to the first
                    // image.
                    int scrollTarget = fullList.indexOf(savedUrl);
                    if (scrollTarget == -1) {
                        scrollTarget = 0;
                    }

                    overlayView.setCurrentScrollPosition(scrollTarget);
                    ImageViewerLauncher launcher = new ImageViewerLauncher(this, fullList);
                    launcher.overlay = overlayView;
                    launcher.startIndex = scrollTarget;
                    launcher.callback = new OverlayCallback(this, fullList, overlayView, favoritesStore, 23);
                    launcher.actionListener = new MainActionListener(this);
                    launcher.loadAds = false;
                    launcher.launch();
                } catch (Exception e) {
                    Log.e("MyActivity", "Failed to restore wallpaper image view", e);
                }
            }
        }

        Handler postInitHandler = new Handler(Looper.getMainLooper());
        // Posted rather than run inline, so StartupTask with mode 0 runs after onCreate has
        // returned.
        postInitHandler.post(new StartupTask(this, 0));
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Every item other than favorites opens the settings screen, and nav_about also asks it to
        // scroll to the bottom. coll_id is always set, because HelperActivity reads it without a
        // null check.
        Intent intent = new Intent(this, HelperActivity.class);
        if (item.getItemId() == R.id.nav_favorites) {
            intent.putExtra("toWhere", "toFavorite");
        } else {
            intent.putExtra("toWhere", "ToSettings");
            intent.putExtra("coll_id", item.getItemId() == R.id.nav_about ? "scrollToBottom" : "");
        }
        // Request code 233 ties the helper's result back to onActivityResult.
        this.startActivityForResult(intent, 233);
        this.drawerLayout.closeDrawers();
        return true;
    }

    public final void initAds() {
        // Init only once
        if (adsInitialized.getAndSet(true)) return;

        final ArrayList<String> testDeviceIds = new ArrayList<>();
        MobileAds.b(new InitStatusListener(testDeviceIds));

        // StartupTask with mode 2 runs on a new background thread, not the main thread.
        new Thread(new StartupTask(this, 2)).start();
    }

    static {
        INITIAL_FLAG = 0;
    }

}
