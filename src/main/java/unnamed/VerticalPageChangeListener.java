/*
 * Keeps a vertical view pager fragment's scroll lock and header state in step with page changes.
 * scrollStateLocked is true while the pager drags or settles, and false once it is idle or a page
 * is selected.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerFragment;

public final class VerticalPageChangeListener implements ViewPager.OnPageChangeListener {
   public final VerticalViewPagerFragment fragment;

   public VerticalPageChangeListener(VerticalViewPagerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      VerticalViewPagerFragment fragment = this.fragment;
      // State 0 is ViewPager's idle state; the dragging and settling states lock.
      if (state == 0) {
         fragment.scrollStateLocked = false;
      } else {
         fragment.scrollStateLocked = true;
      }

   }

   @Override
   public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public final void onPageSelected(int position) {
      VerticalViewPagerFragment fragment = this.fragment;
      // After selection, unlocks and passes the fragment's current header height and shown state
      // to its dispatch methods.
      fragment.scrollStateLocked = false;
      fragment.dispatchScrollableHeaderHeightChanged(fragment.getScrollableBarHeight());
      fragment.dispatchScrollableState(fragment.isShown());
   }
}
