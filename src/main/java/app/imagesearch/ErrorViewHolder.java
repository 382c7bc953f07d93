/*
 * Looks up the title, hint and icon views of a message row once, so that ImageAdapter can fill
 * them from a MessageItem when binding view type 4.
 */
package app.imagesearch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.animal.wallpapers.hd.R;

public final class ErrorViewHolder extends RecyclerView.ViewHolder {

    public final TextView title, hint;
    public final ImageView icon;

    public ErrorViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.id_error_title);
        hint = itemView.findViewById(R.id.id_error_hint);
        icon = itemView.findViewById(R.id.img_error);
    }
}
