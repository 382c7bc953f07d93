// Stand-in for the User Messaging Platform (not available here): holds the loaded form once an update has succeeded.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.atomic.AtomicReference;

public final class y_2 {
    public final AtomicReference<Object> c = new AtomicReference<>();
}
