// Stand-in for the Google Mobile Ads SDK (not available here): initialisation and request configuration; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.TestDeviceConfig;

public final class MobileAds {
    private static volatile TestDeviceConfig requestConfiguration;

    private MobileAds() {
    }

    public static void a(Context context, g5.b_2 listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::a);
        }
    }

    public static void b(TestDeviceConfig config) {
        requestConfiguration = config;
    }
}
