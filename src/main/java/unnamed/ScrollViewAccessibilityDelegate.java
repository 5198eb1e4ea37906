/*
 * Exposes a NestedScrollView to accessibility services as a plain ScrollView. Events and node info
 * report the class name, whether there is anything to scroll and the current offsets, and node
 * info offers scroll actions only in directions that still have room. performAccessibilityAction
 * carries out page-sized scrolls for those actions when the parent delegate has not handled them.
 * Each method casts its host, so this delegate must only be attached to a NestedScrollView.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ScrollView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
   @Override
   public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(host, event);
      NestedScrollView nsvHost = (NestedScrollView)host;
      event.setClassName(ScrollView.class.getName());
      boolean scrollable;
      // A positive scroll range means content is taller than the viewport; a range of 0 reports
      // the view as not scrollable.
      if (nsvHost.getScrollRange() > 0) {
         scrollable = true;
      } else {
         scrollable = false;
      }

      event.setScrollable(scrollable);
      event.setScrollX(nsvHost.getScrollX());
      event.setScrollY(nsvHost.getScrollY());
      AccessibilityRecordCompat.setMaxScrollX(event, nsvHost.getScrollX());
      AccessibilityRecordCompat.setMaxScrollY(event, nsvHost.getScrollRange());
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      super.onInitializeAccessibilityNodeInfo(host, info);
      NestedScrollView nsvHost = (NestedScrollView)host;
      info.setClassName(ScrollView.class.getName());
      // Disabled views, and views with nothing to scroll, get no scroll actions and are not marked
      // scrollable.
      if (nsvHost.isEnabled()) {
         int scrollRange = nsvHost.getScrollRange();
         if (scrollRange > 0) {
            info.setScrollable(true);
            // At scrollY 0 only the forward and down actions are offered, at scrollY equal to the
            // range only backward and up, and in between both pairs.
            if (nsvHost.getScrollY() > 0) {
               info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_BACKWARD);
               info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_UP);
            }

            if (nsvHost.getScrollY() < scrollRange) {
               info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_FORWARD);
               info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SCROLL_DOWN);
            }
         }
      }

   }

   @Override
   public final boolean performAccessibilityAction(View host, int action, Bundle args) {
      if (super.performAccessibilityAction(host, action, args)) {
         return true;
      } else {
         NestedScrollView nsvHost = (NestedScrollView)host;
         if (!nsvHost.isEnabled()) {
            return false;
         } else {
            int viewportHeight = nsvHost.getHeight();
            Rect nsvRect = new Rect();
            boolean useVisibleRect;
            // With no transform and some part on screen, the visible height replaces the full
            // height, so a partly clipped view pages by what is actually shown.
            if (nsvHost.getMatrix().isIdentity() && nsvHost.getGlobalVisibleRect(nsvRect)) {
               useVisibleRect = true;
            } else {
               useVisibleRect = false;
            }

            if (useVisibleRect) {
               viewportHeight = nsvRect.height();
            }

            int targetScrollY;
            switch(action) {
            // These two codes page downward: height 1000 with padding 20 top and 20 bottom gives a
            // page of 960, so at scrollY 100 and range 1500 the target is min(1060, 1500) = 1060,
            // a move of 960.
            case 4096:
            case 16908346:
               viewportHeight -= nsvHost.getPaddingBottom() + nsvHost.getPaddingTop();
               targetScrollY = Math.min(nsvHost.getScrollY() + viewportHeight, nsvHost.getScrollRange());
               if (targetScrollY != nsvHost.getScrollY()) {
                  // The x delta of minus scrollX also returns any horizontal offset to 0; an
                  // action that cannot move the view falls through to return false.
                  nsvHost.smoothScrollBy(0 - nsvHost.getScrollX(), targetScrollY - nsvHost.getScrollY(), 250, true);
                  return true;
               }
               break;
            case 8192:
            case 16908344:
               viewportHeight -= nsvHost.getPaddingBottom() + nsvHost.getPaddingTop();
               // Paging upward is clamped at 0: from scrollY 500 with a 960 page the target is
               // max(-460, 0) = 0, a move of -500.
               targetScrollY = Math.max(nsvHost.getScrollY() - viewportHeight, 0);
               if (targetScrollY != nsvHost.getScrollY()) {
                  nsvHost.smoothScrollBy(0 - nsvHost.getScrollX(), targetScrollY - nsvHost.getScrollY(), 250, true);
                  return true;
               }
            }

            return false;
         }
      }
   }
}
