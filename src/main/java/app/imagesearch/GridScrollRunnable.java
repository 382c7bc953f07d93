/*
 * A Runnable that, when it runs, moves the search fragment's grid to the stored position.
 */
package app.imagesearch;

// Kind 1: scrolls the search grid to the given position.
public final class GridScrollRunnable implements Runnable {
    public final int target;
    public final int kind;
    public final SearchFragment fragment;

    public GridScrollRunnable(int target, int kind, SearchFragment fragment) {
        this.target = target;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // scrollToPosition jumps straight to the item rather than animating.
        fragment.recyclerView.scrollToPosition(target);
    }
}
