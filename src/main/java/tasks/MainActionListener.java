package tasks;

import android.content.DialogInterface;

import actions.ActionListener;
import app.imagesearch.MainPagerAdapter;
import app.imagesearch.SearchFragment;

import vr.development.animal.wallpapers.hd.MainActivity;

// The dismiss listener of the viewer MainActivity reopens: the search grid shows the image last viewed.
public final class MainActionListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        SearchFragment fragment = MainPagerAdapter.searchFragment(activity);
        if (fragment != null && fragment.recyclerView != null) {
            ActionListener.showLastViewed(fragment.recyclerView, dialog);
        }
    }
}
