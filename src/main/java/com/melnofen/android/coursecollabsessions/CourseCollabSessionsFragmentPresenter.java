/*
 * Presenter for a course's collaboration sessions screen. It builds RxJava observables for the
 * session list, a room access change and a session's launch parameters, runs their OnSubscribe
 * work on the io scheduler, and hands each subscription to the inherited subscribe with the result
 * observed on the main thread. onLoadCourseCollabSessionList, onLoadCourseCollabSessionParam,
 * onRoomAccessUpdated and handleError turn results and errors into viewer calls. The last loaded
 * list and the chosen guest link URL are the only mutable state. onSaveStates and onViewPrepared
 * carry that state across view recreation.
 */
package com.melnofen.android.coursecollabsessions;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecollabsessions.adapter.OnItemClickedListener;
import com.melnofen.android.coursecollabsessions.util.CourseCollabSessionsUtil;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseCollabPresenter;
import unnamed.CourseCollabRoomAccessOnSubscribe;
import unnamed.CourseCollabSessionListOnSubscribe;
import unnamed.CourseCollabSessionListSubscriber;
import unnamed.CourseCollabSessionParamOnSubscribe;
import unnamed.CourseCollabSessionsRetryTarget;
import unnamed.SubscriberDispatcher;

public class CourseCollabSessionsFragmentPresenter extends BbPresenter<CourseCollabSessionsViewer, CourseCollabSessionsDataProvider> {

    /**
     * Keys of the map built by onSaveStates and read back by onViewPrepared, so both methods must
     * use the same constants.
     */
    private static final String SAVED_STATE_SESSION_LIST = "saved_state_course_collab_session_list";
    private static final String SAVED_STATE_SESSION_GUEST_LINK_URL = "saved_state_course_collab_session_guest_link_url";
    /**
     * The constructor arguments are final. The course id, role, filter and time range are the
     * defaults reused by onRoomAccessUpdated and onViewPrepared.
     */
    public final Context context;
    public final String courseId;
    public final boolean isInstructor;
    public final int filterType;
    public final long startTime;
    public final long endTime;
    /**
     * Null until a list is loaded or restored. A null value in a restored map makes onViewPrepared
     * fetch again.
     */
    public List<CourseCollabSessionItem> sessionList;
    /**
     * Set only by an item click that is neither LIST_ITEM nor INSTRUCTOR_SETTINGS, and passed to
     * the viewer by saveGuestLinkUrl.
     */
    public String guestLinkUrl;

    public CourseCollabSessionsFragmentPresenter(Context context, CourseCollabSessionsViewer courseCollabSessionsViewer, CourseCollabSessionsDataProvider courseCollabSessionsDataProvider,
                                                 String courseId, boolean isInstructor, int filterType, long startTime, long endTime) {
        super(courseCollabSessionsViewer, courseCollabSessionsDataProvider);
        this.context = context;
        this.courseId = courseId;
        this.isInstructor = isInstructor;
        this.filterType = filterType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    // Reloads the session list after a room access change, or reports a general error when it failed.
    public static void onRoomAccessUpdated(CourseCollabSessionsFragmentPresenter presenter, boolean success) {
        // On success the list is fetched again with the constructor's filter and range, not with
        // any filter passed to fetchCollabOtherSessionsList since then.
        if (success) {
            presenter.fetchCourseCollabSessionList(presenter.courseId, presenter.filterType, presenter.startTime, presenter.endTime, presenter.isInstructor);
            return;
        }
        // On failure, loading is ended and the room access view refreshed before the general error
        // is shown.
        presenter.mViewer.loadingFinished();
        presenter.mViewer.updateCourseCollabRoomAccess();
        presenter.mViewer.showError(new CommonException(CommonError.GENERAL));
    }

    /**
     * The new filter and range are used only for this request and are not stored. The final fields
     * keep the constructor values for later reloads.
     */
    public void fetchCollabOtherSessionsList(int filterType, long startTime, long endTime) {
        fetchCourseCollabSessionList(courseId, filterType, startTime, endTime, isInstructor);
    }

    /**
     * Differs from getCourseCollabSessionList only in passing false as the OnSubscribe flag and in
     * using CourseCollabPresenter as the subscriber. That subscriber also gets the filter and
     * range.
     */
    public void fetchCourseCollabSessionList(String courseId, int filterType, long startTime, long endTime, boolean isInstructor) {
        Observable<List<CourseCollabSessionItem>> courseCollabSessionObservable = Observable.create(new CourseCollabSessionListOnSubscribe(filterType, startTime, endTime, this, courseId, false, isInstructor));
        subscribe(courseCollabSessionObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseCollabPresenter(this, courseId, filterType, startTime, endTime, isInstructor)));
    }

    public void getCourseCollabRoomAccessParam(String courseId, String getRoomAccessParamUrl, boolean isOpen, boolean isInstructor) {
        // The requested open state and URL go to the OnSubscribe. Its Boolean result goes to a
        // SubscriberDispatcher built with code 4 and this presenter.
        Observable<Boolean> courseCollabRoomAccessParamObservable = Observable.create(new CourseCollabRoomAccessOnSubscribe(this, courseId, getRoomAccessParamUrl, isOpen, isInstructor));
        subscribe(courseCollabRoomAccessParamObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberDispatcher(4, this)));
    }

    /**
     * forceRefresh reaches only the subscriber; the OnSubscribe gets true for its flag in every
     * case.
     */
    public void getCourseCollabSessionList(String courseId, int filterType, long startTime, long endTime, boolean isInstructor, boolean forceRefresh) {
        Observable<List<CourseCollabSessionItem>> courseCollabSessionObservable = Observable.create(new CourseCollabSessionListOnSubscribe(filterType, startTime, endTime, this, courseId, true, isInstructor));
        subscribe(courseCollabSessionObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseCollabSessionListSubscriber(filterType, startTime, endTime, this, courseId, forceRefresh, isInstructor)));
    }

    /**
     * onItemClicked passes the item's session id as getSessionParamUrl.
     */
    public void getCourseCollabSessionParam(String courseId, String getSessionParamUrl, boolean isInstructor) {
        Observable<CourseCollabSessionParam> courseCollabSessionParamObservable = Observable.create(new CourseCollabSessionParamOnSubscribe(this, courseId, getSessionParamUrl, isInstructor));
        subscribe(courseCollabSessionParamObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CourseCollabSessionsRetryTarget(this)));
    }

    public String getCourseId() {
        return courseId;
    }

    public void handleError(Throwable throwable, OfflineMsgViewer.RetryAction retryAction) {
        // Offline errors get a retry-capable offline message and are not logged.
        if (this.mViewer.isOfflineModeError(throwable)) {
            this.mViewer.showOfflineMsg(retryAction);
        } else {
            String errorMessage = "";
            if (throwable instanceof CommonException) {
                // When the viewer reports the error as handled, nothing is logged or shown here.
                if (this.mViewer.handleSpecialError((CommonException) throwable, isInstructor)) {
                    return;
                }
                errorMessage = throwable.getMessage();
                Logr.error("CourseCollabSessionsFragmentPresenter", throwable);
            }
            // Only a CommonException sets the message, so any other throwable leaves it empty and
            // shows nothing. A CommonException with an empty message is logged but not shown.
            if (!StringUtil.isEmpty(errorMessage)) {
                this.mViewer.showError(errorMessage);
            }
        }
    }

    /**
     * The url is relative: the school base URL is prepended, so "/path" becomes that base followed
     * by "/path". The literal component name equals COMPONENT_CONTENT_ATTACHMENT_VIEWER_NAME.
     */
    public final void openRwdPage(String url, String title) {
        HashMap object = new HashMap<String, String>();
        object.put("course_id", this.courseId);
        object.put(CourseCollabSessionsModuleList.KEY_TITLE, title);
        object.put(CourseCollabSessionsModuleList.KEY_RWD_URL, CommonUtil.getSchoolBaseUrl() + url);
        object.put(CourseCollabSessionsModuleList.EXTRA_IS_RWD_PAGE, Boolean.TRUE.toString());

        this.mViewer.startComponent("content_attachment_viewer", object);
    }


    public void onItemClicked(CourseCollabSessionsViewData courseCollabSessionsViewData, OnItemClickedListener.Type type) {
        // Any visible snackbar is dismissed before each click is handled.
        BbKitSnackBar.dismiss();
        if (type == OnItemClickedListener.Type.LIST_ITEM) {
            String collabRecordingUrl = courseCollabSessionsViewData.getCourseCollabSessionItem().getCollabRecordingUrl();
            // Without a recording URL, the session is launched instead. The loading dialog is
            // shown before the request, and onLoadCourseCollabSessionParam starts the launch URL.
            if (StringUtil.isEmpty(collabRecordingUrl)) {
                this.mViewer.showLoadingDialog();
                getCourseCollabSessionParam(this.courseId, courseCollabSessionsViewData.getCourseCollabSessionItem().getSessionId(), isInstructor);
            } else {
                openRwdPage(collabRecordingUrl, context.getString(R.string.bb_course_collab_sessions_view_recordings_title));
            }
        } else if (type == OnItemClickedListener.Type.INSTRUCTOR_SETTINGS) {
            openRwdPage(courseCollabSessionsViewData.getCourseCollabSessionItem().getManageSessionsUrl(), context.getString(R.string.bb_course_collab_sessions_manage_sessions));
        } else {
            this.guestLinkUrl = courseCollabSessionsViewData.getCourseCollabSessionItem().getCourseCollabSessionSettingOption().getGuestLinkUrl();
            this.mViewer.showBottomSheetDialog();
        }
    }

    public void onLoadCourseCollabSessionList(List<CourseCollabSessionItem> list) {
        // The list is stored before conversion so that onSaveStates returns what is displayed. The
        // conversion uses the viewer's activity and the course id.
        this.sessionList = list;
        this.mViewer.updateCourseCollabSessionsViewDatas(CourseCollabSessionsUtil.convertToCourseCollabSessionsViewDatas(list, this.mViewer.getActivity(), this.courseId));
    }

    public void onLoadCourseCollabSessionParam(CourseCollabSessionParam courseCollabSessionParam) {
        // A null parameter object starts nothing, and no other viewer call is made here.
        if (courseCollabSessionParam != null) {
            this.mViewer.doStartComponent(courseCollabSessionParam.getLaunchUrl());
        }
    }

    public void onRoomAssesChanges(boolean isRoomOpen, String getRoomAccessParamUrl) {
        // Loading is shown before the request; the failure path of onRoomAccessUpdated ends it.
        BbKitSnackBar.dismiss();
        this.mViewer.showLoading();
        getCourseCollabRoomAccessParam(this.courseId, getRoomAccessParamUrl, isRoomOpen, isInstructor);
    }

    public HashMap<String, Object> onSaveStates() {
        HashMap<String, Object> map = new HashMap<>();
        // The list and URL are stored by reference, and either may be null.
        map.put(SAVED_STATE_SESSION_LIST, this.sessionList);
        map.put(SAVED_STATE_SESSION_GUEST_LINK_URL, this.guestLinkUrl);
        return map;
    }

    public void onViewPrepared(HashMap<String, Object> hashMap) {
        // A null map means a fresh start, so fetch with forceRefresh true. Otherwise the saved
        // state is reused without a request, unless the saved list is null, which is fetched.
        if (hashMap == null) {
            getCourseCollabSessionList(this.courseId, this.filterType, this.startTime, this.endTime, this.isInstructor, true);
        } else {
            this.sessionList = (List<CourseCollabSessionItem>) hashMap.get(SAVED_STATE_SESSION_LIST);
            this.guestLinkUrl = (String) hashMap.get(SAVED_STATE_SESSION_GUEST_LINK_URL);
            if (this.sessionList == null) {
                getCourseCollabSessionList(this.courseId, this.filterType, this.startTime, this.endTime, this.isInstructor, true);
            } else {
                onLoadCourseCollabSessionList(this.sessionList);
            }
        }
        // The title is shown on every path, whether the data was fetched or restored.
        this.mViewer.showTitle();
    }

    public void saveGuestLinkUrl() {
        this.mViewer.saveGuestLinkUrl(this.guestLinkUrl);
    }

    public void showDefaultSnack(Activity activity, View view) {
        // Nothing is shown while a snackbar is already visible, so repeated calls do not stack
        // messages.
        if (!BbKitSnackBar.isSnackBarShown()) {
            BbKitSnackBar.showFullMessage(activity, view, this.context.getString(R.string.bb_course_collab_sessions_snackbar_message));
            BbKitSnackBar.setSnackBarPrimaryIcon();
        }
    }
}
