package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;

/**
 * Receives the terms of a fresh course timeline load: the loading indicator, the timeline update
 * and the retry on failure all come from CourseTimelineSubscriber.
 */
public final class TermsLoadSubscriber extends CourseTimelineSubscriber {
    public TermsLoadSubscriber(CourseTimelineComponentFragmentPresenter presenter) {
        super(presenter);
    }
}
