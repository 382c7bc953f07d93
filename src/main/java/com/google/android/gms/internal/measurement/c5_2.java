/*
 * Stateless static helpers: banner spacing worked out from the saved column count, a connectivity
 * check, placeholder colours picked by index, one-line SharedPreferences writers and Material
 * colour lookups.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import vr.development.animal.wallpapers.hd.R;

// Small helpers the app's classes share.
public final class c5_2 {
    // rows of images between two banners
    public static final int ROWS_PER_BANNER = 5;
    /**
     * Ten colour resources; n maps the indices 1 to 10 onto slots 0 to 9.
     */
    public static final int[] PLACEHOLDER_COLORS = {R.color.placeholder_1, R.color.placeholder_2, R.color.placeholder_3,
            R.color.placeholder_4, R.color.placeholder_5, R.color.placeholder_6, R.color.placeholder_7,
            R.color.placeholder_8, R.color.placeholder_9, R.color.placeholder_10};

    // Positions from one banner to the next in the grid: whole rows of images, then the banner.
    public static int a(Context context) {
        // Falls back to 2 columns when no spanCount has been saved.
        int spanCount = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("spanCount", 2);
        // For example, 3 columns gives 3 * 5 + 1 = 16 positions per cycle: 15 images and one
        // banner.
        return spanCount * ROWS_PER_BANNER + 1;
    }

    // Whether the device is online.
    public static boolean h(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service gives null info, which counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The placeholder colour resource for index 1 to 10.
    public static int n(int index) {
        // Adding 9 before the modulo moves index 1 to slot 0 and index 10 to slot 9; index 11
        // wraps back to slot 0.
        return PLACEHOLDER_COLORS[(index + 9) % 10];
    }

    public static void b(String key, boolean value, Context context, String prefs) {
        // apply writes in the background, so these setters return before the value is on disk.
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void c(String key, int value, Context context, String prefs) {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void d(Context context, String key, String value, String prefs) {
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int m(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int r(float alpha, int base, int overlay) {
        // Draws overlay over base at the given alpha.
        return MaterialColors.layer(base, overlay, alpha);
    }
}
