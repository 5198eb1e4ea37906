/*
 * Lets a student pick a course to add to a plan term, or to replace an existing one, from a
 * recommended list, a required elective set or a keyword search. startFragmentForResult packs the
 * choices into arguments, and onCreate reads them back and registers callback handlers on the
 * course service for four actions, which onDestroy removes again. fetchData asks the service for
 * either recommended courses or a required elective set, depending on addCourseType. The results
 * refill searchCourses, which the recommended adapter shows under a header. Search keywords are
 * answered from searchResultMap or sent to the service. A tapped course opens a course outline
 * layer whose result this fragment passes on through finishWithResult.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.adapter.apt.AptCourseSearchItemClickListener;
import com.melnofen.android.bblearncourses.adapter.apt.AptRecommendedCourseAdapter;
import com.melnofen.android.bblearncourses.adapter.apt.AptSearchCourseAdapter;
import com.melnofen.android.bblearncourses.view.apt.BbStudentSearchView;
import com.melnofen.android.bblearnshared.adapter.StickyHeaderDecoration;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;
import com.melnofen.android.bbstudentshared.feature.CourseFeature;
import com.melnofen.android.bbstudentshared.service.AptCourseService;
import com.melnofen.android.bbstudentshared.service.AptCourseServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.melnofen.android.bbstudentshared.util.sdk.AptCurriculumSDKDataUtil;
import com.melnofen.android.bbstudentshared.util.sdk.AptSearchCourseSDKDataUtil;
import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;
import com.melnofen.mobile.models.apt.course.bean.ElectiveOptionBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.SearchViewLayoutChangeListener;
import unnamed.NotEnrolledClickListener;
import unnamed.ModalCloseClickListener;
import unnamed.RecommendedCourseCallbackHandler;
import unnamed.RequiredElectiveCallbackHandler;
import unnamed.SearchCourseCallbackHandler;

public class AptAddCourseFragment extends LayerFragmentWithLoading implements AptCourseSearchItemClickListener,
        BbStudentSearchView.AptSearchViewActionListener {
    /**
     * Decides search visibility, which fetch call is made, the header text and the elective flag
     * sent to the service; it falls back to NORMAL_COURSE when the argument is missing or out of
     * range.
     */
    private AddCourseType addCourseType;
    private AptCourseService courseService;
    private String planId;
    private String termId;
    private String programId;
    private String subProgramId;
    /**
     * Only used by the required elective refresh in fetchData.
     */
    private String setId;
    /**
     * A non-empty id that does not contain "mock_slot_prefix_" turns a tap into a change of this
     * course; for elective types it also marks the current course in both adapters.
     */
    private String courseId;
    /**
     * Only passed on when a NORMAL_CLASS course is added.
     */
    private String classScheduleIdx;
    private RecyclerView recyclerView;
    private View headerView;
    private BbStudentSearchView searchView;
    /**
     * The same list object is handed to the recommended adapter and refilled in place, so it is
     * cleared before each refill rather than replaced.
     */
    private List<AptSearchCourseData> searchCourses;
    /**
     * Replaced with a new list on each successful search rather than cleared, so the list handed
     * to an earlier cached result is not altered here.
     */
    private List<AptSearchCourseData> searchResults;
    private AptRecommendedCourseAdapter recommendedAdapter;
    private AptSearchCourseAdapter searchAdapter;
    private RecommendedCourseCallbackHandler recommendedHandler;
    private RequiredElectiveCallbackHandler requiredElectiveHandler;
    private SearchCourseCallbackHandler searchHandler;
    /**
     * -1 means no count is known yet, and the required elective header text is then left empty.
     */
    private int requiredNumber = -1;
    /**
     * True when the program or sub program of the last recommended response is undeclared or
     * undecided; it swaps the header layout.
     */
    private boolean notEnrolled;
    /**
     * True on a fresh start; it stays true until a non-cached recommended result arrives and
     * survives recreation through the saved state.
     */
    private boolean recommendedCoursesStale;
    /**
     * Keyed by the exact keyword; only successful searches are stored, and the map is recreated
     * with each new view.
     */
    private HashMap<String, BbStudentSearchView.SearchResult> searchResultMap;
    private AptAcademicPlanData academicPlanData;

    /**
     * assetId is stored under the set id key and electivesCourseId under the course id key; the
     * layer is added for a result with the APT_ADD_COURSE request code.
     */
    public static void startFragmentForResult(String planId, String termId, String programId,
                                              String subProgramId, String assetId, AddCourseType addCourseType, String title,
                                              String electivesCourseId, String scheduleIdx, boolean isModal, AptAcademicPlanData academicPlanData) {
        AptAddCourseFragment fragment = new AptAddCourseFragment();
        Bundle args = new Bundle();
        args.putString("extra_course_plan_id", planId);
        args.putString("extra_course_term_id", termId);
        args.putString("extra_course_program_id", programId);
        args.putString("extra_course_sub_program_id", subProgramId);
        // The type travels as its ordinal, so GENERAL_ELECTIVE is stored as 1; reordering the enum
        // changes how stored arguments are read.
        args.putInt("extra_add_course_type", addCourseType.ordinal());
        args.putBoolean("EXTRA_IS_MODAL", isModal);
        args.putString("EXTRA_TITLE", title);
        args.putString("extra_course_set_id", assetId);
        args.putString("extra_course_id", electivesCourseId);
        args.putString("extra_class_schedule_idx", scheduleIdx);
        args.putParcelable("extra_course_plan_data", academicPlanData);

        fragment.setArguments(args);
        NavigationActivityBase.getLayerConductor().addLayerForResult(fragment, FeatureFactoryStudentBase.FeatureRequestCode.APT_ADD_COURSE.ordinal());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argsBundle = getArguments();
        if (argsBundle != null) {
            planId = argsBundle.getString("extra_course_plan_id");
            termId = argsBundle.getString("extra_course_term_id");
            setId = argsBundle.getString("extra_course_set_id");
            programId = argsBundle.getString("extra_course_program_id");
            // Missing program ids become "", so the isEmpty checks in fetchData and the service
            // calls get non-null values.
            programId = programId == null ? "" : programId;
            subProgramId = argsBundle.getString("extra_course_sub_program_id");
            subProgramId = subProgramId == null ? "" : subProgramId;
            courseId = argsBundle.getString("extra_course_id");
            classScheduleIdx = argsBundle.getString("extra_class_schedule_idx");

            // Default used when the argument is absent or its index is invalid.
            addCourseType = AddCourseType.NORMAL_COURSE;
            academicPlanData = argsBundle.getParcelable("extra_course_plan_data");
            if (argsBundle.containsKey("extra_add_course_type")) {
                try {
                    // An index of 2 gives REQUIREMENT_ELECTIVE; an index of 7, or a negative one,
                    // throws, is logged, and leaves NORMAL_COURSE.
                    int typeIndex = getArguments().getInt("extra_add_course_type");
                    addCourseType = AddCourseType.values()[typeIndex];
                } catch (ArrayIndexOutOfBoundsException e) {
                    Logr.error(getClass().getSimpleName(), "add course type invalid !");
                }
            }
        }

        courseService = ServiceManagerBase.getInstance().get(AptCourseService.class);
        // One recommended handler serves both the get and the refresh action, so cached and
        // refreshed results take the same path; each registration is matched by a removal in
        // onDestroy.
        recommendedHandler = new RecommendedCourseCallbackHandler(this);
        requiredElectiveHandler = new RequiredElectiveCallbackHandler(this);
        searchHandler = new SearchCourseCallbackHandler(this);

        courseService.addHandler(AptCourseServiceCallbackActions.GET_RECOMMENDED_APT_COURSE, recommendedHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.REFRESH_RECOMMENDED_APT_COURSE, recommendedHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.REFRESH_REQUIRED_ELECTIVE_APT_COURSE, requiredElectiveHandler);
        courseService.addHandler(AptCourseServiceCallbackActions.SEARCH_APT_COURSE, searchHandler);

        // Created before the view so the adapter built in setupRecyclerView receives this same
        // list.
        searchCourses = new ArrayList<>();
        searchResults = new ArrayList<>();

        if (savedInstanceState != null) {
            recommendedCoursesStale = savedInstanceState.getBoolean("all_recommended_courses_is_stale");
        } else {
            recommendedCoursesStale = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.apt_add_course_fragment, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.apt_search_course_recycler_view);
        searchView = (BbStudentSearchView) root.findViewById(R.id.search_view);
        searchView.setAptSearchViewActionListener(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the same rule as onCreate: the saved flag if a bundle exists, otherwise true.
        if (savedInstanceState != null) {
            recommendedCoursesStale = savedInstanceState.getBoolean("all_recommended_courses_is_stale");
        } else {
            recommendedCoursesStale = true;
        }
        searchResultMap = new HashMap<>();
        // Must run before setupRecyclerView, which reads the search view's visibility to decide
        // how to place the list.
        updateSearchVisibility();
        setupRecyclerView();
    }

    private void updateSearchVisibility() {
        // REQUIREMENT_ELECTIVE hides search, because its list is the fixed elective set.
        switch (addCourseType) {
            case NORMAL_COURSE:
            case NORMAL_CLASS:
            case GENERAL_ELECTIVE:
                searchView.setVisibility(View.VISIBLE);
                searchView.setHint(getResources().getString(R.string.student_apt_course_registration_search_placeholder));
                break;
            case REQUIREMENT_ELECTIVE:
                searchView.setVisibility(View.GONE);
                break;
        }
    }

    private void setupRecyclerView() {
        // A visible search view anchors the list through a layout change listener built with this
        // fragment.
        View anchorView = searchView.getVisibility() == View.VISIBLE ? searchView : null;
        if (anchorView != null) {
            anchorView.addOnLayoutChangeListener(new SearchViewLayoutChangeListener(this));
        } else {
            // Without the search view the list sits directly below the layer header
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            lps.topMargin = getResources().getDimensionPixelSize(R.dimen.layer_header_height);
            recyclerView.requestLayout();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendedAdapter = new AptRecommendedCourseAdapter(getActivity(), searchCourses, termId);
        // Only the required elective type is shown as a program elective.
        recommendedAdapter.setProgramElective(addCourseType == AddCourseType.REQUIREMENT_ELECTIVE);
        recyclerView.addItemDecoration(new StickyHeaderDecoration(recommendedAdapter));

        // Inflated once here; refreshHeader fills it after each result.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.apt_add_course_student_header_layout, recyclerView, false);
        recommendedAdapter.setHeaderView(headerView);
        recommendedAdapter.setOnItemClickListener(this);

        searchAdapter = new AptSearchCourseAdapter(getActivity(), termId);
        // There is no default branch, so normal types leave the current course id unset in both
        // adapters.
        switch (addCourseType) {
            case GENERAL_ELECTIVE:
            case REQUIREMENT_ELECTIVE:
                recommendedAdapter.setCurrentCourseId(courseId);
                searchAdapter.setCurrentCourseId(courseId);
        }
        recyclerView.setAdapter(recommendedAdapter);

        // Search results are shown by the search view's own adapter, not by the recycler view.
        searchView.setAdapter(searchAdapter);
        searchView.setOnItemClickListener(this);
    }

    private void updateHeaderDescription() {
        ViewGroup container = (ViewGroup) ViewUtil.findViewById(headerView, R.id.fl_add_course_header_content);
        // Clearing first keeps repeated refreshes from stacking description layouts.
        container.removeAllViews();
        LayoutInflater.from(getActivity()).inflate(notEnrolled ? R.layout.apt_add_course_student_not_enrolled_desc : R.layout.apt_add_course_pre_search_desc, container);

        if (notEnrolled) {
            // The button is only looked up when the not-enrolled layout has just been inflated.
            View notEnrolledButton = headerView.findViewById(R.id.apt_add_course_not_enrolled_button);
            notEnrolledButton.setOnClickListener(new NotEnrolledClickListener(this));
        }
    }

    private void refreshHeader() {
        updateHeaderDescription();
        // The pre-search text is only set for an enrolled student.
        if (!notEnrolled) {
            updatePreSearchText();
        }
    }

    private void updatePreSearchText() {
        // Every enum constant overwrites this initial value; the default branch only keeps the
        // strip line hidden.
        String preSearchText = getResources().getString(R.string.student_apt_course_registration_required_search_description);
        boolean showStripLine = false;
        switch (addCourseType) {
            case NORMAL_COURSE:
            case NORMAL_CLASS:
                preSearchText = getResources().getString(R.string.student_apt_course_registration_required_search_description);
                break;
            case GENERAL_ELECTIVE:
                preSearchText = getResources().getString(R.string.student_apt_course_registration_elective_search_description);
                showStripLine = true;
                break;
            case REQUIREMENT_ELECTIVE:
                // A required number of 2 gives the requirements string formatted with 2; the
                // initial -1 gives empty text.
                if (requiredNumber > -1) {
                    preSearchText = getResources().getString(R.string.student_apt_course_registration_elective_requirements, requiredNumber);
                } else {
                    preSearchText = "";
                }
                showStripLine = true;
                break;
            default:
                showStripLine = false;
                break;
        }

        ((TextView) headerView.findViewById(R.id.apt_add_course_pre_search_text_view)).setText(preSearchText);
        headerView.findViewById(R.id.apt_add_course_pre_search_strip_line).setVisibility(showStripLine ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("all_recommended_courses_is_stale", recommendedCoursesStale);
    }

    @Override
    protected void onFragmentInvisibleDelegate() {
        super.onFragmentInvisibleDelegate();
        ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(searchView.getEditText().getWindowToken(), 0);
    }

    @Override
    public void populateHeaderView(View header) {
        super.populateHeaderView(header);
        String title = getArguments().getString("EXTRA_TITLE");
        // An empty or missing title falls back to the generic add courses title.
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.student_apt_my_plan_search_page_title_add_courses);
        }
        ((TextView) header.findViewById(R.id.layer_header_title)).setText(title);
        // In a modal layer the left icon becomes a close button tinted by a white, magenta and
        // white selector, and the right icon is made INVISIBLE so it keeps its space.
        if (isModalLayer()) {
            BbTintImageView iconView = (BbTintImageView) header.findViewById(R.id.layer_header_icon_left);
            iconView.setImageResource(R.drawable.shared_icon_close);
            iconView.setColorFilter(ColorUtil.getSelector(getResources().getColor(R.color.white), getResources().getColor(R.color.magenta), getResources().getColor(R.color.white)));
            iconView.setVisibility(View.VISIBLE);
            iconView.setOnClickListener(new ModalCloseClickListener(this));
            int padding = getResources().getDimensionPixelSize(R.dimen.apt_elective_modal_close_image_padding);
            iconView.setPadding(padding, padding, padding, padding);
            ((BbTintImageView) header.findViewById(R.id.layer_header_icon_right)).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void fetchData() {
        super.fetchData();
        switch (addCourseType) {
            case NORMAL_COURSE:
            case NORMAL_CLASS:
            case GENERAL_ELECTIVE:
                courseService.getRecommendedAptCourses(recommendedHandler.getId(), termId, isElectiveCourse(), programId, subProgramId);
                break;
            case REQUIREMENT_ELECTIVE:
                // Both ids being empty is only logged; the request is still sent.
                if (TextUtils.isEmpty(programId) && TextUtils.isEmpty(subProgramId)) {
                    Logr.warn(getClass().getSimpleName(), " both program id & sub program id are empty !!!");
                }
                // With programId "" and subProgramId non-empty, useSet is true and the request is
                // based on setId.
                boolean useSet = TextUtils.isEmpty(programId);
                courseService.refreshRequiredElectiveAptCourses(requiredElectiveHandler.getId(), setId, termId, programId, subProgramId, useSet);
                break;
            default:
                break;
        }
    }

    @Override
    public BbStudentSearchView.SearchResult onStartSearching(String keyword) {
        BbStudentSearchView.SearchResult result;
        if (searchResultMap.containsKey(keyword)) {
            result = searchResultMap.get(keyword);
        } else {
            // Results arrive later through the search handler
            courseService.searchAptCourses(searchHandler.getId(), termId, keyword, isElectiveCourse());
            result = null;
        }
        return result;
    }

    /**
     * The list is cleared first, so a null option leaves it empty; requiredNumber changes only
     * when a course set is present, and each course gets an empty title with -1.
     */
    private synchronized void updateElectiveCourses(ElectiveOptionBean electiveOption) {
        searchCourses.clear();
        if (electiveOption != null && electiveOption.getCourseSet() != null) {
            requiredNumber = electiveOption.getCourseSet().getRequiredNumber();
            for (AptClassBean classBean : electiveOption.getCourseSet().getCourses()) {
                AptSearchCourseData.AptSearchCourseTitleData titleData = new AptSearchCourseData.AptSearchCourseTitleData("", -1L);
                AptSearchCourseData courseData = new AptSearchCourseData(titleData,
                        AptCurriculumSDKDataUtil.getAptClassFromSDKAptClassBean(classBean, termId));
                searchCourses.add(courseData);
            }
        } else {
            Logr.warn(getClass().getSimpleName(), " elective option bean is null !!!");
        }
    }

    /**
     * A null response is logged and leaves the list and notEnrolled unchanged.
     */
    private synchronized void updateRecommendedCourses(AptCourseSearchObjectBean searchObject) {
        if (searchObject == null) {
            Logr.error("AptAddCourseFragment", "invalid response!");
        } else {
            boolean hasProgram = searchObject.getProgram() != null;
            boolean hasSubProgram = searchObject.getSubProgram() != null;
            // Reset, then OR-ed: an undecided program with a declared sub program still gives
            // true.
            notEnrolled = false;
            if (hasProgram) {
                notEnrolled |= searchObject.getProgram().isUndeclaredOrUndecided();
            }
            if (hasSubProgram) {
                notEnrolled |= searchObject.getSubProgram().isUndeclaredOrUndecided();
            }
            searchCourses.clear();
            searchCourses.addAll(AptSearchCourseSDKDataUtil.convertSearchCourseData(searchObject, getActivity(), termId));
        }
    }

    @Override
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public boolean isWithoutCacheData() {
        return false;
    }

    @Override
    public String getFailedPageMessage() {
        return null;
    }

    private synchronized void updateSearchResults(AptCourseSearchObjectBean searchObject) {
        // A null response is logged and leaves the previous searchResults in place.
        if (searchObject == null) {
            Logr.error("AptAddCourseFragment", "invalid response");
        } else {
            searchResults = new ArrayList<>();
            searchResults.addAll(AptSearchCourseSDKDataUtil.convertSearchCourseData(searchObject, getActivity(), termId));
        }
    }

    private void refreshRecommendedAdapter() {
        // Passes the shared list object back to the adapter after an in-place refill.
        recommendedAdapter.updateData(searchCourses);
    }

    @Override
    public void onItemClick(View view, AptSearchCourseData data) {
        LayerFragment courseOutlineFragment;
        int requestCode;
        // A real (non mock slot) course id means the existing course is being changed
        if (StringUtil.isNotEmpty(courseId) && !courseId.contains("mock_slot_prefix_")) {
            // A change uses the APT_EDIT_COURSE request code and carries the existing course id.
            courseOutlineFragment = FeatureFactoryStudentBase.getStudentInstance().getCourseFeature()
                    .getCourseOutlineFragment(data.getAptCourseData(), planId, termId, courseId, isModalLayer(),
                            CourseFeature.CourseOutlineAction.CHANGE, academicPlanData);
            requestCode = FeatureFactoryStudentBase.FeatureRequestCode.APT_EDIT_COURSE.ordinal();
        } else {
            switch (addCourseType) {
                // Only NORMAL_CLASS passes classScheduleIdx to the outline.
                case NORMAL_CLASS:
                    courseOutlineFragment = FeatureFactoryStudentBase.getStudentInstance().getCourseFeature()
                            .getCourseOutlineFragment(data.getAptCourseData(), planId, termId, isModalLayer(),
                                    CourseFeature.CourseOutlineAction.ADD, classScheduleIdx, academicPlanData);
                    break;
                default:
                    courseOutlineFragment = FeatureFactoryStudentBase.getStudentInstance().getCourseFeature()
                            .getCourseOutlineFragment(data.getAptCourseData(), planId, termId, isModalLayer(),
                                    CourseFeature.CourseOutlineAction.ADD, academicPlanData);
                    break;
            }
            requestCode = FeatureFactoryStudentBase.FeatureRequestCode.APT_ADD_COURSE.ordinal();
        }
        LayerConductor.getInstance().addLayerForResult(courseOutlineFragment, requestCode);
    }

    /**
     * The recommended (or general elective) courses arrived. A cached list while the courses are
     * stale asks the server once more and keeps the loading bar.
     */
    public void handleRecommendedCourses(AptCourseSearchObjectBean searchObject, boolean isFromCache) {
        // The list and header are refreshed before the stale check, so cached data is shown at
        // once.
        updateRecommendedCourses(searchObject);
        refreshRecommendedAdapter();
        refreshHeader();
        // For example, a cached result with stale true sends a refresh and keeps loading; the
        // server reply, not from cache, then clears stale and hides loading.
        if (isFromCache && recommendedCoursesStale) {
            courseService.refreshRecommendedAptCourses(recommendedHandler.getId(), termId, isElectiveCourse(), true, programId, subProgramId);
            return;
        }
        recommendedCoursesStale = false;
        hideLoadingView(true);
    }

    /**
     * The courses of a required elective set arrived.
     */
    public void handleElectiveCourses(ElectiveOptionBean electiveOption) {
        // Required elective results have no cache check and always end loading.
        updateElectiveCourses(electiveOption);
        refreshRecommendedAdapter();
        refreshHeader();
        hideLoadingView(true);
    }

    /**
     * The search for keyword ended. The result is kept for the keyword and shown; a failed search
     * is shown as an unsuccessful empty result and not kept.
     */
    public void handleSearchResults(String keyword, AptCourseSearchObjectBean searchObject, boolean success) {
        if (success) {
            updateSearchResults(searchObject);
            // Stored before showSearchResult, which reads the result back from the map by keyword.
            searchResultMap.put(keyword, new BbStudentSearchView.SearchResult(true, searchResults, keyword));
            showSearchResult(keyword);
        } else {
            // A failure is not cached, so the next onStartSearching for this keyword asks the
            // service again.
            searchView.updateSearchResult(new BbStudentSearchView.SearchResult(false, new ArrayList(), keyword));
        }
    }

    private void showSearchResult(String keyword) {
        searchView.updateSearchResult(searchResultMap.get(keyword));
    }

    @Override
    protected void onFragmentResultDelegate(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResultDelegate(requestCode, resultCode, data);
        // Results from either outline request end this layer too; other request codes are left to
        // the superclass.
        if (requestCode == FeatureFactoryStudentBase.FeatureRequestCode.APT_ADD_COURSE.ordinal()
                || requestCode == FeatureFactoryStudentBase.FeatureRequestCode.APT_EDIT_COURSE.ordinal()) {
            if (resultCode == FeatureFactoryStudentBase.FeatureResultStatus.APT_BACK_TO_LAYER.ordinal()) {
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_BACK_TO_LAYER.ordinal(), data);
            } else if (resultCode == FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_EDITED.ordinal()) {
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_EDITED.ordinal(), data);
            } else {
                // Any result code other than back-to-layer or edited is reported as a course
                // added.
                finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_COURSE_ADDED.ordinal(), data);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the four registrations in onCreate and runs before super.onDestroy.
        courseService.removeHandler(AptCourseServiceCallbackActions.GET_RECOMMENDED_APT_COURSE, recommendedHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_RECOMMENDED_APT_COURSE, recommendedHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.REFRESH_REQUIRED_ELECTIVE_APT_COURSE, requiredElectiveHandler);
        courseService.removeHandler(AptCourseServiceCallbackActions.SEARCH_APT_COURSE, searchHandler);
        super.onDestroy();
    }

    /**
     * Sent to the service on fetch, refresh and search so elective courses are requested for both
     * elective types.
     */
    public boolean isElectiveCourse() {
        return addCourseType == AddCourseType.GENERAL_ELECTIVE
                || addCourseType == AddCourseType.REQUIREMENT_ELECTIVE;
    }

    public enum AddCourseType {
        /**
         * Ordinals travel through the arguments: NORMAL_COURSE 0, GENERAL_ELECTIVE 1,
         * REQUIREMENT_ELECTIVE 2, NORMAL_CLASS 3.
         */
        NORMAL_COURSE, GENERAL_ELECTIVE, REQUIREMENT_ELECTIVE, NORMAL_CLASS;
    }
}
