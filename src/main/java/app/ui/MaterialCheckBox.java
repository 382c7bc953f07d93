/*
 * Checkbox that can tint its button with colours derived from the theme's colorControlActivated,
 * colorOnSurface and colorSurface. The tint list is built lazily on first use and cached in
 * tintList. setUseMaterialThemeColors applies or clears that tint. onAttachedToWindow re-applies
 * it only when the flag is on and no button tint has been set.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.gms.internal.measurement.c5_2;

import androidx.appcompat.widget.AppCompatCheckBox;

import vr.development.animal.wallpapers.hd.R;

public final class MaterialCheckBox extends AppCompatCheckBox {
   /**
    * Each of the four rows pairs by index with colorsArr. ColorStateList uses the first row the
    * view's current state satisfies, and a negative entry requires that state to be absent.
    */
   public static final int[][] STATE_COLORS = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public ColorStateList tintList;
   public boolean useMaterialThemeColors;

   private ColorStateList getMaterialThemeColorsTintList() {
      if(this.tintList == null) {
         int[] colorsArr = new int[STATE_COLORS.length];
         int controlActivatedColor = c5_2.m(this, R.attr.colorControlActivated);
         int onSurfaceColor = c5_2.m(this, R.attr.colorOnSurface);
         int surfaceColor = c5_2.m(this, R.attr.colorSurface);
         // Row 0 combines surfaceColor with controlActivated at weight 1.0. Rows 1 to 3 combine it
         // with onSurface at 0.54, 0.38 and 0.38, each through c5_2.r.
         colorsArr[0] = c5_2.r(1.0F, surfaceColor, controlActivatedColor);
         colorsArr[1] = c5_2.r(0.54F, surfaceColor, onSurfaceColor);
         colorsArr[2] = c5_2.r(0.38F, surfaceColor, onSurfaceColor);
         colorsArr[3] = c5_2.r(0.38F, surfaceColor, onSurfaceColor);
         this.tintList = new ColorStateList(STATE_COLORS, colorsArr);
      }

      return this.tintList;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A tint already set on the button, such as one from XML, is left as is rather than
      // replaced.
      if(this.useMaterialThemeColors && this.getButtonTintList() == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useColors) {
      this.useMaterialThemeColors = useColors;
      if(useColors) {
         this.setButtonTintList(this.getMaterialThemeColorsTintList());
      } else {
         // Passing null removes the button tint; the cached tintList is kept for a later
         // re-enable.
         this.setButtonTintList(null);
      }
   }

   public MaterialCheckBox(Context context, AttributeSet set) {
      super(context, set);
   }
}
