/*
 * Loads the electives for one plan and course and turns them into view items for the fragment.
 * onViewPrepared first checks that all seven arguments are non-empty, sets the title, then either
 * replays a course list restored from saved state or starts fetchElectiveList. The fetch calls the
 * data provider on an IO thread and delivers to the main thread, where the list is kept in
 * courseList for onSaveState and shown. Errors go to handleLoadError, which shows an offline
 * message with a retry or a plain error.
 */
package com.melnofen.android.electivelist;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.electivelist.model.Course;
import com.melnofen.android.electivelist.utils.ElectiveListDataUtil;
import com.melnofen.android.electivelist.viewdata.ElectiveItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlannerElectiveListFragmentPresenter extends BbPresenter<PlannerElectiveListViewer, PlannerElectiveListDataProvider> {

    private static final String TAG = PlannerElectiveListFragmentPresenter.class.getCanonicalName();

    private static final String STATE_COURSE_LIST = "saved_state_course_list";

    /**
     * Kept as an ArrayList so it can go into the serialized state map; stays null until a load
     * delivers an ArrayList.
     */
    private ArrayList<Course> courseList;

    private String courseId;
    private String planId;
    private String title;
    private String planName;
    private String programId;
    private String programName;
    private String programCipCode;

    public PlannerElectiveListFragmentPresenter(PlannerElectiveListViewer viewer, PlannerElectiveListDataProvider dataProvider, String courseId, String planId, String title, String planName, String programId, String programName, String programCipCode) {
        super(viewer, dataProvider);
        this.courseId = courseId;
        this.planId = planId;
        this.title = title;
        this.planName = planName;
        this.programId = programId;
        this.programName = programName;
        this.programCipCode = programCipCode;
    }

    protected void onViewPrepared(HashMap<String, Object> savedStatesMap) {
        // A failed check leaves the screen without a title or list; nothing is fetched.
        if (!hasValidParams()) {
            Logr.error(TAG, "Invalid parameters, courseId = " + courseId + ", planId = " + planId + ", title = "
                    + title + ", planName = " + planName + ", programId = " + programId + ", programName = "
                    + programName + ", programCipCode = " + programCipCode);
            return;
        }

        this.mViewer.showTitle(title);

        // A null map means a fresh start. A restored map without a list fetches the list again,
        // because onElectiveListLoaded ignores null.
        if (savedStatesMap == null || savedStatesMap.get(STATE_COURSE_LIST) == null) {
            fetchElectiveList(planId, courseId);
        } else {
            this.courseList = (ArrayList<Course>) savedStatesMap.get(STATE_COURSE_LIST);
            this.onElectiveListLoaded(this.courseList);
        }
    }

    protected HashMap<String, List<Course>> onSaveState() {
        // The list is stored even when null, and onViewPrepared treats a null entry as a reason to
        // fetch again.
        HashMap<String, List<Course>> savedStateMap = new HashMap();
        savedStateMap.put(STATE_COURSE_LIST, this.courseList);
        return savedStateMap;
    }

    protected void onElectiveListLoaded(List<Course> electives) {
        // A null or empty list leaves the adapter's current items in place; the viewer is not told
        // the list is empty.
        if (!CollectionUtil.isEmpty(electives)) {
            mViewer.updateElectiveItemDatas(ElectiveListDataUtil.convertToElectiveItemDatas(electives, mViewer.getActivity()));
        }
    }

    protected void onItemClicked(ElectiveItemData elective) {
        // Taps on items without a course are ignored; otherwise the course's id string and name
        // open the detail screen.
        if ((elective != null) && (elective.getCourse() != null)) {
            this.mViewer.startCourseDetail(elective.getCourse().getIdStr(), elective.getCourse().getName());
        }
    }

    private boolean hasValidParams() {
        return !StringUtil.isEmpty(this.courseId) && !StringUtil.isEmpty(this.planId)
                && !StringUtil.isEmpty(this.title) && !StringUtil.isEmpty(this.planName)
                && !StringUtil.isEmpty(this.programId) && !StringUtil.isEmpty(this.programName)
                && !StringUtil.isEmpty(this.programCipCode);
    }

    protected void fetchElectiveList(final String planId, final String courseId) {
        // subscribeOn in createElectiveListObservable puts the provider call on an IO thread;
        // observeOn brings the callbacks back to the main thread so they can touch the view.
        createElectiveListObservable(planId, courseId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Course>>() {
            @Override
            public void onStart() {
                mViewer.showLoading();
            }

            @Override
            public void onCompleted() {
                mViewer.loadingFinished();
            }

            @Override
            public void onError(Throwable e) {
                // The retry action reruns this fetch with the same plan and course ids.
                PlannerElectiveListFragmentPresenter.this.handleLoadError(e, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        fetchElectiveList(planId, courseId);
                    }
                });
            }

            @Override
            public void onNext(List<Course> electives) {
                handleElectiveList(electives);
            }

            public void handleElectiveList(List<Course> electives) {
                // Only an ArrayList is kept for saving; any other List is still shown but not
                // saved, so a restored screen would fetch again.
                if (electives instanceof ArrayList<?>) {
                    courseList = (ArrayList<Course>) electives;
                }
                onElectiveListLoaded(electives);
            }
        });
    }

    private Observable<List<Course>> createElectiveListObservable(final String planId, final String courseId) {
        return Observable.create(new Observable.OnSubscribe<List<Course>>() {
            @Override
            public void call(Subscriber<? super List<Course>> subscriber) {
                loadElectives(subscriber);
            }

            public void loadElectives(Subscriber<? super List<Course>> subscriber) {
                try {
                    // Runs on the IO scheduler when subscribed; each subscription makes a new
                    // provider call.
                    List<Course> electiveList = getDataProvider().getElectiveList(planId, courseId);
                    subscriber.onNext(electiveList);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private void handleLoadError(Throwable t, OfflineMsgViewer.RetryAction action) {
        // The viewer decides what counts as offline; only that path offers the retry action, while
        // other errors show the CommonException message or an empty string.
        if (this.mViewer.isOfflineModeError(t)) {
            this.mViewer.showOfflineMsg(action);
        } else {
            String error = "";
            if (t instanceof CommonException) {
                error = t.getMessage();
            }
            this.mViewer.showError(error);
        }
        t.printStackTrace();
    }

}
