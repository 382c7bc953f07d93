// Stand-in for the User Messaging Platform (not available here): the consent information; after an update ads may be requested and privacy options are required.
package com.google.android.gms.internal.consent_sdk;

import consent.ConsentRequest;

public final class a3_2 {
    public final c_2 b;
    public final y_2 c = new y_2();
    public final Object d = new Object();
    public final Object e = new Object();
    public final z_2 f = new z_2();
    public boolean g;
    public boolean h;
    public ConsentRequest i;
    boolean updated;

    a3_2(c_2 client) {
        this.b = client;
    }

    public boolean a() {
        synchronized (d) {
            return updated;
        }
    }

    public int b() {
        synchronized (d) {
            return updated ? 3 : 0;
        }
    }

    public boolean c() {
        synchronized (d) {
            return g || updated;
        }
    }
}
