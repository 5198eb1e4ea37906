/*
 * An RxJava subscriber that carries one load of course announcements into the presenter's viewer.
 * onStart shows the loading state, onNext turns each response into list models or the empty page,
 * and onCompleted or onError end the loading state. Each of these also logs a performance mark.
 * onNext also writes the presenter's createAllowed and forInstructor flags and reads its
 * instructorRole flag.
 */
package com.melnofen.android.bbcourse.announcements;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.CourseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.DecorationModel;
import com.melnofen.android.bbcourse.announcements.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import unnamed.AnnouncementRetryAction;

public final class CourseAnnouncementsSubscriber extends Subscriber {
    public final CourseAnnouncementsFragmentPresenter presenter;
    public final String courseId;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public CourseAnnouncementsSubscriber(CourseAnnouncementsFragmentPresenter presenter, String courseId, boolean firstFlag, boolean secondFlag) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void onError(Throwable t) {
        // Offline errors end loading without a success flag and offer a retry action built around
        // this same subscriber, so a retry can reuse its stored arguments; they are not logged.
        if (this.presenter.viewer.isOfflineModeError(t)) {
            this.presenter.viewer.endLoadingProcess();
            this.presenter.viewer.showOfflineMsg(new AnnouncementRetryAction(this));
        } else if (t == null || !(t instanceof CommonException) || !this.presenter.viewer.handleSpecialError((CommonException) t)) {
            Logr.error("COURSE_ANNOUNCEMENT_ERROR", t);
            this.presenter.viewer.endLoadingProcess(false, t.getMessage());
        }
        // The end mark is logged on every error path, handled or not.
        PerformanceLogUtil.perf("loading_end");
    }

    @Override
    public final void onCompleted() {
        this.presenter.viewer.endLoadingProcess(true, null);
        PerformanceLogUtil.perf("loading_end");
    }

    @Override
    public final void onNext(Object _response) {
        Response<List<Announcement>> response = (Response) _response;
        // A null response, or one not ready to render, is dropped without changing the view;
        // loading stays visible until onCompleted or onError.
        if (response == null || !response.isOkToRender()) {
            return;
        }
        // Each group header is added only once, before the first announcement of that group
        boolean draftHeaderAdded = false;
        boolean outGoingHeaderAdded = false;
        boolean currentHeaderAdded = false;
        boolean expiredHeaderAdded = false;

        // The permissions are refreshed on each emission only when a data provider exists;
        // otherwise the earlier values stay on the presenter.
        if (this.presenter.announcementsDataProvider != null) {
            this.presenter.createAllowed = this.presenter.announcementsDataProvider.allowCreate();
            this.presenter.forInstructor = this.presenter.announcementsDataProvider.isForInstructor();
        }

        List<Announcement> announcements = (List) response.getResult();

        if (CollectionUtil.isEmpty(announcements)) {
            this.presenter.viewer.showAnnouncementsEmptyPage();
        } else {
            List<BaseAnnouncementsModel> announcementsModels = new ArrayList<>();
            for (Announcement item : announcements) {
                // Headers are added only for the instructor role. Draft is tested first, then
                // outgoing, then expired, and anything else counts as current. Each flag allows
                // one header per emission, so items [draft, current, draft] give Draft header,
                // draft, Current header, current, draft. Grouping therefore relies on the server's
                // ordering.
                if (this.presenter.instructorRole) {
                    if (item.isDraft()) {
                        if (!draftHeaderAdded) {
                            announcementsModels.add(DecorationModel.createDecorationModelDraft());
                            draftHeaderAdded = true;
                        }
                    } else if (item.isOutGoing()) {
                        if (!outGoingHeaderAdded) {
                            announcementsModels.add(DecorationModel.createDecorationModelOutGoing());
                            outGoingHeaderAdded = true;
                        }
                    } else if (item.isExpired()) {
                        if (!expiredHeaderAdded) {
                            announcementsModels.add(DecorationModel.createDecorationModelExpired());
                            expiredHeaderAdded = true;
                        }
                    } else if (!currentHeaderAdded) {
                        announcementsModels.add(DecorationModel.createDecorationModelCurrent());
                        currentHeaderAdded = true;
                    }
                }
                // Every announcement becomes exactly one model, whatever the role.
                announcementsModels.add(CourseAnnouncementsModel.createAnnoucementsModel(item));
            }
            this.presenter.viewer.showAnnouncementsNotEmptyPage(announcementsModels);
        }
    }

    @Override
    public final void onStart() {
        this.presenter.viewer.showLoadingProcess();
        PerformanceLogUtil.perf("loading_start");
    }
}
