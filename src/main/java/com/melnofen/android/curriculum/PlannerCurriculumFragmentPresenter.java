/*
 * Loads one curriculum for a plan, turns it into list items for the viewer and maps taps on those
 * items to actions. onViewPrepared checks that all five arguments are non-empty, shows the plan
 * name as the title and calls getCurriculum with the plan id as the curriculum id. getCurriculum
 * loads with forceRefresh true on an io thread and, because showProgress is true, chains into
 * fetchCurriculum, which loads again with forceRefresh false. Each emitted curriculum replaces the
 * list. Errors from either load go to handleError, whose retry restarts the whole chain.
 */
package com.melnofen.android.curriculum;

import android.os.Bundle;
import android.util.Log;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.curriculum.model.Curriculum;
import com.melnofen.android.curriculum.util.CurriculumItemDataUtil;
import com.melnofen.android.curriculum.util.NumFormatUtil;
import com.melnofen.android.curriculum.viewdata.CurriculumItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlannerCurriculumFragmentPresenter
    extends BbPresenter<PlannerCurriculumViewer, PlannerCurriculumDataProvider> {
    private static final String TAG = PlannerCurriculumFragmentPresenter.class.getCanonicalName();

    /**
     * Fixed at construction. planId also serves as the curriculum id, and the program fields are
     * only forwarded to the elective list.
     */
    private String planId;
    private String planName;
    private String programId;
    private String programName;
    private String programCipCode;

    public PlannerCurriculumFragmentPresenter(PlannerCurriculumViewer viewer, PlannerCurriculumDataProvider dataProvider,
                                              String planId, String planName, String programId, String programName,
                                              String programCipCode) {
        super(viewer, dataProvider);

        this.planId = planId;
        this.planName = planName;
        this.programId = programId;
        this.programName = programName;
        this.programCipCode = programCipCode;
    }

    protected void onViewPrepared(Bundle bundle) {
        // Any empty value, including the "" defaults from the fragment, leaves the screen without
        // a title and without a load.
        if (isParamsValid()) {
            mViewer.showTitle(planName);
            getCurriculum(planId, true);
        }
    }

    private boolean isParamsValid() {
        return !StringUtil.isEmpty(planId) && !StringUtil.isEmpty(planName)
                && !StringUtil.isEmpty(programId) && !StringUtil.isEmpty(programName)
                && !StringUtil.isEmpty(programCipCode);
    }

    protected void onCurriculumLoaded(Curriculum curriculum) {
        // A null curriculum is ignored, so the list keeps its previous items.
        if (curriculum != null) {
            // The viewer's activity is passed as the context the conversion needs.
            mViewer.updateCurriculumItemDatas(CurriculumItemDataUtil.convertCurriculumBeanToCurriculumItemDatas(
                    curriculum, mViewer.getActivity()));
        }
    }

    protected void onItemClicked(CurriculumItemData data) {
        if (data != null) {
            switch (data.getCurriculumItemType()) {
                case COURSE:
                    mViewer.startCourseDetail(data.getCourse().getIdStr(), data.getCourse().getName());
                    break;
                case GENERAL_ELECTIVE:
                    // A general elective opens no screen; its credits are formatted with
                    // CREDIT_DECIMAL and shown in a dialog.
                    mViewer.showDialog(NumFormatUtil.formatNumber(data.getCourse().getCredits(),
                            NumFormatUtil.NumType.CREDIT_DECIMAL));
                    break;
                case REQUIRED_ELECTIVE_X_Y:
                    // The course description becomes the elective list's title, and the plan and
                    // program arguments are passed through unchanged.
                    mViewer.startElectiveList(data.getCourse().getIdStr(), planId,
                            data.getCourse().getDescriptionStr(), planName,
                            programId, programName, programCipCode);
                    break;
                default:
                    // Any other item type is only logged.
                    Log.e(TAG, "onItemClicked: Unkown curriculum item type = " + data.getCurriculumItemType());
                    break;
            }
        }
    }

    private Observable loadCurriculum(final String curriculumId, final boolean forceRefresh) {
        // The raw OnSubscribe receives the subscriber as an Object, so call casts it before
        // delegating.
        return Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object object) {
                subscribeCurriculum((Subscriber<Curriculum>) object);
            }

            public void subscribeCurriculum(Subscriber<? super Curriculum> subscriber) {
                try {
                    // subscribeOn makes this blocking provider call run on an io scheduler thread,
                    // not the UI thread.
                    subscriber.onNext(getDataProvider().getCurriculum(curriculumId, forceRefresh));
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    // When showProgress is set, a successful load is followed by fetchCurriculum.
    protected void getCurriculum(final String curriculumId, final boolean showProgress) {
        // Each start is matched by exactly one logLoadEnd: either when a showProgress false load
        // completes, when fetchCurriculum completes, or in handleError on any failure.
        logLoadStart();
        loadCurriculum(curriculumId, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        if (showProgress) {
                            // With showProgress false, the indicator is never shown here and
                            // fetchCurriculum, the only place that hides it, is not reached.
                            mViewer.showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (showProgress) {
                            // The second load starts only after the first one completes, so the
                            // two results arrive in order.
                            fetchCurriculum(curriculumId);
                        } else {
                            logLoadEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, new OfflineMsgViewer.RetryAction() {
                            @Override
                            public void retry() {
                                // Retry always passes true, so it repeats both loads with the
                                // indicator.
                                getCurriculum(curriculumId, true);
                            }
                        });
                    }

                    @Override
                    public void onNext(Object object) {
                        onCurriculumLoaded((Curriculum) object);
                    }
                });
    }

    protected void fetchCurriculum(final String curriculumId) {
        loadCurriculum(curriculumId, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Hides the indicator shown in getCurriculum's onStart, once both loads
                        // have completed.
                        mViewer.loadingFinished();
                        logLoadEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, new OfflineMsgViewer.RetryAction() {
                            @Override
                            public void retry() {
                                getCurriculum(curriculumId, true);
                            }
                        });
                    }

                    @Override
                    public void onNext(Object object) {
                        onCurriculumLoaded((Curriculum) object);
                    }
                });
    }

    /**
     * Logs the failure, then offers a retry only for offline errors; any other error shows its
     * message.
     */
    private void handleError(final Throwable throwable, OfflineMsgViewer.RetryAction retryAction) {
        throwable.printStackTrace();
        Logr.error(TAG, throwable.getMessage());
        if (mViewer.isOfflineModeError(throwable)) {
            mViewer.showOfflineMsg(retryAction);
        } else {
            mViewer.showError(throwable.getMessage());
        }
        // Closes the performance timing opened by logLoadStart.
        logLoadEnd();
    }

    /**
     * Both log helpers use the logger for the component name, so the start and end events share
     * one context.
     */
    private void logLoadStart() {
        Logger logger = mViewer.getLogger(PlannerCurriculumComponent.COMPONENT_NAME);
        logger.perf("load_program_curriculum_start", null);
    }

    private void logLoadEnd() {
        Logger logger = mViewer.getLogger(PlannerCurriculumComponent.COMPONENT_NAME);
        logger.perf("load_program_curriculum_end", null);
    }
}
