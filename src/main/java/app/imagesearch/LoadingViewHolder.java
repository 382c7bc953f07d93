package app.imagesearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// The loading row at the end of the grid.
public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
