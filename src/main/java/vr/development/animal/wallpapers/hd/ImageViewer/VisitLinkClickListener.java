/*
 * Visit-button handler for the about dialog from OverlayClickListener. It sends an ACTION_VIEW
 * intent for the current image's pixaUrl, so whichever app handles that link opens it.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class VisitLinkClickListener implements DialogInterface.OnClickListener {
    public final ImageOverlayView overlay;

    public VisitLinkClickListener(ImageOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ImageOverlayView overlay = this.overlay;
        // Read when the button is pressed, so it follows whatever imageInfo the overlay holds at
        // that moment.
        String link = overlay.imageInfo.pixaUrl;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Context context = overlay.context;
        context.startActivity(intent);
    }
}
