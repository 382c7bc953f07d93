// Stand-in for the Google Mobile Ads SDK (not available here): an interstitial, a plain full-screen "Ad" that is shown and then dismissed; no network.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import ads.ScreenContentCallback;
import interstitial.FullScreenAd;

public final class wp extends FullScreenAd {
    private ScreenContentCallback callback;

    @Override
    public void b(ScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void c(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setTextSize(32);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.BLACK);
        dialog.setContentView(text);
        dialog.show();
        ScreenContentCallback listener = callback;
        if (listener != null) {
            listener.onShown();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onDismissed();
            }
        });
    }
}
