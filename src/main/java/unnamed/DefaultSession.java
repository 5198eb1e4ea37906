/*
 * Course calendar subscriber that keeps its parent's behaviour except for onStart, which does
 * nothing here.
 */
package unnamed;

public final class DefaultSession extends CourseCalendarSubscriber {
    @Override
    public final void onStart() {
    }

    public DefaultSession(CourseCalendarPresenter courseCalendarPresenter, String courseId, boolean isRefresh) {
        super(courseCalendarPresenter, courseId, isRefresh);
    }
}
