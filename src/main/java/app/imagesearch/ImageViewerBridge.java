/*
 * A single callback object serves several interfaces, and each method casts the one target field
 * to the type it needs. An instance therefore only works for the methods that match what it was
 * built with. The no-argument form holds a CountDownLatch of one that d, e and j release, so any
 * of those outcomes frees a waiting thread. With an ImageAdapter target, onPageSelected keeps the
 * full-screen overlay in step with the image shown; with layout or RecyclerView targets, the other
 * methods measure or remove child views.
 */
package app.imagesearch;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CountDownLatch;

import v1.d1_2;
import v1.g0_2;
import v1.h0_2;

import vr.development.animal.wallpapers.hd.ImageViewer.OnImageChangeListener;
import vr.development.animal.wallpapers.hd.R;

public final class ImageViewerBridge implements OnImageChangeListener, d1_2, w6.e_2, w6.d_2, w6.b_2, e2.b_2 {
    public Object target;

    /**
     * The count is one, so the first call to d, e or j releases waiters and later calls change
     * nothing.
     */
    public ImageViewerBridge() { target = new CountDownLatch(1); }
    public ImageViewerBridge(Object o) { target = o; }
    public ImageViewerBridge(int unused) {}

    @Override
    public e2.a_2 a(String s) {
        z9.g_2.e(s, "fileName");
        return new z1.a_2(((f2.c_2) target).G());
    }

    @Override
    public int b() {
        g0_2 l = (g0_2)target;
        return l.n - l.E();
    }

    @Override
    public int c(View view) {
        // Left edge minus the decoration inset in h0_2.b and the left margin, which gives where
        // the child's occupied space starts.
        return view.getLeft() - ((h0_2)view.getLayoutParams()).b.left
                - ((h0_2)view.getLayoutParams()).leftMargin;
    }

    @Override
    public void d() { ((CountDownLatch)target).countDown(); }
    @Override
    public void e(Object o) { ((CountDownLatch)target).countDown(); }

    @Override
    public View f(int index) { return ((g0_2)target).u(index); }
    @Override
    public int g() { return ((g0_2)target).D(); }

    @Override
    public int h(View view) {
        // Right edge plus the decoration inset and the right margin, the mirror of c().
        return view.getRight() + ((h0_2)view.getLayoutParams()).b.right
                + ((h0_2)view.getLayoutParams()).rightMargin;
    }

    @Override
    public void onPageSelected(int pos) {
        ImageAdapter adapter = (ImageAdapter) target;
        adapter.position = pos;
        FavoritesDbHelper db = new FavoritesDbHelper(adapter.context);
        // isNotSaved returning true means the URL is not a favorite, so it gets the plain
        // ic_favorite icon.
        if (db.isNotSaved((String) adapter.urls.get(pos))) {
            adapter.viewerHelper.setFavIcon(R.drawable.ic_favorite);
        } else {
            adapter.viewerHelper.setFavIcon(R.drawable.ic_favorited);
        }

        // Viewer positions index urls, which holds only images, so the URL is mapped back to its
        // index in items. With items [ad, A, B], position 1 gives B and index 2.
        int index = ImageAdapter.indexOfUrl(adapter, (String) adapter.urls.get(pos));
        ImageItem obj = (ImageItem) adapter.items.get(index);

        adapter.viewerHelper.setUrls(obj);
        adapter.viewerHelper.setFullImageList(adapter.urls);
        adapter.viewerHelper.setCurrentScrollPosition(index);
        adapter.viewerHelper.setIsFromFavorites(adapter.fromFavorites);
        adapter.viewerHelper.hideLoadMore();
    }

    @Override
    public void j(Exception e) { ((CountDownLatch)target).countDown(); }

    public u7.d_2 wrapRequest(u7.d_2 acc) {
        // A u7.j_2 is returned unchanged; anything else is wrapped in a u7.b_2 with the negated
        // value of target.i().
        return (acc instanceof u7.j_2) ? acc : new u7.b_2(-((u7.i) target).i(), acc);
    }

    public void removeChildAt(int index) {
        ViewGroup rv = (RecyclerView) target;
        View view = rv.getChildAt(index);
        // The child's animation is cleared before removal; a null child skips
        // this step, but removeViewAt still runs.
        if (view != null) { view.clearAnimation(); }

        rv.removeViewAt(index);
    }
}
