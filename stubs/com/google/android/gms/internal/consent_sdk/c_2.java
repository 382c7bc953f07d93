// Stand-in for the User Messaging Platform (not available here): the per-app holder of the form source and the consent information.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    private static c_2 instance;

    private final Context appContext;
    public final d7_2 e;
    public final d7_2 h;
    public final Executor c_3 = Runnable::run;

    private c_2(Context appContext) {
        this.appContext = appContext;
        this.e = new d7_2(new q_2());
        this.h = new d7_2(new a3_2(this));
    }

    public static synchronized c_2 c(Context context) {
        if (instance == null) {
            instance = new c_2(context.getApplicationContext());
        }
        return instance;
    }
}
