package app.imagesearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// A banner row; ImageAdapter puts the banner view into its item view when binding view type 2.
public final class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(View itemView) {
        super(itemView);
    }
}
