package app.imagesearch;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// The image API request for a page failed: page 1 shows the error message, a later page drops
// the loading row.
public final class SearchErrorListener implements Response.ErrorListener {
    public final int page;
    public final int kind;
    public final SearchFragment fragment;

    public SearchErrorListener(int page, int kind, SearchFragment fragment) {
        this.page = page;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (page == 1) {
            fragment.items.clear();
            fragment.items.add(SearchFragment.errorMessageItem());
        } else if (!fragment.items.isEmpty() && fragment.items.get(fragment.items.size() - 1) instanceof String) {
            fragment.items.remove(fragment.items.size() - 1);
        }
        fragment._imageAdapter.notifyDataSetChanged();
    }
}
