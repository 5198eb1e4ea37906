/*
 * Loads one term's schedule options and the learner's class preferences through the course
 * service, and shows one pager page per option section. onCreate reads the term from the arguments
 * and registers a handler for both the get and the refresh actions of each request. fetchData
 * sends both requests, and their responses fill the shared fields scheduleOptions, classPreference
 * and sections, which the pager adapter reads when it builds a page. Pages report add, edit and
 * remove taps back here through the listener interfaces, and any resulting update sets dataChanged
 * and stale and then fetches again. onBackKey turns the page shown and dataChanged into the
 * result, and onDestroy unregisters the handlers.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptScheduleOptionObjectData;
import com.melnofen.android.bblearncourses.data.apt.AptScheduleSectionData;
import com.melnofen.android.bblearncourses.data.apt.AptTimelineExtInfoData;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCoursePagerLayerListener;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptEditCurriculumFragment;
import com.melnofen.android.bblearncourses.util.AptCurriculumType;
import com.melnofen.android.bblearncourses.util.AptScheduleOptionSDKDataUtil;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialog;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseAnimatedDialogController;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseModalRemoveCourseHelper;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptCourseModelHandler;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseModalData;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptClassPreferenceData;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.sdk.AptClassPreferenceDataUtil;
import com.melnofen.mobile.models.apt.schedule.PreferenceResponse;
import com.melnofen.mobile.models.apt.schedule.ScheduleOptionResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The schedule options of one term, one page per option (AptScheduleOptionsItemListFragment).
 * It loads the learner's class preferences and the term's schedule options, and passes the
 * pages' add, edit and remove requests on. Leaving the page reports the option shown, and
 * whether anything changed meanwhile, to the course timeline (APT_CLASS_SAVE_SCHEDULE); leaving
 * with nothing to save just closes it.
 */
public class AptScheduleOptionsViewPagerFragmentWithLoading extends ViewPagerFragmentWithLoading
        implements AptCoursePagerLayerListener, AptCourseAnimatedDialogController.UiCourseModalCallbacks {

    /**
     * Argument keys that startScheduleOptionsFragment writes and onCreate reads back.
     */
    private static final String EXTRA_COURSE_TERM_ID = "extra_course_term_id";
    private static final String EXTRA_COURSE_TERM_NAME = "extra_course_term_name";
    private static final String EXTRA_TIMELINE_EXT_INFO_DATA = "extra_timeline_ext_info_data";
    /**
     * Used both as the saved-state key and as a result extra, so the flag survives recreation and
     * reaches the caller.
     */
    private static final String KEY_DATA_CHANGED = "extra_schedule_data_changed";
    /**
     * Result extra that carries the schedule index of the page shown on leaving.
     */
    private static final String KEY_SCHEDULE_IDX = "extra_class_schedule_idx";

    private String termId;
    private String termName;
    private AptTimelineExtInfoData timelineExtInfo;
    private AptCourseService courseService;
    private ScheduleOptionsHandler optionsHandler;
    private PreferenceHandler preferenceHandler;
    private AptScheduleOptionObjectData scheduleOptions;
    private AptClassPreferenceData classPreference;
    /**
     * Sections of the current options, in page order; the pager adapter is handed this list on
     * each data change.
     */
    private final List<AptScheduleSectionData> sections = new ArrayList<>();
    /**
     * Set once a page reports an update or a course is removed. It stops the pager jumping back to
     * the saved option and is sent along with the result.
     */
    private boolean dataChanged;
    /**
     * Starts true, so the first cached options response asks the server again instead of closing
     * the loading view. It is cleared once a response is handled without that refresh.
     */
    private boolean stale = true;
    private AptCourseAnimatedDialogController courseModalController;

    /**
     * Packs the term and timeline info into the arguments and pushes the fragment as a new layer
     * that returns a result.
     */
    public static void startScheduleOptionsFragment(String termId, String termName, AptTimelineExtInfoData timelineExtInfo) {
        AptScheduleOptionsViewPagerFragmentWithLoading fragment = new AptScheduleOptionsViewPagerFragmentWithLoading();
        Bundle args = new Bundle();
        args.putString(EXTRA_COURSE_TERM_ID, termId);
        args.putString(EXTRA_COURSE_TERM_NAME, termName);
        args.putParcelable(EXTRA_TIMELINE_EXT_INFO_DATA, timelineExtInfo);
        fragment.setArguments(args);
        // The course timeline handles the result under APT_EDIT_CLASS.
        NavigationActivityBase.getLayerConductor().addLayerForResult(fragment, FeatureFactoryStudentBase.FeatureRequestCode.APT_EDIT_CLASS.ordinal());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the term fields and timeline info stay null.
        if (args != null) {
            termId = args.getString(EXTRA_COURSE_TERM_ID);
            termName = args.getString(EXTRA_COURSE_TERM_NAME);
            timelineExtInfo = args.getParcelable(EXTRA_TIMELINE_EXT_INFO_DATA);
        }
        // Only dataChanged is restored here; the options and preferences are fetched again.
        if (savedInstanceState != null) {
            dataChanged = savedInstanceState.getBoolean(KEY_DATA_CHANGED);
        }
        courseService = ServiceManagerBase.getInstance().get(AptCourseService.class);
        optionsHandler = new ScheduleOptionsHandler(this);
        preferenceHandler = new PreferenceHandler(this);
        // One handler serves both the get and the refresh action of each kind, so cached and fresh
        // responses take the same path.
        courseService.addHandler(AptCourseServiceCallbackActions.GET_SCHEDULE_OPTIONS_BATCH_BY_ID, optionsHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.REFRESH_SCHEDULE_OPTIONS_BATCH_BY_ID, optionsHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.GET_MY_PREFERENCE, preferenceHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.REFRESH_MY_PREFERENCE, preferenceHandler);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.apt_schedule_options_view_pager, container, false);
        mBbViewPager = (BbViewPager) layout.findViewById(R.id.pager);
        mBaseAdapter = createListPagerAdapter();
        mBbViewPager.setId(getViewPagerId(savedInstanceState));
        mBbViewPager.setAdapter(mBaseAdapter);
        // The remove-course modal, as on the course timeline.
        AptCourseAnimatedDialog courseModalDialog = (AptCourseAnimatedDialog) ((AptAnimatedDialogRoot) layout.findViewById(R.id.apt_add_course_modal_root_layout)).getAptAnimatedDialog();
        courseModalDialog.setCourseModalHelper(new AptCourseModalRemoveCourseHelper(getActivity()));
        // The controller drives the remove modal and calls back through UiCourseModalCallbacks,
        // where a finished removal reloads the options.
        courseModalController = new AptCourseAnimatedDialogController();
        courseModalController.initialize(courseModalDialog, new AptCourseModelHandler(), this);
        return layout;
    }

    @Override
    public void populateHeaderView(View rootView) {
        super.populateHeaderView(rootView);
        // The term name replaces the header title only when it is non-empty; otherwise the base
        // header stays as it is.
        if (StringUtil.isNotEmpty(termName)) {
            ((TextView) rootView.findViewById(R.id.layer_header_title)).setText(termName);
        }
    }

    protected ViewPagerBaseAdapter createListPagerAdapter() {
        // Built on the child fragment manager because the pages are fragments nested inside this
        // one.
        return new AptScheduleOptionsPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read in onCreate.
        outState.putBoolean(KEY_DATA_CHANGED, dataChanged);
    }

    @Override
    public void fetchData() {
        super.fetchData();
        // The preferences are asked first; the options request follows in the same round.
        courseService.getMyPreference(preferenceHandler.getId());
        // The current time is the request code; a refresh started from the cached response reuses
        // it.
        courseService.getScheduleOptionsBatchById(optionsHandler.getId(), termId, System.currentTimeMillis());
    }

    /**
     * The schedule options arrived. Cached options while stale ask the server once more.
     */
    public void handleScheduleOptions(ScheduleOptionResponse response, boolean isFromCache, long requestCode) {
        // A null response skips the update but still reaches the stale check below.
        if (response != null) {
            scheduleOptions = AptScheduleOptionSDKDataUtil.convertSdkScheduleOptionObjectBeanToAptScheduleOptionObjectData(response.getScheduleOptionBean(), getActivity());
            sections.clear();
            // Options without sections leave the list empty, so the pager shows no pages.
            if (CollectionUtil.isNotEmpty(scheduleOptions.getScheduleSections())) {
                sections.addAll(scheduleOptions.getScheduleSections());
            }
            // A cached overview never replaces a preference already held, while a fresh one always
            // does. For example, a preference loaded by GET_MY_PREFERENCE stays when cached
            // options arrive after it.
            if ((classPreference == null || !isFromCache) && response.getPreferenceOverviewBean() != null) {
                classPreference = AptClassPreferenceDataUtil.convertClassPreferenceDataFromSdkClassPreferenceBean(response.getPreferenceOverviewBean());
            }
            notifyListPagerDataChanged();
            // After a change, the user stays on the page they are on rather than being moved to
            // the saved option.
            if (!dataChanged) {
                selectSavedOption();
            }
        }
        // Example: the first cached response arrives while stale is true, so a refresh is sent and
        // loading stays up. The refreshed response is not from cache, so it clears stale and hides
        // loading.
        if (isFromCache && stale) {
            courseService.refreshScheduleOptionsBatchById(optionsHandler.getId(), termId, requestCode);
            return;
        }
        stale = false;
        hideLoadingView(true);
    }

    public void handlePreference(PreferenceResponse response) {
        // A response without an overview keeps the preference already held.
        if (response != null && response.getPreferenceOverviewBean() != null) {
            classPreference = AptClassPreferenceDataUtil.convertClassPreferenceDataFromSdkClassPreferenceBean(response.getPreferenceOverviewBean());
            notifyListPagerDataChanged();
        }
    }

    private void selectSavedOption() {
        // Called from the options response, which can arrive before the view exists or with no
        // options held.
        if (scheduleOptions == null || mBbViewPager == null) {
            return;
        }
        for (int i = 0; i < sections.size(); i++) {
            // Moves, without animation, to the first section whose index matches the saved one;
            // with no match the pager stays where it is.
            if (StringUtil.equals(sections.get(i).getScheduleIdx(), scheduleOptions.getSelectedScheduleIdx())) {
                mBbViewPager.setCurrentItem(i, false);
                break;
            }
        }
    }

    @Override
    protected void notifyListPagerDataChangedImpl() {
        // If the pager has no adapter, a new one is built and attached before the sections are
        // handed over.
        if (mBbViewPager.getAdapter() == null) {
            mBaseAdapter = createListPagerAdapter();
            mBbViewPager.setAdapter(mBaseAdapter);
        }
        mBaseAdapter.dataUpdated(sections);
    }

    @Override
    public View getContentView() {
        return mBbViewPager;
    }

    @Override
    public boolean isWithoutCacheData() {
        // Reports that no data is held while there are no sections.
        return CollectionUtil.isEmpty(sections);
    }

    /**
     * Leaving reports the shown option when it is not the saved one or the options changed.
     */
    @Override
    public boolean onBackKey() {
        // -1 when the pager is missing, so the range check fails and the base back handling runs.
        int position = mBbViewPager == null ? -1 : mBbViewPager.getCurrentItem();
        if (position >= 0 && position < sections.size() && scheduleOptions != null) {
            String shownIdx = sections.get(position).getScheduleIdx();
            // Example: sections "a", "b", "c", saved "b", pager on position 2. The shown index "c"
            // differs, so "c" and the flag are returned. On position 1 with no change, the base
            // handling runs instead.
            if (dataChanged || !StringUtil.equals(shownIdx, scheduleOptions.getSelectedScheduleIdx())) {
                Bundle data = new Bundle();
                data.putString(KEY_SCHEDULE_IDX, shownIdx);
                data.putBoolean(KEY_DATA_CHANGED, dataChanged);
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_CLASS_SAVE_SCHEDULE.ordinal(), data);
                return true;
            }
        }
        return super.onBackKey();
    }

    @Override
    protected void onFragmentResultDelegate(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResultDelegate(requestCode, resultCode, data);
        // Any update made from a page (section replaced, course added or removed, preferences
        // saved) reloads the options.
        if (resultCode == FeatureFactoryStudentBase.FeatureResultStatus.APT_CLASS_SECTION_UPDATED.ordinal()
                || resultCode == FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_ADDED.ordinal()
                || resultCode == FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_REMOVED.ordinal()
                || resultCode == FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_EDITED.ordinal()
                || resultCode == FeatureFactoryStudentBase.FeatureResultStatus.APT_SET_CLASS_PREFERENCE_SUCCEED.ordinal()) {
            // Marking the data stale makes the cached response of this fetch ask the server again,
            // so the reload shows the update.
            dataChanged = true;
            stale = true;
            fetchData();
        }
    }

    @Override
    public void onCourseEditClick(AptCurriculumType curriculumType, boolean isModal, AptCurriculumData curriculumData, String planId, String termId, String programId, String subProgramId) {
        // The academic plan data is passed as null when no timeline info was given; the same holds
        // for the add call below.
        AptEditCurriculumFragment.startFragmentForResult(curriculumType, isModal, curriculumData, planId, termId, programId, subProgramId,
                timelineExtInfo == null ? null : timelineExtInfo.getAcademicPlanData());
    }

    @Override
    public void onCourseRemoveClick(AptCourseAnimatedDialog.CourseModalType modalType, String curriculumId, String termId, String titleString) {
        // initView comes before startModalLoading so the modal is prepared before loading starts.
        courseModalController.initView();
        courseModalController.startModalLoading(modalType, curriculumId, termId, titleString, "",
                timelineExtInfo == null ? null : timelineExtInfo.getAcademicPlanData());
    }

    @Override
    public void onCourseStateCompletedHandleResponseData(AptCourseAnimatedDialogController.UiCourseModalCallbacks.Action action, Object responseData) {
    }

    /**
     * A course removed through the modal reloads the options.
     */
    @Override
    public void onCourseStateAnimationCompleted(AptCourseAnimatedDialogController.UiCourseModalCallbacks.Action action, AptCourseModalData courseModalData, String termId) {
        // Only the two remove actions reload the options; every other action is ignored.
        switch (action) {
            case REMOVE:
            case REMOVE_ELECTIVE_SLOT:
                dataChanged = true;
                stale = true;
                fetchData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddCourseDisabledClick() {
    }

    @Override
    public void onCourseAddClick(String planId, String termId, String programId, String subProgramId, String setId, AptAddCourseFragment.AddCourseType addCourseType, String title, String courseId, String scheduleIdx, boolean isModal) {
        AptAddCourseFragment.startFragmentForResult(planId, termId, programId, subProgramId, setId, addCourseType, title, courseId, scheduleIdx, isModal,
                timelineExtInfo == null ? null : timelineExtInfo.getAcademicPlanData());
    }

    @Override
    public void onDestroy() {
        // Removes the same four action and handler pairs registered in onCreate, before
        // super.onDestroy.
        courseService.removeHandler(AptCourseServiceCallbackActions.GET_SCHEDULE_OPTIONS_BATCH_BY_ID, optionsHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_SCHEDULE_OPTIONS_BATCH_BY_ID, optionsHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.GET_MY_PREFERENCE, preferenceHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_MY_PREFERENCE, preferenceHandler);
        super.onDestroy();
    }

    /**
     * One page per schedule option, titled by its position.
     */
    public static class AptScheduleOptionsPagerAdapter extends ViewPagerBaseAdapter {
        /**
         * The owning fragment, whose fields are read each time a new page is built.
         */
        private final AptScheduleOptionsViewPagerFragmentWithLoading fragment;
        private final List<AptScheduleSectionData> pages = new ArrayList<>();

        public AptScheduleOptionsPagerAdapter(AptScheduleOptionsViewPagerFragmentWithLoading fragment, FragmentManager fragmentManager) {
            super(fragmentManager, fragment);
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void dataUpdated(Object data) {
            // Data that is not a List keeps the current pages but still redraws.
            if (data instanceof List) {
                pages.clear();
                pages.addAll((List<AptScheduleSectionData>) data);
            }
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItemImpl(int position) {
            AptScheduleSectionData section = pages.get(position);
            // Missing preference or timeline info is replaced by an empty object, and missing
            // options give a total of 0 credits.
            AptClassPreferenceData preference = fragment.classPreference != null ? fragment.classPreference : new AptClassPreferenceData();
            AptTimelineExtInfoData extInfo = fragment.timelineExtInfo != null ? fragment.timelineExtInfo : new AptTimelineExtInfoData();
            double totalCredits = fragment.scheduleOptions == null ? 0 : fragment.scheduleOptions.getTotalCredits();
            AptScheduleOptionsItemListFragment page = AptScheduleOptionsItemListFragment.createScheduleOptionsItemListFragment(position,
                    String.valueOf(getPageTitle(position)), preference, section, extInfo, fragment.termId, totalCredits);
            // Routes the page's add, edit and remove taps back to the owning fragment.
            page.setOnCoursePagerLayerListener(fragment);
            return page;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on each data change, so pages pick
            // up the new sections and preference.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles count from 1, so position 0 is "1"; getItemImpl passes the same title to the
            // page.
            return String.valueOf(position + 1);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            super.restoreState(state, loader);
            // Pages restored from saved state sit under the bundle keys that start with "f", and
            // each gets the owning fragment as its listener again, as getItemImpl does for new
            // pages.
            if (mFragmentManager == null || state == null) {
                return;
            }
            Bundle bundle = (Bundle) state;
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    Fragment f = mFragmentManager.getFragment(bundle, key);
                    if (f instanceof AptScheduleOptionsItemListFragment) {
                        ((AptScheduleOptionsItemListFragment) f).setOnCoursePagerLayerListener(fragment);
                    }
                }
            }
        }
    }

    /**
     * Static class that reaches the fragment registered through addContext. It passes successes to
     * handleScheduleOptions and errors to onResponseError.
     */
    private static class ScheduleOptionsHandler extends ServiceCallbackSimpleAdapter<AptScheduleOptionsViewPagerFragmentWithLoading, ScheduleOptionResponse> {
        ScheduleOptionsHandler(AptScheduleOptionsViewPagerFragmentWithLoading fragment) {
            addContext(fragment);
        }

        @Override
        public void onHandleResponseSuccess(AptScheduleOptionsViewPagerFragmentWithLoading fragment, ScheduleOptionResponse data, boolean isFromCache, long requestCode) {
            fragment.handleScheduleOptions(data, isFromCache, requestCode);
        }

        @Override
        public void onHandleResponseError(AptScheduleOptionsViewPagerFragmentWithLoading fragment, ScheduleOptionResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
            fragment.onResponseError(errorCode, errorMessage);
        }
    }

    private static class PreferenceHandler extends ServiceCallbackSimpleAdapter<AptScheduleOptionsViewPagerFragmentWithLoading, PreferenceResponse> {
        /**
         * Passes each preference response, cached or fresh, to handlePreference.
         */
        PreferenceHandler(AptScheduleOptionsViewPagerFragmentWithLoading fragment) {
            addContext(fragment);
        }

        @Override
        public void onHandleResponseSuccess(AptScheduleOptionsViewPagerFragmentWithLoading fragment, PreferenceResponse data, boolean isFromCache, long requestCode) {
            fragment.handlePreference(data);
        }
    }
}
