// Stand-in for the User Messaging Platform (not available here): ends a retried update, whatever its outcome.
package com.google.android.gms.internal.consent_sdk;

public final class d2_2 implements f8.d_2, f8.c_2 {
    private final a3_2 info;

    public d2_2(a3_2 info) {
        this.info = info;
    }

    @Override
    public void b() {
        synchronized (info.e) {
            info.h = false;
        }
    }

    @Override
    public void a(f8.e_2 formError) {
        synchronized (info.e) {
            info.h = false;
        }
    }
}
