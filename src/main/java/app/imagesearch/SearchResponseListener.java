package app.imagesearch;

import com.android.volley.Response;

// The image API's answer for a page of a query, handed to the search grid (and cached there).
public final class SearchResponseListener implements Response.Listener<String> {
    public int page;
    public String query;
    public SearchFragment fragment;

    @Override
    public final void onResponse(String response) {
        fragment.handleResponse(response, page, query, true);
    }
}
