package g0;

import app.imagesearch.SearchFragment;

// Kind 1: scrolls the search grid to the given position.
public final class j_2 implements Runnable {
    public final int target;
    public final int kind;
    public final SearchFragment fragment;

    public j_2(int target, int kind, SearchFragment fragment) {
        this.target = target;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.recyclerView.scrollToPosition(target);
    }
}
