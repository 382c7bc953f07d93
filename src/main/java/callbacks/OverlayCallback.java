package callbacks;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.imagesearch.FavoritesDbHelper;
import app.imagesearch.ImageAdapter;
import app.imagesearch.ImageItem;
import app.imagesearch.MainPagerAdapter;
import app.imagesearch.SearchFragment;

import vr.development.animal.wallpapers.hd.HelperActivity;
import vr.development.animal.wallpapers.hd.ImageViewer.ImageOverlayView;
import vr.development.animal.wallpapers.hd.ImageViewer.OnImageChangeListener;
import vr.development.animal.wallpapers.hd.R;

// Page changes of a viewer reopened from saved state (kind 22: in HelperActivity's favourites,
// kind 23: in MainActivity's search grid): the overlay follows with the image, its favourite icon
// and its position in the list behind. While the url is not there yet, the restored item stays.
public final class OverlayCallback implements OnImageChangeListener {
    public final Activity activity;
    public final List urls;
    public final ImageOverlayView overlay;
    public final FavoritesDbHelper favorites;
    public final int kind;

    public OverlayCallback(Activity activity, List urls, ImageOverlayView overlay, FavoritesDbHelper favorites, int kind) {
        this.activity = activity;
        this.urls = urls;
        this.overlay = overlay;
        this.favorites = favorites;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int pos) {
        String url = (String) urls.get(pos);
        overlay.setFavIcon(favorites.isNotSaved(url) ? R.drawable.ic_favorite : R.drawable.ic_favorited);
        ImageAdapter list;
        if (kind == 22) {
            list = (ImageAdapter) ((HelperActivity) activity).recyclerView.getAdapter();
        } else {
            SearchFragment fragment = MainPagerAdapter.searchFragment((FragmentActivity) activity);
            list = fragment == null ? null : fragment._imageAdapter;
        }
        int found = list == null ? -1 : ImageAdapter.indexOfUrl(list, url);
        if (found >= 0) {
            overlay.setUrls((ImageItem) list.items.get(found));
        }
        overlay.setCurrentScrollPosition(found >= 0 ? found : pos);
    }
}
