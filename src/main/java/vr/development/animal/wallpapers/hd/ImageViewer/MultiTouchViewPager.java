/*
 * ViewPager that keeps two-finger gestures away from page swiping. It never intercepts
 * multi-pointer events. While a child holds a disallow-intercept request, dispatch briefly lifts
 * it for such events. requestDisallowInterceptTouchEvent records the child's latest request in
 * disallowIntercept, which dispatchTouchEvent reads. IllegalArgumentExceptions from the base touch
 * handling are swallowed and reported as unhandled.
 */
package vr.development.animal.wallpapers.hd.ImageViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

class MultiTouchViewPager extends ViewPager {
    public boolean allowSwipe = true;
    /**
     * Last value passed to requestDisallowInterceptTouchEvent, normally set by a child that wants
     * to keep the gesture.
     */
    public boolean disallowIntercept;

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(
                new OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        LDEV_Glide_ImageSlider to = (LDEV_Glide_ImageSlider) getAdapter();
                        assert to != null;
                        if (to.instantiateItem(MultiTouchViewPager.this, getCurrentItem()) != null) {
                            to.instantiateItem(MultiTouchViewPager.this, getCurrentItem());
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                    }

                });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Let the pager see multi-touch events even while a child disallows interception
        if (ev.getPointerCount() > 1 && disallowIntercept) {
            // Clears the flag only for this dispatch so the base class consults
            // onInterceptTouchEvent. It then restores true, the value it had, so the child's
            // request still holds for the next event.
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any event with two or more pointers is left to the child.
        if (ev.getPointerCount() > 1) {
            return false;
        }

        try {
            // An IllegalArgumentException from the base class is swallowed and counts as not
            // intercepted.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // Same catch as above; the event is then reported as not consumed.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
        }
        return false;
    }


    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Recording the value lets dispatchTouchEvent tell whether a child has locked
        // interception.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}
