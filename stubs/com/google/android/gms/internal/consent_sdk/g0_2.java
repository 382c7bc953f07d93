// Stand-in for the User Messaging Platform (not available here): the main-thread handler and check.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

public final class g0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private g0_2() {
    }

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
