/*
 * A linear layout manager tied to a ViewPager2. It sizes the extra off-screen layout area from the
 * pager's off-screen page limit and refuses requests to scroll a child rectangle into view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends LinearLayoutManager {
   public final ViewPager2 pager;

   public PagerLayoutManager(ViewPager2 pager, Context context) {
      super(context);
      this.pager = pager;
   }

   public final void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
      int space = this.pager.getOffscreenPageLimit();
      // -1 is the pager's default of no set limit, so the inherited calculation is used. Otherwise
      // both ends get limit times page size: a limit of 2 with 1080-pixel pages lays out 2160
      // extra pixels on each side.
      if(space == -1) {
         super.calculateExtraLayoutSpace(state, extraLayoutSpace);
      } else {
         space *= this.pager.getPageSize();
         extraLayoutSpace[1] = space;
         extraLayoutSpace[0] = space;
      }
   }

   public final void onInitializeAccessibilityNodeInfo(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(recycler, state, info);
      this.pager.y.getClass();
   }

   public final boolean performAccessibilityAction(RecyclerView.Recycler recycler, RecyclerView.State state, int action, Bundle args) {
      this.pager.y.getClass();
      return super.performAccessibilityAction(recycler, state, action, args);
   }

   public final boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
      // Returning false means the manager never scrolls to bring a requested or focused child
      // rectangle on screen.
      return false;
   }
}
