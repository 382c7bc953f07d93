package actions;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.imagesearch.ImageAdapter;

import vr.development.animal.wallpapers.hd.HelperActivity;
import vr.development.animal.wallpapers.hd.ImageViewer.LDEV_Glide_ImageSlider;
import vr.development.animal.wallpapers.hd.R;

// The image viewer's dismiss listener: the list behind shows the image last viewed.
// Kind 6: the list of an ImageAdapter; kind 5: HelperActivity's list.
public final class ActionListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public ActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        RecyclerView list = kind == 6 ? ((ImageAdapter) target).recycler : ((HelperActivity) target).recyclerView;
        showLastViewed(list, dialog);
    }

    // Scrolls the list to the image the viewer dialog showed last.
    public static void showLastViewed(RecyclerView list, DialogInterface dialog) {
        ViewPager pager = ((Dialog) dialog).findViewById(R.id.viewer_pager);
        String url = (String) ((LDEV_Glide_ImageSlider) pager.getAdapter()).urls.get(pager.getCurrentItem());
        int index = ImageAdapter.indexOfUrl((ImageAdapter) list.getAdapter(), url);
        if (index >= 0) list.scrollToPosition(index);
    }
}
