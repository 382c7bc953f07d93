package vr.development.animal.wallpapers.hd.ImageViewer;

// Told which image the full-screen viewer shows, at its start and on each swipe.
public interface OnImageChangeListener {
    void onPageSelected(int position);
}
