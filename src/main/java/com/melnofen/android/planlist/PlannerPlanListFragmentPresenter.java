/*
 * Loads and keeps the plan list of one program for the plan list fragment. onViewPrepared stores
 * and checks the program arguments, shows the title, then either reuses a list restored from saved
 * state or fetches one from the data provider on an IO thread, with the result delivered on the
 * main thread. onSaveState writes the kept list back to the bundle. Item clicks become curriculum
 * navigation using the stored program fields, so onViewPrepared must run before onItemClicked.
 */
package com.melnofen.android.planlist;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.planlist.model.Plan;
import com.melnofen.android.planlist.util.PlanListItemDataUtil;
import com.melnofen.android.planlist.viewdata.PlanListItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The presenter of plan list fragment
 */
public class PlannerPlanListFragmentPresenter extends BbPresenter<PlannerPlanListViewer, PlannerPlanListDataProvider> {
    private static final String TAG = PlannerPlanListFragmentPresenter.class.getCanonicalName();

    // The save state keys
    private final static String SAVE_STATE_PLAN_LIST = "save_state_plan_list";

    // The parameters
    private ArrayList<Plan> planList;
    // The required parameters
    private String programId;
    private String programTitle;
    private String programCipCode;

    public PlannerPlanListFragmentPresenter(PlannerPlanListViewer viewer, PlannerPlanListDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    // When the viewer was prepared.
    protected void onViewPrepared(String programId, String programTitle, String programCipCode, @Nullable Bundle savedInstanceState) {
        // Stored before validation so the error log can show the rejected values.
        this.programId = programId;
        this.programTitle = programTitle;
        this.programCipCode = programCipCode;

        // Any empty argument stops here, leaving no title and no list.
        if (!validateParameters()) {
            return;
        }

        mViewer.showTitle(programTitle);

        // When the savedInstance state exist, get data from this bundle.
        if (savedInstanceState != null) {
            // A bundle without the key yields null, and the list is then fetched again.
            planList = savedInstanceState.getParcelableArrayList(SAVE_STATE_PLAN_LIST);
        }

        // A list kept from an earlier call on this presenter is also reused without fetching.
        if (planList != null) {
            onPlanListLoaded(planList);
        } else {
            getPlanList(programId);
        }
    }

    protected void onSaveState(final Bundle saveInstanceState) {
        if (saveInstanceState != null) {
            // A null planList is written as null, which on restore leads to a fresh fetch.
            saveInstanceState.putParcelableArrayList(SAVE_STATE_PLAN_LIST, planList);
        }
    }

    private boolean validateParameters() {
        if (StringUtil.isEmpty(programId) || StringUtil.isEmpty(programTitle)
                || StringUtil.isEmpty(programCipCode)) {
            Logr.error(TAG, "Component parameters error, mProgramId = " + programId + ", "
                    + "mProgramTitle = " + programTitle + ", mProgramCipCode = " + programCipCode);
            return false;
        }
        return true;
    }

    protected void onItemClicked(final PlanListItemData planListItemData) {
        // A null or empty plan id or name is passed on as "".
        String planId = StringUtil.isEmpty(planListItemData.getPlan().getPlanId()) ? "" : planListItemData.getPlan().getPlanId();
        String planName = StringUtil.isEmpty(planListItemData.getPlan().getName()) ? "" : planListItemData.getPlan().getName();
        mViewer.startCurriculumComponent(planId, planName, programId, programTitle, programCipCode);
    }

    protected void onPlanListLoaded(final List<Plan> planListFetched) {
        if (planListFetched != null) {
            // Only a non-empty ArrayList is kept for saving; an empty list or another List type is
            // shown but not kept, so it is fetched again after restore.
            if (!CollectionUtil.isEmpty(planListFetched) && planListFetched instanceof ArrayList)
                planList = (ArrayList<Plan>) planListFetched;

            mViewer.updatePlanList(PlanListItemDataUtil.convertToPlanListItemDatas(planListFetched));
        }
    }

    // get data
    protected void getPlanList(final String program_id) {
        // Completion calls loadingFinished, while the error path goes to handleFetchError instead.
        mViewer.showLoading();

        Observable planListObservable = fetchPlanListObservable(program_id);
        // observeOn moves onNext, onCompleted and onError to the main thread, so viewer calls
        // happen on the UI thread.
        planListObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object fetchedList) {
                handleListResult((List<Plan>) fetchedList);
            }

            @Override
            public void onCompleted() {
                mViewer.loadingFinished();
            }

            @Override
            public void onError(Throwable throwable) {
                handleFetchError(throwable, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        // Retry subscribes again with the same program id, repeating the whole
                        // load.
                        getPlanList(program_id);
                    }
                });
            }

            private void handleListResult(List<Plan> listFetched) {
                onPlanListLoaded(listFetched);
            }
        });
    }

    private Observable fetchPlanListObservable(final String program_id) {
        // The provider is called only on subscription, once per subscribe, on an IO scheduler
        // thread because of subscribeOn.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                Subscriber<? super List<Plan>> subscriber = (Subscriber<? super List<Plan>>) o;
                emitPlanList(subscriber);
            }

            private void emitPlanList(Subscriber<? super List<Plan>> subscriber) {
                try {
                    // A null list is passed on as is; onPlanListLoaded then ignores it.
                    List<Plan> list = getDataProvider().getPlanList(program_id);
                    subscriber.onNext(list);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    // Any other exception is turned into a general CommonException, so subscribers
                    // only see CommonException errors.
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private void handleFetchError(Throwable throwable, OfflineMsgViewer.RetryAction retryAction) {
        throwable.printStackTrace();
        // Offline errors get an offline message with the retry action; other errors are logged and
        // their message is shown.
        if (mViewer.isOfflineModeError(throwable)) {
            mViewer.showOfflineMsg(retryAction);
        } else {
            Logr.error(TAG, throwable.getMessage());
            mViewer.showError(throwable.getMessage());
        }
    }
}
