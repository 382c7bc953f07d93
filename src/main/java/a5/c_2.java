package a5;

import com.android.volley.Response;

import app.imagesearch.SearchFragment;

// The image API's answer for page u of query v, handed to the search grid (and cached there).
public final class c_2 implements Response.Listener<String> {
    public int u;
    public String v;
    public SearchFragment w;

    @Override
    public final void onResponse(String response) {
        w.handleResponse(response, u, v, true);
    }
}
