// Stand-in for the User Messaging Platform (not available here): the privacy options form, a plain dialog that closes with no error.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.app.AlertDialog;

public final class l_2 {
    public void a(Activity activity, f8.c_2 onDismissed) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage("The ads in this app are local placeholders: nothing about you is collected or shared.")
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (onDismissed != null) {
                onDismissed.a(null);
            }
        });
        dialog.show();
    }
}
