/*
 * Creates a timeline subscriber bound to a course timeline presenter and to an index.
 */
package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;

public final class TimelineSubPresenter extends CourseTimelineSubscriber {
   public final int index;


   /**
    * The presenter goes to the base subscriber, and the index stays fixed for the life of the
    * object.
    */
   public TimelineSubPresenter(CourseTimelineComponentFragmentPresenter presenter, int index) {
      super(presenter);
      this.index = index;
   }

   private final void resetIndex() {
   }

   private final void validateIndex() {
   }

   @Override
   public final void onStart() {
      int index = this.index;
   }
}
