/*
 * The contract between the due-dates screen and the code that loads it. The presenter and its
 * subscriber call these methods to move the screen between loading, the calendar page and the
 * empty pages, and to open links, assessments or the unsupported-item dialog.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;

import java.util.List;
import java.util.Map;

/**
 * The due-dates screen as its presenter and subscriber drive it.
 */
public interface CourseCalendarView extends AbstractViewer {
    void showLoadingProcess();

    void dismissLoading();

    void dismissLoading(boolean isAnimate, CharSequence loadingText);

    /**
     * Events arrive grouped by DueEvent.Type, and each key holds its own list of models.
     */
    void showCourseCalendarPage(@NonNull Map<DueEvent.Type, List<CourseCalendarModel>> courseCalendarModelList);

    void showCourseEmptyInstructPage();

    void showCourseEmptyStudentPage();

    void openUrl(@NonNull String uri);

    /**
     * The presenter also keeps its own organization flag, which loadCourseCalendar sets.
     */
    boolean isOrganization();

    void showUnsupportedDialog(@NonNull String courseId, @NonNull String uniqueResourceId);

    void startAssessmentComponent(@NonNull String uri);

    /** Returns true when the view handled the error itself. */
    boolean handleSpecialError(@NonNull CommonException exception);
}
