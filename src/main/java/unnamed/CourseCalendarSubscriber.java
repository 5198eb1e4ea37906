/*
 * Rx subscriber that drives the course calendar screen through one load. onStart logs the start
 * and shows loading. onNext either shows an empty page chosen by the user's role, or shows the
 * events grouped by type. onCompleted and onError close the loading state. A recognised offline
 * error instead shows an offline message whose retry action is built from this subscriber.
 */
package unnamed;

import com.melnofen.android.appkit.exception.AppKitException;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscriber;

public abstract class CourseCalendarSubscriber extends Subscriber {

    /**
     * Kept for callers such as the retry action, which can read it from this subscriber; the
     * methods shown here never read it.
     */
    public final boolean isRefresh;

    public final CourseCalendarPresenter presenter;

    public final String courseId;

    public CourseCalendarSubscriber(CourseCalendarPresenter presenter, String courseId, boolean isRefresh) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.dismissLoading(true, null);
        PerformanceLogUtil.perf("loading_end");
    }

    @Override
    public final void onError(Throwable th) {
        CourseCalendarView courseCalendarView = this.presenter.view;
        // In offline mode the loading view is dismissed without a result flag, and no error is
        // logged.
        if (this.presenter.view.isOfflineModeError(th)) {
            courseCalendarView.dismissLoading();
            courseCalendarView.showOfflineMsg(new CourseCalendarRetryAction(this));
        } else {
            Logr.error("COURSE_CALENDAR", th);
            // The message stays empty unless the error is an AppKitException, so other errors
            // reach dismissLoading with an empty string.
            String message = "";
            if (th instanceof AppKitException) {
                message = th.getMessage();
            }
            boolean handled = false;
            if (th instanceof CommonException) {
                handled = courseCalendarView.handleSpecialError((CommonException) th);
            }
            // A CommonException that handleSpecialError accepts has already been shown, so the
            // generic failure dismissal is skipped.
            if (!handled) {
                courseCalendarView.dismissLoading(false, message);
            }
        }
        PerformanceLogUtil.perf("loading_end");
    }

    @Override
    public final void onNext(Object obj) {
        Response response = (Response) obj;
        // A null response, or one that is not OK to render, leaves the view as it is, still
        // loading until onCompleted or onError.
        if (response != null && response.isOkToRender()) {
            CourseCalendar courseCalendar = (CourseCalendar) response.getResult();
            // The calendar counts as empty unless some event list has entries
            boolean empty = true;
            if (courseCalendar != null && courseCalendar.getEventMap() != null) {
                for (List<DueEvent> events : courseCalendar.getEventMap().values()) {
                    if (!CollectionUtil.isEmpty(events)) {
                        empty = false;
                    }
                }
            }
            if (empty) {
                // A null calendar is logged and treated as a Student calendar, so students see
                // their empty page.
                if (courseCalendar == null) {
                    Logr.error("The calendar can not be null, must contain at least role");
                }
                UserProfile.Role role = courseCalendar == null ? UserProfile.Role.Student : courseCalendar.getRole();
                switch (role) {
                    case Instructor:
                        this.presenter.view.showCourseEmptyInstructPage();
                        return;
                    case Student:
                        this.presenter.view.showCourseEmptyStudentPage();
                        return;
                    // Any role other than Instructor or Student shows no page at all.
                    default:
                        return;
                }
            } else {
                this.presenter.view.showCourseCalendarPage(CourseCalendarSubscriber.buildEventMap(courseCalendar));
            }
        }
    }

    /**
     * Copies the event map into a TreeMap ordered by DueEventTypeComparator, drops types with
     * empty lists and wraps each DueEvent with CourseCalendarModel.create. For example, {A: [], B:
     * [e1, e2]} becomes {B: [model(e1), model(e2)]}. It relies on onNext having checked that the
     * calendar and its event map are non-null.
     */
    private static Map<DueEvent.Type, List<CourseCalendarModel>> buildEventMap(CourseCalendar courseCalendar) {
        TreeMap treeMap = new TreeMap(new DueEvent.DueEventTypeComparator());
        for (Map.Entry<DueEvent.Type, List<DueEvent>> entry : courseCalendar.getEventMap().entrySet()) {
            if (!CollectionUtil.isEmpty(entry.getValue())) {
                ArrayList arrayList = new ArrayList();
                for (DueEvent event : entry.getValue()) {
                    arrayList.add(CourseCalendarModel.create(event));
                }
                treeMap.put(entry.getKey(), arrayList);
            }
        }
        return treeMap;
    }

    @Override
    public void onStart() {
        PerformanceLogUtil.perf("loading_start");
        this.presenter.view.showLoadingProcess();
    }
}
