/*
 * Gives an ImageFilterButton a rounded-rectangle outline covering the button's own width and
 * height. Kind 0 derives the corner radius from the smaller side and k; any other kind uses l as
 * the radius directly.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;

public final class RoundOutlineProvider extends ViewOutlineProvider {
   public final int kind;
   public final ImageFilterButton imageButton;

   public RoundOutlineProvider(ImageFilterButton imageButton, int kind) {
      this.kind = kind;
      this.imageButton = imageButton;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      ImageFilterButton imageButton;
      int width;
      int height;
      switch(this.kind) {
      case 0:
         imageButton = this.imageButton;
         width = imageButton.getWidth();
         height = imageButton.getHeight();
         // Traces for a 100 by 60 button: k = 1 gives radius 60 * 1 / 2 = 30, fully rounded ends,
         // and k = 0 gives square corners.
         outline.setRoundRect(0, 0, width, height, (float)Math.min(width, height) * imageButton.k / (float)2);
         break;
      default:
         imageButton = this.imageButton;
         width = imageButton.getWidth();
         height = imageButton.getHeight();
         outline.setRoundRect(0, 0, width, height, imageButton.l);
      }

   }
}
