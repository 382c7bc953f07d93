// Stand-in for the User Messaging Platform (not available here): holds the times of the update requests.
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class z_2 {
    public final AtomicReference<Queue<Long>> f = new AtomicReference<>(new ConcurrentLinkedQueue<>());
}
