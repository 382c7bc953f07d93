/*
 * Handles a click in one of two ways chosen by kind: kind 1 sends a view intent for the image
 * site's address, and any other kind dismisses the Dialog held as target.
 */
package app.imagesearch;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Kind 2 closes the given dialog; kind 1 (the credit image) opens the image site.
public final class CloseOrVisitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseOrVisitClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // The holder's item view supplies the Context the activity is started from.
                View itemView = ((CreditViewHolder) target).itemView;
                itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/")));
                return;
            default:
                ((Dialog) target).dismiss();
        }
    }
}
