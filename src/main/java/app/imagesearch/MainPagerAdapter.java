package app.imagesearch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

// The main screen's pager: one page, the search grid.
public final class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public final Fragment getItem(int position) {
        return new SearchFragment();
    }

    @Override
    public final int getCount() {
        return 1;
    }

    // The search grid the pager of this activity holds, or null before it is attached.
    public static SearchFragment searchFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFragment) return (SearchFragment) fragment;
        }
        return null;
    }
}
