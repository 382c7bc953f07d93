/*
 * On each layout change, realigns the search field's suggestion dropdown with the edit frame. It
 * sets the dropdown's horizontal offset and width from the plate padding, the dropdown background
 * padding and, when the view is iconified by default, the icon width plus text padding.
 */
package app.ui.layout;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import vr.development.animal.wallpapers.hd.R;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public SearchViewLayoutListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0:
                throw null;
            default:
                SearchView searchView = (SearchView) this.target;
                AutoCompleteTextView autoCompleteTextView = searchView.findViewById(R.id.search_src_text);
                View view2 = searchView.findViewById(R.id.search_edit_frame);
                int width = view2.getWidth();
                // Frames of width 0 or 1 are skipped, so nothing is set before the frame is really
                // laid out.
                if (width > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.findViewById(R.id.search_plate).getPaddingLeft();
                    Rect rect = new Rect();
                    int layoutDirection = searchView.getLayoutDirection();
                    boolean isRtl = true;
                    int iconOffset = 0;
                    if (layoutDirection != 1) {
                        isRtl = false;
                    }
                    if (searchView.isIconfiedByDefault()) {
                        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                        iconOffset = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) + dimensionPixelSize;
                    }
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // In RTL the offset is just the negated left background padding. In LTR, with
                    // plate padding 16, background padding 8 and no icon, it is 16 - 8 = 8.
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + iconOffset));
                    // Width covers the frame plus both background paddings and the icon offset,
                    // less the plate padding: a 300 px frame with paddings 8 and 8, no icon and
                    // padding 16 gives 300 + 8 + 8 - 16 = 300.
                    autoCompleteTextView.setDropDownWidth((view2.getWidth() + rect.left + rect.right + iconOffset) - paddingLeft);
                    return;
                }
                return;
        }
    }
}
