package app.imagesearch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// Asks the search grid for its next page when the user scrolls near the end of what is loaded.
public final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;
    public final GridLayoutManager manager;
    // rows left below the last visible one when the next page is asked for
    public final int visibleThreshold = 5;
    public int previousTotal = 0;
    public boolean loading = true;

    public EndlessScrollListener(SearchFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = manager.getItemCount();
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && dy > 0 && manager.findLastVisibleItemPosition() + visibleThreshold >= total - 1) {
            loading = true;
            fragment.currentPage = fragment.currentPage + 1;
            fragment.fetchPage(fragment.currentPage, fragment.currentSearchQuery, false);
        }
    }
}
