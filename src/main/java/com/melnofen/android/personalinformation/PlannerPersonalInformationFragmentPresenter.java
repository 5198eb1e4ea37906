/*
 * Loads a user's three personal-information answers (outside commitments, feeling on major,
 * feeling on loan), shows them in swipe selectors, tracks changes and saves them. Once the view is
 * prepared, it sets the title and button text from the first-run flag and fetches the data on the
 * I/O scheduler. The result comes back on the main thread and fills both the three enum fields and
 * the selectors. Each selection callback replaces one field and enables the bottom button only
 * while no field is UNSPECIFIED. The button then either saves temporarily or commits; both build
 * the payload from the fields on the I/O thread.
 */
package com.melnofen.android.personalinformation;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.personalinformation.data.PersonalInfoData;
import com.melnofen.android.personalinformation.data.PersonalInfoTypes;
import com.melnofen.android.personalinformation.data.UserPreferenceItem;
import com.melnofen.android.personalinformation.util.PersonalInfoViewHelper;
import com.melnofen.android.personalinformation.view.swipeselector.data.SwipeItemData;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlannerPersonalInformationFragmentPresenter extends BbPresenter<PlannerPersonalInformationViewer, PlannerPersonalInfoDataProvider>{

    /**
     * Fixed at construction. It picks the title and button strings, whether the button saves
     * temporarily or commits, and the logger name used for every perf event.
     */
    private boolean isFtue;

    //memory data
    private PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum commitmentsOutsideSchoolType;
    /**
     * These stay null until showPersonalInfo or a selection callback sets them. A null field
     * counts as selected in isAllSelectionMade, but it makes getId() throw in
     * buildPersonalInfoData, which surfaces as GENERAL_ERROR.
     */
    private PersonalInfoTypes.FeelingOnMajorTypeEnum feelingOnMajorType;
    private PersonalInfoTypes.FeelingOnLoanTypeEnum feelingOnLoanType;

    // swipe selector data
    private List<SwipeItemData> commitmentItems;
    private List<SwipeItemData> majorItems;
    private List<SwipeItemData> loanItems;

    /**
     * The swipe lists are built here, so they exist before any fetch result calls the viewer's
     * show methods.
     */
    public PlannerPersonalInformationFragmentPresenter(PlannerPersonalInformationViewer viewer, PlannerPersonalInfoDataProvider dataProvider, boolean isFtue){
        super(viewer,dataProvider);
        this.isFtue = isFtue;
        initSwipeItems();
    }

    /**
     * The null checks make repeat calls no-ops. Each list gets one SwipeItemData per enum
     * constant, in values() order, pairing the string and icon resource ids from
     * PersonalInfoViewHelper. An enum with four constants yields a four-item list whose index
     * matches the constant's ordinal.
     */
    private void initSwipeItems(){
        if(this.commitmentItems == null){
            this.commitmentItems = new ArrayList<>();
            for (int i = 0;i < PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum.values().length;i++){
                PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum type =  PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum.values()[i];
                commitmentItems.add(new SwipeItemData(PersonalInfoViewHelper.getStringResIdFromCommitmentsType(type),
                        PersonalInfoViewHelper.getIconResIdFromCommitmentType(type)));
            }
        }

        if(this.majorItems == null){
            this.majorItems = new ArrayList<>();
            for (int i = 0;i < PersonalInfoTypes.FeelingOnMajorTypeEnum.values().length;i++){
                PersonalInfoTypes.FeelingOnMajorTypeEnum type =  PersonalInfoTypes.FeelingOnMajorTypeEnum.values()[i];
                majorItems.add(new SwipeItemData(PersonalInfoViewHelper.getStringResIdFromMajorType(type),
                        PersonalInfoViewHelper.getIconResIdFromMajorType(type)));
            }
        }

        if(this.loanItems == null){
            this.loanItems = new ArrayList<>();
            for (int i = 0;i < PersonalInfoTypes.FeelingOnLoanTypeEnum.values().length;i++){
                PersonalInfoTypes.FeelingOnLoanTypeEnum type =  PersonalInfoTypes.FeelingOnLoanTypeEnum.values()[i];
                loanItems.add(new SwipeItemData(PersonalInfoViewHelper.getStringResIdFromLoanType(type),
                        PersonalInfoViewHelper.getIconResIdFromLoanType(type)));
            }
        }
    }

    /**
     * The title and button text are each chosen by isFtue. The fetch starts only after initView,
     * so the loading UI appears on an initialised view.
     */
    protected void onViewPrepared(){
        mViewer.initView(
                isFtue ?
                        mViewer.getString(R.string.bbplanner_personal_information_ftue_title):
                        mViewer.getString(R.string.bbplanner_personal_information_setting_title),
                isFtue ?
                        mViewer.getString(R.string.bbplanner_personal_information_ftue_button_text):
                        mViewer.getString(R.string.bbplanner_personal_information_setting_button_text));

        fetchPersonalInfoData();
    }



    /**
     * The viewer reports an enum id, which fromId maps back to the constant. The button animates
     * with a transition because the change comes from the user.
     */
    protected void onCommitmentsOutSchoolSelected(int type){
        this.commitmentsOutsideSchoolType = PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum.fromId(type);
        mViewer.doButtonAnimation(isAllSelectionMade(),true);
    }

    protected void onFeelingMajorSelected(int type){
        this.feelingOnMajorType = PersonalInfoTypes.FeelingOnMajorTypeEnum.fromId(type);
        mViewer.doButtonAnimation(isAllSelectionMade(),true);
    }

    protected void onFeelingLoanSelected(int type){
        this.feelingOnLoanType = PersonalInfoTypes.FeelingOnLoanTypeEnum.fromId(type);
        mViewer.doButtonAnimation(isAllSelectionMade(),true);
    }


    /**
     * First-run mode only stores the answers temporarily. Otherwise they are committed, with
     * loading UI and save perf logging.
     */
    protected void onBottomButtonClicked(){
        if(this.isFtue){
            onSavePersonalInfoTemporallyClicked();
        }else{
            onCommitPersonalInfoClicked();
        }
    }

    /**
     * Null data returns before showViews, so the views and fields are left unchanged. A missing
     * preference item becomes UNSPECIFIED, so that selector gets UNSPECIFIED's id as its default.
     * The final button update has no transition because it reflects loaded state, not a user
     * action.
     */
    private void showPersonalInfo(PersonalInfoData personalInfo){
        if(personalInfo == null) return;
        mViewer.showViews();
        this.commitmentsOutsideSchoolType =personalInfo.getCommitmentsOutsideSchool() == null ?
                PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum.UNSPECIFIED :
                PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum.fromId(personalInfo.getCommitmentsOutsideSchool().getPreferenceItemId());
        mViewer.showCommitmentsOutsideSchool(commitmentItems, this.commitmentsOutsideSchoolType.getId());

        //show feeling on major
        this.feelingOnMajorType = personalInfo.getFeelingOnMajor() == null ?
                PersonalInfoTypes.FeelingOnMajorTypeEnum.UNSPECIFIED:
                PersonalInfoTypes.FeelingOnMajorTypeEnum.fromId(personalInfo.getFeelingOnMajor().getPreferenceItemId());
        mViewer.showFeelingOnMajor(majorItems, this.feelingOnMajorType.getId());

        //show feeling on loan
        this.feelingOnLoanType = personalInfo.getFeelingOnLoan() == null ?
                PersonalInfoTypes.FeelingOnLoanTypeEnum.UNSPECIFIED:
                PersonalInfoTypes.FeelingOnLoanTypeEnum.fromId(personalInfo.getFeelingOnLoan().getPreferenceItemId());
        mViewer.showFeelingOnLoan(loanItems, this.feelingOnLoanType.getId());

        mViewer.doButtonAnimation(isAllSelectionMade(),false);
    }

    /**
     * This is true only when none of the three fields is UNSPECIFIED. For example, major and loan
     * chosen but commitments still UNSPECIFIED gives false and a disabled button.
     */
    private boolean isAllSelectionMade(){
        return this.commitmentsOutsideSchoolType!= PersonalInfoTypes.CommitmentsOutsideSchoolTypeEnum.UNSPECIFIED
                && this.feelingOnMajorType != PersonalInfoTypes.FeelingOnMajorTypeEnum.UNSPECIFIED
                && this.feelingOnLoanType != PersonalInfoTypes.FeelingOnLoanTypeEnum.UNSPECIFIED;
    }

    /**
     * No loading indicator is shown on this path. A CommonException passes through unchanged and
     * any other exception becomes GENERAL_ERROR. Success is signalled in onCompleted, and the
     * emitted value is ignored.
     */
    protected void onSavePersonalInfoTemporallyClicked(){
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>(){
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try{
                    getDataProvider().savePersonalInfoTemporally(buildPersonalInfoData());
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }catch (CommonException e){
                    subscriber.onError(e);
                }catch (Exception e){
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                mViewer.savePersonalInfoTemporallySuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                showErrorMessage(throwable);
            }

            @Override
            public void onNext(Boolean contactMe) {
            }
        }));
    }

    /**
     * The save start is logged and loading is shown before the work is subscribed. The commit and
     * payload build run on the I/O scheduler, and the results are handled on the main thread.
     */
    protected void onCommitPersonalInfoClicked(){
        logSaveStart();
        mViewer.showLoading();
        subscribe(Observable.create(new Observable.OnSubscribe<Boolean>(){
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try{
                    getDataProvider().commitPersonalInfo(buildPersonalInfoData());
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }catch (CommonException e){
                    subscriber.onError(e);
                }catch (Exception e){
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                // The success action is registered before loadingFinished is called, so it is
                // already in place when loading ends.
                mViewer.setActionAfterLoading(new Runnable() {
                    @Override
                    public void run() {
                        mViewer.commitPersonalInfoSuccess();
                    }
                });
                mViewer.loadingFinished();
                logSaveEnd();
            }

            @Override
            public void onError(Throwable throwable) {
                showErrorMessage(throwable);
                // The save end is logged on both the success path and the error path, so each
                // start log has a matching end.
                logSaveEnd();
            }

            @Override
            public void onNext(Boolean contactMe) {
            }
        }));
    }

    /**
     * Each field is reduced to its enum id inside a new UserPreferenceItem. This runs inside the
     * I/O task, so it reads whatever the fields hold at that moment.
     */
    private PersonalInfoData buildPersonalInfoData(){
        PersonalInfoData data = new PersonalInfoData();
        data.setCommitmentsOutsideSchool(new UserPreferenceItem(commitmentsOutsideSchoolType.getId()));
        data.setFeelingOnMajor(new UserPreferenceItem(feelingOnMajorType.getId()));
        data.setFeelingOnLoan(new UserPreferenceItem(feelingOnLoanType.getId()));
        return data;
    }


    /**
     * The fetch always bypasses the cache (false). onStart runs at subscribe time, so the start
     * log and loading UI come before the I/O work. The subscriber is raw, so onNext casts the
     * emitted item.
     */
    protected void fetchPersonalInfoData(){
        subscribe(createFetchObservable(false).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber(){
            @Override
            public void onCompleted() {
                mViewer.loadingFinished();
                logLoadEnd();
            }

            @Override
            public void onError(Throwable throwable) {
                handleFetchError(throwable, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        // Retry calls this method again, which creates a new subscription and
                        // repeats the start log and loading UI.
                        fetchPersonalInfoData();
                    }
                });
                logLoadEnd();
            }

            @Override
            public void onNext(Object data) {
                handleData((PersonalInfoData)data);
            }

            @Override
            public void onStart() {
                logLoadStart();
                mViewer.showLoading();
            }
        }));
    }


    /**
     * The observable emits exactly one PersonalInfoData and then completes, or it errors.
     * Exceptions are mapped the same way as in the save paths. useCache is passed straight to the
     * data provider.
     */
    private Observable createFetchObservable(final boolean useCache){
        return Observable.create(new Observable.OnSubscribe<PersonalInfoData>() {
            @Override
            public void call(Subscriber<? super PersonalInfoData> subscriber) {
                try{
                    subscriber.onNext(getDataProvider().getPersonalInfoData(useCache));
                    subscriber.onCompleted();
                }catch (CommonException e){
                    subscriber.onError(e);
                }catch (Exception e){
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private void handleData(PersonalInfoData data){
        showPersonalInfo(data);
    }

    /**
     * Only a CommonException's message reaches the user. Any other throwable shows an empty
     * string, and its stack trace is still printed.
     */
    private void showErrorMessage(Throwable throwable){
        String errMsg = throwable instanceof CommonException ? throwable.getMessage() : "";
        throwable.printStackTrace();
        mViewer.showError(errMsg);
    }

    /**
     * An offline error shows the offline message with the given retry action. Any other error gets
     * the same message mapping as showErrorMessage.
     */
    private void handleFetchError(Throwable throwable, OfflineMsgViewer.RetryAction retryAction){
        if(mViewer.isOfflineModeError(throwable)){
            mViewer.showOfflineMsg(retryAction);
        }else{
            String errMsg = throwable instanceof CommonException ? throwable.getMessage() : "";
            mViewer.showError(errMsg);
        }
        throwable.printStackTrace();
    }


    /**
     * The logger name depends on isFtue. The four log methods form two start/end pairs, one for
     * load and one for save.
     */
    private void logLoadStart(){
        mViewer.getLogger(this.isFtue ? "planner_personal_information_ftue" : "planner_personal_information_setting").perf("load_personal_info_start", null);
    }

    private void logLoadEnd(){
        mViewer.getLogger(this.isFtue ? "planner_personal_information_ftue" : "planner_personal_information_setting").perf("load_personal_info_end", null);
    }

    private void logSaveStart(){
        mViewer.getLogger(this.isFtue ? "planner_personal_information_ftue" : "planner_personal_information_setting").perf("save_personal_info_start", null);
    }

    private void logSaveEnd(){
        mViewer.getLogger(this.isFtue ? "planner_personal_information_ftue" : "planner_personal_information_setting").perf("save_personal_info_end", null);
    }

}
