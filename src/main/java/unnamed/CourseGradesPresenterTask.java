/*
 * Builds the superclass from a grades presenter and course id and replaces its onStart with an
 * empty method.
 */
package unnamed;

import com.melnofen.android.bbcoursegrades.CourseGradesPresenter;

public final class CourseGradesPresenterTask extends CourseGradesSubscriber2 {
    @Override
    public final void onStart() {
    }

    public CourseGradesPresenterTask(CourseGradesPresenter courseGradesPresenter, String courseId) {
        super(courseGradesPresenter, courseId);
    }
}
