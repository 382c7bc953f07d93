// Stand-in for the User Messaging Platform (not available here): the consent information update, which succeeds at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import consent.ConsentRequest;

public final class g7_2 implements Runnable {
    private final c_2 client;
    private final Activity activity;
    private final ConsentRequest params;
    private final f8.d_2 onSuccess;
    private final f8.c_2 onFailure;
    private final int kind;

    public g7_2(c_2 client, Activity activity, ConsentRequest params, f8.d_2 onSuccess, f8.c_2 onFailure, int kind) {
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public void run() {
        a3_2 info = (a3_2) client.h.c();
        q_2 source = (q_2) client.e.c();
        source.d.compareAndSet(null, new l_2());
        synchronized (info.d) {
            info.updated = true;
        }
        info.c.c.set(source.d.get());
        onSuccess.b();
    }
}
