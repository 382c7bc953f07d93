package app.imagesearch;

// Kind 11: loads the search grid's banners, starting at the given offset.
public final class AdRequestRunnable implements Runnable {
    public final int offset;
    public final int kind;
    public final SearchFragment fragment;

    public AdRequestRunnable(int offset, int kind, SearchFragment fragment) {
        this.offset = offset;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.requestAdAt(offset, fragment.items);
    }
}
