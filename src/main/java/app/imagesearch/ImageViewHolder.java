/*
 * Looks up the image and card views of a grid cell once; ImageAdapter fills them with an
 * ImageItem's URL and background color for view type 1.
 */
package app.imagesearch;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.animal.wallpapers.hd.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final SimpleDraweeView image;
    public final CardView card;

    public ImageViewHolder(View v) {
        super(v);
        image = v.findViewById(R.id.image_id);
        card = v.findViewById(R.id.myCard);
    }
}
