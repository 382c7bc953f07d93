/*
 * Holds a credit row for ImageAdapter and sets a click listener on the credit image that receives
 * this holder, which gives it access to the adapter.
 */
package app.imagesearch;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.animal.wallpapers.hd.R;

public final class CreditViewHolder extends RecyclerView.ViewHolder {

    public final ImageAdapter adapter;

    public CreditViewHolder(ImageAdapter adp, View v) {
        super(v); adapter = adp;
        ImageView creditImage = v.findViewById(R.id.credit_img);
        creditImage.setOnClickListener(new CloseOrVisitClickListener(1, this));
    }
}
