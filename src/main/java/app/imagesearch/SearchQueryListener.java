/*
 * On submit, restarts the search grid at page 1 for the typed query and collapses the search box;
 * text edits are left to the default handling.
 */
package app.imagesearch;

import androidx.appcompat.widget.SearchView;

import vr.development.animal.wallpapers.hd.MainActivity;

// Kind 23: the toolbar's search box; a submitted query replaces the grid with its first page.
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity activity;
    public final SearchView searchView;
    public final int kind;
    public final boolean flag;

    public SearchQueryListener(MainActivity activity, SearchView searchView, int kind, boolean flag) {
        this.activity = activity;
        this.searchView = searchView;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // If the fragment is not attached yet, the query is dropped, but the box still collapses.
        SearchFragment fragment = MainPagerAdapter.searchFragment(activity);
        if (fragment != null) {
            fragment.currentPage = 1;
            fragment.fetchPage(1, query, true);
        }
        searchView.onActionViewCollapsed();
        // Returning true marks the submit as handled.
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
