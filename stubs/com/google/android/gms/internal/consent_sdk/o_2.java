// Stand-in for the User Messaging Platform (not available here): reports a form error for the privacy options request.
package com.google.android.gms.internal.consent_sdk;

public final class o_2 implements Runnable {
    // code of an invalid operation
    private static final int INVALID_OPERATION = 3;

    private final f8.c_2 listener;
    private final int kind;

    public o_2(f8.c_2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        String message;
        switch (kind) {
            case 0:
                message = "No consent information.";
                break;
            case 1:
                message = "Consent information has not been updated yet, or no form is loaded.";
                break;
            case 2:
                message = "The privacy options form is not required.";
                break;
            default:
                message = "The privacy options form is not available.";
                break;
        }
        listener.a(new f8.e_2(INVALID_OPERATION, message));
    }
}
