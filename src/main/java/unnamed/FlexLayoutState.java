/*
 * Mutable holder for the position, offset, scroll and direction values of a layout pass; callers
 * read and write its fields directly.
 */
package unnamed;

public final class FlexLayoutState {
   public int available;
   public int flexLinePosition;
   public boolean isPreLayout;
   public int layoutDirection;
   public int lastScrollDelta;
   public boolean recycle;
   public int offset;
   public int position;
   public int scrollingOffset;

   @Override
   public String toString() {
      // mItemDirection is always printed as 1 because no field holds it, and isPreLayout and
      // recycle are not printed.
      return "LayoutState{mAvailable=" + this.available + ", mFlexLinePosition=" + this.flexLinePosition + ", mPosition=" + this.position + ", mOffset=" + this.offset + ", mScrollingOffset=" + this.scrollingOffset + ", mLastScrollDelta=" + this.lastScrollDelta + ", mItemDirection=" + 1 + ", mLayoutDirection=" + this.layoutDirection + '}';
   }
}
