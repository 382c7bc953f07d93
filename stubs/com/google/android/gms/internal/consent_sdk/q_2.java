// Stand-in for the User Messaging Platform (not available here): the source of the privacy options form.
package com.google.android.gms.internal.consent_sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class q_2 {
    public final AtomicReference<Object> d = new AtomicReference<>(new l_2());
    public final Executor b = Runnable::run;
}
