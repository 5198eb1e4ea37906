/*
 * Loads the program list from the data provider on the io scheduler and hands the converted rows
 * to the viewer on the main thread, keeping the chosen sort type across instance state.
 * getProgramList runs a first load with the provider's refresh flag set to true whatever refresh
 * is. When refresh is true it also shows loading, and on completion fetchProgramList loads again
 * with the flag false and then hides loading. Each emitted list goes through onProgramListLoaded,
 * and every error goes through handleError, which offers a retry. Start and end perf markers of a
 * load are logged through the viewer's logger.
 */
package com.melnofen.android.plannerprogramlist;

import android.os.Bundle;
import android.support.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.plannerprogramlist.data.ProgramList;
import com.melnofen.android.plannerprogramlist.data.SortType;
import com.melnofen.android.plannerprogramlist.util.PlannerProgramListUIDataUtil;
import com.melnofen.android.plannerprogramlist.viewdata.ProgramListItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlannerProgramListPresenter extends BbPresenter<PlannerProgramListViewer, PlannerProgramListDataProvider> {

    /**
     * Set by the fragment before each load with a new sort and read by onProgramListLoaded; it
     * stays null until set or restored.
     */
    private SortType selectedSortType;

    public PlannerProgramListPresenter(PlannerProgramListViewer viewer, PlannerProgramListDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    protected void init(Bundle state) {
        if (state == null) {
            mViewer.updateTitle();
        }
    }

    /**
     * The key must match the one onSaveState writes; a bundle without that key sets the field to
     * null.
     */
    protected void onRestoreState(Bundle state) {
        if (state != null) {
            selectedSortType = (SortType) state.getSerializable("saved_status_selected_sort_type");
        }
    }

    protected void onSaveState(Bundle outState) {
        if (outState != null) {
            outState.putSerializable("saved_status_selected_sort_type", selectedSortType);
        }
    }

    protected void OnProgramClicked(ProgramListItemData programListItemData) {
        if (programListItemData != null) {
            mViewer.startDiscovery(programListItemData);
        }
    }


    /**
     * CommonException passes through unchanged. Any other Exception is replaced by a GENERAL_ERROR
     * CommonException, so its own message never reaches handleError.
     */
    private Observable createProgramListObservable(final SortType sortType, final boolean refresh) {
        return Observable.create(new Observable.OnSubscribe<ProgramList>() {
            @Override
            public void call(Subscriber<? super ProgramList> subscriber) {
                try {
                    // load the program list from the data provider
                    ProgramList programList = getDataProvider().getProgramList(sortType, refresh);
                    subscriber.onNext(programList);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io()); // run the data provider call on the io scheduler
    }

    protected void getProgramList(final SortType sortType, final boolean refresh) {
        logLoadStart();
        Subscriber subscriber = new Subscriber() {

            // In RxJava 1, onStart runs on the subscribing thread before the io work starts, so
            // showLoading is called from the caller's thread.
            @Override
            public void onStart() {
                // show loading screen only when refreshing
                if (refresh) {
                    mViewer.showLoading();
                }
            }


            @Override
            public void onNext(Object event) {
                ProgramList programList = (ProgramList) event;
                deliverProgramList(programList);
            }

            @Override
            public void onCompleted() {
                // With refresh, the load is not finished yet: fetchProgramList loads again and
                // logs the end marker itself.
                if (refresh) {
                    fetchProgramList(sortType);
                } else {
                    logLoadEnd();
                }
            }

            @Override
            public void onError(Throwable e) {
                PlannerProgramListPresenter.this.handleError(e, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        // Retry repeats this whole two-stage load with the same arguments.
                        PlannerProgramListPresenter.this.getProgramList(sortType, refresh);
                    }
                });

            }

            public void deliverProgramList(ProgramList programListObj) {
                PlannerProgramListPresenter.this.onProgramListLoaded(programListObj);
            }
        };

        // subscribing runs the code given in create()
        createProgramListObservable(sortType, true).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
    @VisibleForTesting
    protected void fetchProgramList(final SortType sortType) {
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onNext(Object obj) {
                ProgramList programList = (ProgramList) obj;
                deliverProgramList(programList);
            }

            @Override
            public void onCompleted() {
                // loadingFinished is called only here, on the success path of the second stage.
                mViewer.loadingFinished();
                logLoadEnd();
            }

            @Override
            public void onError(Throwable e) {
                PlannerProgramListPresenter.this.handleError(e, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        // A retry after this stage restarts from getProgramList with refresh true
                        // rather than repeating only the second load.
                        PlannerProgramListPresenter.this.getProgramList(sortType, true);
                    }
                });
            }

            public void deliverProgramList(ProgramList programListObj) {
                PlannerProgramListPresenter.this.onProgramListLoaded(programListObj);
            }
        };
        createProgramListObservable(sortType, false).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    protected void onProgramListLoaded(ProgramList programList) {
        if (programList != null) {
            //get ui data
            List<ProgramListItemData> data;
            // Rows are built with the stored selectedSortType, not with the sortType the load was
            // started with.
            data = PlannerProgramListUIDataUtil.convertProgramListItemData(programList, mViewer.getActivity(), selectedSortType);
            // notify UI
            mViewer.updateProgramList(data);
        }
    }
    protected void handleError(Throwable e, OfflineMsgViewer.RetryAction retryAction) {
        // Offline errors get a retry view. Any other error shows its message only for
        // CommonException, and an empty string otherwise.
        if (mViewer.isOfflineModeError(e)) {
            mViewer.showOfflineMsg(retryAction);
        } else {
            // map exceptions to ui messages and create an error view
            String errorMessage = (e instanceof CommonException) ? e.getMessage() : "";
            Logr.debug("bb_planner_program_list", e.getMessage());
            //error message
            mViewer.showError(errorMessage);
        }
        e.printStackTrace();
        // The end marker is logged on every error, so each started load logs exactly one end
        // marker whichever stage fails.
        logLoadEnd();
    }


    private void logLoadStart() {
        Logger logger = mViewer.getLogger("planner_program_list");
        logger.perf("load_program_list_start", null);
    }

    private void logLoadEnd() {
        Logger logger = mViewer.getLogger("planner_program_list");
        logger.perf("load_program_list_end", null);
    }

    protected SortType getSelectedSortType() {
        return selectedSortType;
    }

    protected void setSelectedSortType(SortType selectedSortType) {
        this.selectedSortType = selectedSortType;
    }
}
