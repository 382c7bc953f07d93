/*
 * Feeds a RecyclerView from one mixed list of ImageItem entries, ad views and MessageItem entries.
 * It maps them to view types 1, 2 and 4, and everything else to 0, which builds a loading row.
 * Construction also starts an interstitial load and an in-app review request. ClickHandler reads
 * and resets the click counters and intervals here when an image is tapped. urls, viewerHelper,
 * imageViewer and position hold the full-screen viewer's state, which ClickHandler builds and
 * ImageViewerBridge updates on page changes.
 */
package app.imagesearch;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.wp;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import vr.development.animal.wallpapers.hd.HelperActivity;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageOverlayView;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageViewerLauncher;
import vr.development.animal.wallpapers.hd.R;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, not a copy, so adding or removing entries in it changes what the
     * adapter reports.
     */
    public final List items;
    public final Context context;
    public final RecyclerView recycler;
    /**
     * Number of taps between interstitials; adCounter counts toward it and is reset to 0 when an
     * ad is shown.
     */
    public final int adInterval = 10;
    public wp interstitialAd;
    public int adCounter = 0;
    /**
     * Number of taps before the review prompt is tried; ClickHandler compares reviewCounter
     * against it.
     */
    public final int reviewInterval = 7;
    public int reviewCounter = 0;
    public ReviewInfo reviewInfo;
    public ReviewManager reviewManager;
    /**
     * Holds image URLs only and is rebuilt from items on each tap, so viewer positions index this
     * list rather than items.
     */
    public final ArrayList urls = new ArrayList();
    public ImageOverlayView viewerHelper;
    public final boolean fromFavorites;
    public int position;
    public ImageViewerLauncher imageViewer;

    /**
     * Linear scan for the first ImageItem with an equal URL; non-image entries are skipped, and -1
     * means no match.
     */
    public static int indexOfUrl(ImageAdapter adp, String url) {
        for (int i = 0; i < adp.items.size(); i++) {
            if (adp.items.get(i) instanceof ImageItem && ((ImageItem) adp.items.get(i)).imageUrl.equals(url)) {
                return i;
            }
        }
        return -1;
    }

    public ImageAdapter(ArrayList list, Context context, RecyclerView rv) {
        fromFavorites = false;
        items = list;
        this.context = context;
        recycler = rv;
        loadInterstitial();
        requestInAppReview();
    }

    /**
     * This form marks the adapter as showing favorites; apart from that, both constructors do the
     * same work.
     */
    public ImageAdapter(ArrayList list, HelperActivity ha, RecyclerView rv) {
        fromFavorites = true;
        items = list;
        context = ha;
        recycler = rv;
        loadInterstitial();
        requestInAppReview();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        return -1;
    }

    @Override
    public final int getItemViewType(int position) {
        // These type codes must match onCreateViewHolder(): 1 is an image, 2 an ad, 4 a message, and 0 a loading
        // row.
        Object o = items.get(position);
        if (o instanceof ImageItem) return 1;
        if (o instanceof b5.j_2) return 2;
        if (o instanceof MessageItem) return 4;

        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                ImageViewHolder imgHolder = (ImageViewHolder) holder;
                SimpleDraweeView imageView = imgHolder.image;
                ImageItem item = (ImageItem) items.get(position);
                String url = item.imageUrl;
                // colorRes is a color resource id that is resolved each time the row is bound.
                imgHolder.card.setCardBackgroundColor(context.getResources().getColor(item.colorRes));
                imageView.setImageURI(Uri.parse(url));
                // Each bind creates a new listener that carries this row's URL.
                imageView.setOnClickListener(new ClickHandler(0, this, url));
                break;

            case 2:
                AdViewHolder adHolder = (AdViewHolder) holder;
                b5.j_2 ad = (b5.j_2) items.get(position);
                ViewGroup vg = (ViewGroup) adHolder.itemView;
                // The same ad view object can later be bound to a different holder. It is detached
                // from any old parent first because a View can have only one parent, and the
                // holder is emptied so it never holds two ads.
                if (vg.getChildCount() > 0) {vg.removeAllViews();}
                if (ad.getParent() != null) {((ViewGroup) ad.getParent()).removeView(ad);}
                vg.addView(ad);
                break;

            case 4:
                ErrorViewHolder errorHolder = (ErrorViewHolder) holder;
                TextView error = errorHolder.hint;
                MessageItem messageItem = (MessageItem) items.get(position);

                errorHolder.icon.setImageResource(messageItem.iconRes);
                // The separator flags end each block element with a single line break instead of a
                // blank line.
                errorHolder.title.setText(Html.fromHtml(messageItem.title, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
                error.setText(Html.fromHtml(messageItem.message, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));
                error.setGravity(messageItem.gravity);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // ITEM
                return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false));

            case 2: // ADS
                return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false));

            case 3: // CREDITS
                return new CreditViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.credit_layout, parent, false));

            case 4: // ERROR
                return new ErrorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.error_item, parent, false));

            // Any other type, including the 0 returned by getItemViewType(), gets a loading row.
            default: // LOADING
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_layout, parent, false));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        holder.itemView.clearFocus();
    }

    public final void requestInAppReview() {
        // Uses the application context when there is one and falls back to the given context
        // otherwise.
        Context c = context.getApplicationContext();
        c = (c == null) ? context : c;
        reviewManager = ReviewManagerFactory.create(c);
        reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewTaskListener(this, 0));
    }

    public final void loadInterstitial() {
        b5.g_2 builder = new b5.g_2(0);
        b5.h_2 request = new b5.h_2(builder);
        // The ad unit id comes from the interstitial_id string resource, and the load result goes
        // to an InterstitialLoadCallback holding this adapter.
        n5.a_2.a(context, context.getString(R.string.interstitial_id), request, new InterstitialLoadCallback(this));
    }
}
