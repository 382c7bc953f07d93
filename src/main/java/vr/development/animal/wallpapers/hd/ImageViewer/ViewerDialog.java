/*
 * Builds the image viewer as a full-screen Dialog from the ImageViewerLauncher it is given. The
 * constructor fills a ViewPager with the launcher's URLs at its start index and places the
 * launcher's overlay view above the pager. It sends page changes to the launcher's callback and
 * dismissal to its action listener. show() must follow construction, and the back key is taken
 * over so that closing goes through DialogAnimation.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import vr.development.animal.wallpapers.hd.R;

// The viewer's full-screen dialog: the pager of images at the start index, the overlay above it.
public final class ViewerDialog implements DialogInterface.OnKeyListener {
    public final ImageViewerLauncher host;
    public final Dialog dialog;
    public final DialogAnimation animation;
    public final View content;

    public ViewerDialog(ImageViewerLauncher host) {
        this.host = host;
        this.animation = new DialogAnimation(host);
        dialog = new Dialog(host.context, R.style.CustomDStyle);
        dialog.setContentView(R.layout.image_viewer);
        if (host.hideStatusBar && dialog.getWindow() != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        content = dialog.findViewById(R.id.viewer_content);
        ViewPager pager = dialog.findViewById(R.id.viewer_pager);
        pager.setAdapter(new LDEV_Glide_ImageSlider(host.context, host.urls));
        // False jumps straight to startIndex without scrolling past the earlier pages. The
        // listener is added only afterwards, so this jump reports nothing to the callback.
        pager.setCurrentItem(host.startIndex, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                host.callback.onPageSelected(position);
            }
        });
        ((FrameLayout) dialog.findViewById(R.id.viewer_overlay)).addView(host.overlay);
        dialog.setOnKeyListener(this);
        dialog.setOnDismissListener(host.actionListener);
    }

    public final void show() {
        // Reported here because the page listener never saw the start page.
        host.callback.onPageSelected(host.startIndex);
        dialog.show();
        animation.fade(content, false);
    }

    // Back fades the viewer out, then closes it.
    @Override
    public final boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        // Both the down and up edges of back are consumed, so the dialog never cancels itself.
        // Only the up edge starts the fade, once per press.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) animation.fade(content, true);
        return true;
    }
}
