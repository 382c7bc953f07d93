/*
 * Gives each grid position a span width, reading the entry at that position from a HelperActivity
 * (kind 0) or a SearchFragment. Each call reads items.get(i) directly from the owner, so the
 * lookup always follows the list's current contents.
 */
package app.imagesearch;

import ads.AdItem;

import androidx.recyclerview.widget.GridLayoutManager;

import vr.development.animal.wallpapers.hd.HelperActivity;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup
{

    public final int kind;
    public final Object ob;
    public final int spanCount;

    // Images take a single cell; ads, headers and messages span the full row.
    @Override
    public final int getSpanSize(int i)
    {
        switch(kind)
        {
        case 0:
            Object obj1 = ((HelperActivity)ob).items.get(i);
            // In the HelperActivity list every non-ImageItem takes the whole row. For example,
            // with spanCount 3 an ad returns 3 and an image returns 1.
            if(!(obj1 instanceof ImageItem))
                return spanCount;
            else
                return 1;

        default :
            Object obj = ((SearchFragment)ob).items.get(i);
            // In the search list only AdItem, String and MessageItem fill the row; any other
            // non-image type gets 1 cell, just like an image.
            if(!(obj instanceof ImageItem) && ((obj instanceof AdItem) || (obj instanceof String) || (obj instanceof MessageItem)))
                return spanCount;
            else
                return 1;
        }
    }

    public SpanSizeProvider(int spanCount, int i, Object obj) {
        kind = i;
        ob = obj;
        this.spanCount = spanCount;
    }
}
