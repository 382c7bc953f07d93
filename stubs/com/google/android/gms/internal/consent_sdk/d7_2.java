// Stand-in for the User Messaging Platform (not available here): holds one object.
package com.google.android.gms.internal.consent_sdk;

public final class d7_2 {
    private final Object value;

    public d7_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
