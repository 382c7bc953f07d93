// Stand-in for the Google Mobile Ads SDK (not available here): a banner view, a plain box with the word "Ad"; no network.
package b5;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdEvent;
import ads.AdEventListener;
import ads.AdItem;
import ads.AdRequest;
import ads.AdSize;

public class l_2 extends FrameLayout implements AdItem {
    private AdSize adSize;
    private String adUnitId;
    private AdEventListener listener;

    public l_2(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void b(AdRequest request) {
        int heightDp = (adSize != null && adSize.height > 0) ? adSize.height : 50;
        int heightPx = Math.round(heightDp * getResources().getDisplayMetrics().density);
        TextView box = new TextView(getContext());
        box.setText("Ad");
        box.setGravity(Gravity.CENTER);
        box.setTextSize(16);
        box.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        box.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        removeAllViews();
        addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        // The listener is read when the post runs, so one set just after b() still hears of the load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLoad(new AdEvent());
            }
        });
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
