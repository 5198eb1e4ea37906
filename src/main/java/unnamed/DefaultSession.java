package unnamed;

public final class DefaultSession extends CourseCalendarSubscriber {
    @Override
    public final void onStart() {
    }

    public DefaultSession(CourseCalendarPresenter courseCalendarPresenter, String str, boolean z) {
        super(courseCalendarPresenter, str, z);
    }
}
