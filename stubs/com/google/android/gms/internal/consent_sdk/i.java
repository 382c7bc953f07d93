// Stand-in for the User Messaging Platform (not available here): loads a fresh privacy options form into its source.
package com.google.android.gms.internal.consent_sdk;

public final class i implements Runnable {
    private final int kind;
    private final q_2 source;

    public i(int kind, q_2 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        if (kind == 1) {
            source.d.set(new l_2());
        }
    }
}
