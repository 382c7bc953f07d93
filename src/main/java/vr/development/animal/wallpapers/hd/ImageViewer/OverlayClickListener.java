/*
 * Handles clicks on the overlay's four action buttons; the ImageOverlayView constructor fixes each
 * button's action code. Codes 0 and 1 hand off to showCropDialog and startDownload. Code 2 toggles
 * the current image in the favwalls table through FavoritesDbHelper and swaps the favorite icon to
 * match. Any other code builds an about dialog whose Visit button opens pixaUrl.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.internal.measurement.c5_2;

import alert.DialogParams;
import dialog.DialogBuilder;
import app.imagesearch.FavoritesDbHelper;
import app.imagesearch.ImageItem;
import androidx.work.WorkManager;

import vr.development.animal.wallpapers.hd.R;

public final class OverlayClickListener implements View.OnClickListener {

    /**
     * 0 set wallpaper, 1 share, 2 favorite, and any other value the about dialog.
     */
    public final int action;

    public final ImageOverlayView overlay;

    public OverlayClickListener(ImageOverlayView overlay, int action) {
        this.action = action;
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        ImageOverlayView overlay = this.overlay;
        switch (action) {
            case 0:
                ImageOverlayView.showCropDialog(overlay);
                return;
            case 1:
                ImageOverlayView.startDownload(overlay);
                return;
            case 2:
                Context context = overlay.context;
                FavoritesDbHelper db = new FavoritesDbHelper(context);
                // A URL not yet stored is added, and one already stored is removed, so repeated
                // taps alternate between the two branches.
                if (db.isNotSaved(overlay.imageInfo.imageUrl)) {
                    ImageItem item = overlay.imageInfo;
                    String imageUrl = item.imageUrl;
                    String name = item.userName;
                    String pixaurl = item.pixaUrl;

                    SQLiteDatabase writableDb = db.getWritableDatabase();

                    // Each row stores the URL, user name and pixaUrl, the same three fields the
                    // ImageItem carries.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("img_url", imageUrl);
                    contentValues.put("user_name", name);
                    contentValues.put("pixa_url", pixaurl);

                    writableDb.insert("favwalls", null, contentValues);
                    overlay.favButton.setImageResource(R.drawable.ic_favorited);
                    // The helper is closed on both branches before returning.
                    db.close();
                    return;
                }
                SQLiteDatabase writableDb = db.getWritableDatabase();

                String image_url = overlay.imageInfo.imageUrl;

                // Removes every row whose img_url equals the current URL.
                writableDb.delete("favwalls", "img_url=?", new String[]{String.valueOf(image_url)});
                overlay.favButton.setImageResource(R.drawable.ic_favorite);
                // No favorites left: turn off the automatic wallpaper change
                if (db.getFavorites().isEmpty()) {
                    c5_2.b("AutoChangeWallpaper", false, context, "sharedpref");
                    // WorkManager cancels the work enqueued under the unique name AutoChange, if
                    // there is any.
                    WorkManager.getInstance(context).cancelUniqueWork("AutoChange");
                }
                db.close();
                return;
            default:
                // userName appears in both the title and the message. Cancel gets a null listener,
                // so it runs no code of its own.
                DialogBuilder builder = new DialogBuilder(overlay.context, R.style.AlertDialogStyle);
                String title = "Photo by " + overlay.imageInfo.userName;
                DialogParams params = (DialogParams) builder.params;
                params.title = title;
                params.message = "Show more by " + overlay.imageInfo.userName + " at Pixabay.";
                VisitLinkClickListener visitListener = new VisitLinkClickListener(overlay);
                params.positiveText = "Visit";
                params.positiveListener = visitListener;
                params.negativeText = "Cancel";
                params.negativeListener = null;
                builder.build().show();
        }
    }
}
