/*
 * Pager adapter with one page per url: each page is an ImageView tagged with its position, cropped
 * to fill the screen and filled by Glide, and it is removed from the container when the pager
 * drops it.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

// The viewer's pages: one full-screen image each, loaded with Glide.
public final class LDEV_Glide_ImageSlider extends PagerAdapter {
    public final Context context;
    public final List urls;

    public LDEV_Glide_ImageSlider(Context context, List urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public final int getCount() {
        return urls.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page is returned as its own key object, so comparing identity is enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // the pager asks again for a page it already holds while it scrolls
        View page = container.findViewWithTag(position);
        if (page != null) return page;
        ImageView image = new ImageView(context);
        // The tag lets findViewWithTag above find this page again instead of adding a second copy.
        image.setTag(position);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load((String) urls.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Once the view is removed, the next instantiateItem for this position builds the page
        // again.
        container.removeView((View) object);
    }
}
