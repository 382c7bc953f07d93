/*
 * Runs one of three startup jobs for MainActivity, picked by the action code given at
 * construction. Action 0 does the main launch work in a fixed order. It logs the ads SDK version
 * and starts the consent information update, then calls initAds if consent already allows it. It
 * then expires the image cache once a day, records the screen size and wires the search box once,
 * and finally builds and loads the banner in the navigation drawer. Action 1 only clears
 * activity.exitPending, and any other value starts MobileAds with an AdInitListener.
 */
package app.imagesearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.d7_2;
import com.google.android.gms.internal.consent_sdk.g7_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.main.AppCallbacks;

import i5.i2_2;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.Executor;

import loader.ImageLoadCallback;

import vr.development.animal.wallpapers.hd.MainActivity;
import vr.development.animal.wallpapers.hd.R;

public final class StartupTask implements Runnable {

    /**
     * Selects the branch in run(): 0 for the full startup sequence, 1 to clear exitPending, and
     * any other value to initialize MobileAds.
     */
    public final int action;
    public final MainActivity activity;

    public StartupTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MainActivity activity = this.activity;
                int flag = MainActivity.INITIAL_FLAG;
                // Nothing runs once the activity is finishing, so a task that runs late does not
                // touch the views or preferences of a closing activity.
                if (!activity.isFinishing()) {
                    b5.r_2 version;
                    // getInstance is called only for its side effect of creating the analytics
                    // instance for this activity, and its return value is dropped.
                    FirebaseAnalytics.getInstance(activity);
                    StringBuilder sb = new StringBuilder();
                    sb.append("Google Mobile Ads SDK Version: ");
                    i2_2.d();
                    // The version string is split on literal dots and needs exactly three parts,
                    // each parsed as an int. A three-number string gives those numbers, while any
                    // other shape or a non-numeric part falls back to 0, 0, 0 for the log line.
                    String[] split = TextUtils.split("24.9.0", "\\.");
                    if (split.length != 3) {
                        version = new b5.r_2(0, 0, 0);
                    } else {
                        try {
                            version = new b5.r_2(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                        } catch (NumberFormatException unused) {
                            version = new b5.r_2(0, 0, 0);
                        }
                    }
                    sb.append(version);
                    Log.d("MyActivity", sb.toString());
                    Context applicationContext = activity.getApplicationContext();
                    // A single ConsentManager is kept in ConsentManager.instance and built on first use
                    // from the application context, so later launches reuse it and its consent information.
                    if (ConsentManager.instance == null) {
                        ConsentManager consentManager = new ConsentManager();
                        consentManager.consentInformation = (a3_2) ((d7_2) com.google.android.gms.internal.consent_sdk.c_2.c(applicationContext).h).c();
                        ConsentManager.instance = consentManager;
                    }
                    ConsentManager manager = ConsentManager.instance;
                    // consentManager keeps the shared instance, which the a() check below reads
                    // through the activity.
                    activity.consentManager = manager;
                    AppCallbacks onConsentDone = new AppCallbacks(9, activity);
                    manager.getClass();
                    // The builder's list gets one test device id before d() builds the debug
                    // settings, and params then carries those settings into the update request.
                    a0.i settingsBuilder = new a0.i(activity, 23);
                    ((ArrayList) settingsBuilder.v).add("ABCDEF012345");
                    f8.a_2 debugSettings = settingsBuilder.d();
                    a9.d_2 paramsBuilder = new a9.d_2(9);
                    paramsBuilder.v = debugSettings;
                    k4.o_2 params = new k4.o_2(paramsBuilder);
                    a3_2 consentInformation = manager.consentInformation;
                    // Both callbacks are given onConsentDone: the success one through ImageLoadCallback along
                    // with the manager and activity, and the failure one by wrapping it directly.
                    ImageLoadCallback onUpdateSuccess = new ImageLoadCallback(manager, activity, onConsentDone, 2);
                    AppCallbacks onUpdateFailure = new AppCallbacks(8, onConsentDone);
                    // The flag g is written while holding the lock object d, and params and a
                    // timestamp are stored on the same object before the request is handed to the
                    // executor.
                    synchronized (consentInformation.d) {
                        consentInformation.g = true;
                    }
                    consentInformation.i = params;
                    ((Queue) consentInformation.f.f.get()).add(Long.valueOf(System.currentTimeMillis()));
                    com.google.android.gms.internal.consent_sdk.c_2 client = consentInformation.b;
                    client.getClass();
                    ((Executor) client.c_3).execute(new g7_2(client, activity, params, onUpdateSuccess, onUpdateFailure, 0));
                    // This check does not wait for that update, so initAds runs here only when a()
                    // already reports true at this moment.
                    if (activity.consentManager.consentInformation.a()) {
                        activity.initAds();
                    }
                    // lastCache is 0 when it was never stored, which takes the else branch and
                    // records the current time as the start of the first day.
                    long lastCache = activity.getSharedPreferences("sharedpref", 0).getLong("lastCache", 0);
                    if (lastCache != 0) {
                        long scaled = 1000 * lastCache;
                        // Values stored in seconds are converted to milliseconds
                        if (lastCache < 1000000000000L) {
                            lastCache = scaled;
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        // A stored time in the future, or one that is not positive, counts as 0
                        // elapsed seconds, so a clock set backwards never triggers an expiry.
                        int elapsedSeconds = (lastCache > currentTimeMillis || lastCache <= 0) ? 0 : Integer.parseInt(String.valueOf((currentTimeMillis - lastCache) / 1000));
                        // 86400 seconds is one day. After that, all of sharedCachePref is cleared
                        // and the day restarts from now.
                        if (elapsedSeconds >= 86400) {
                            activity.getSharedPreferences("sharedCachePref", 0).edit().clear().apply();
                            long currentTimeMillis2 = System.currentTimeMillis();
                            SharedPreferences.Editor edit = activity.getSharedPreferences("sharedpref", 0).edit();
                            edit.putLong("lastCache", currentTimeMillis2);
                            edit.apply();
                        }
                    } else {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        SharedPreferences.Editor edit2 = activity.getSharedPreferences("sharedpref", 0).edit();
                        edit2.putLong("lastCache", currentTimeMillis3);
                        edit2.apply();
                    }
                    // ready gates this block to a single run because it is reset here. Screen
                    // width and height go into sharedpref under AutoWidth and AutoHeight, and the
                    // query listener is attached only if the search view exists.
                    if (activity.ready) {
                        activity.ready = false;
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int screenWidth = displayMetrics.widthPixels;
                        int screenHeight = displayMetrics.heightPixels;
                        c5_2.c("AutoWidth", screenWidth, activity.getApplicationContext(), "sharedpref");
                        c5_2.c("AutoHeight", screenHeight, activity.getApplicationContext(), "sharedpref");
                        SearchView searchView = (SearchView) activity.findViewById(R.id.search_view);
                        if (searchView != null) {
                            searchView.setOnQueryTextListener(new SearchQueryListener(activity, searchView, 23, false));
                        }
                    }
                    b5.i adSize;
                    // The banner container is looked up inside
                    // navigationView.getHeaderView(0).
                    ConstraintLayout adLayout = (ConstraintLayout) activity.navigationView.getHeaderView(0).findViewById(R.id.adlayout);
                    b5.j_2 adView = new b5.j_2(activity);
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(outMetrics);
                    float density = Resources.getSystem().getDisplayMetrics().density;
                    // 300 is scaled by the ratio of the system density to the activity's display
                    // density; when the two densities are equal, widthPixels stays 300.
                    int widthPixels = (int) (((float) 300) * density / outMetrics.density);
                    int heightPixels;
                    b5.i defaultSize = b5.i.i;
                    // A result of -1 from m5.d_2.n selects the fixed size b5.i.k. Any other result
                    // sets a height cap of 15 percent of it, never above 90.
                    int n = m5.d_2.n(activity, 2);
                    if (n == -1) {
                        adSize = b5.i.k;
                    } else {
                        int min = Math.min(90, Math.round(((float) n) * 0.15f));
                        // Heights follow width bands: up to 432 scales 50 per 320 of width, 433 to
                        // 526 is 68, 527 to 632 scales 60 per 468, 633 to 655 is 81, and above 655
                        // scales 90 per 728.
                        if (widthPixels <= 655) {
                            if (widthPixels <= 632) {
                                if (widthPixels <= 526) {
                                    if (widthPixels <= 432) {
                                        heightPixels = Math.round(50.0f * (((float) widthPixels) / 320.0f));
                                    } else {
                                        heightPixels = 68;
                                    }
                                } else {
                                    heightPixels = Math.round(60.0f * (((float) widthPixels) / 468.0f));
                                }
                            } else {
                                heightPixels = 81;
                            }
                        } else {
                            heightPixels = Math.round(((float) widthPixels) / 728.0f * 90.0f);
                        }
                        // The height is clamped to the cap and then raised to at least 50. For
                        // width 300 and n of 400, the height is round(46.875) = 47 and the cap is
                        // 60, so the size is 300 by 50.
                        adSize = new b5.i(widthPixels, Math.max(Math.min(heightPixels, min), 50));
                    }
                    // d is set on whichever size was chosen, fixed or computed, before setAdSize
                    // uses it.
                    adSize.d = true;
                    adView.setAdSize(adSize);
                    adView.setAdUnitId(activity.getString(R.string.small_menu_banner_id));
                    b5.g_2 adRequest = new b5.g_2(0);
                    adView.b(new b5.h_2(adRequest));
                    // The listener receives both the ad view and its container, and this method
                    // never adds the view to adLayout itself.
                    adView.setAdListener(new DrawerAdListener(activity, adView, adLayout));
                    return;
                }
                return;
            case 1:
                this.activity.exitPending = false;
                return;
            default:
                MainActivity activity2 = this.activity;
                int flagValue = MainActivity.INITIAL_FLAG;
                activity2.getClass();
                // Starts the MobileAds SDK; the AdInitListener passed as the completion callback
                // has no effect.
                MobileAds.a(activity2, new AdInitListener());
                return;
        }
    }
}
