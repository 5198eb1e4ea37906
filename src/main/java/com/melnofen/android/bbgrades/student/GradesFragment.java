/*
 * Shows a grades landing screen built from per-term course lists, with per-course grade details
 * added to the rows after they appear. onViewCreated asks the presenter to load grades.
 * onTermGradesLoaded then stores every term, picks the default one, and shows at most its first
 * ten courses in a RecyclerView that is inflated lazily from a ViewStub. It then requests grade
 * details in batches, and loadIndividualGrades patches the matching adapter rows in place.
 * onTermsClicked switches terms using the stored termModels. openCourse and startNewComponent each
 * leave a pending record that onResume uses to refresh that course's grades when the user returns.
 */
package com.melnofen.android.bbgrades.student;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.data.GradeInputData;
import com.melnofen.android.bbgrades.data.GradeSubItem;
import com.melnofen.android.bbgrades.student.data.CourseBeanModel;
import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.android.bbgrades.student.data.GradesBeanModel;
import com.melnofen.android.bbgrades.student.data.GradesResponseModel;
import com.melnofen.android.bottomsheet.BbLandingTermsAndFiltersBottomSheetDialog;
import com.melnofen.android.feature.vertical.view.GradeVerticalScrollableSectionBar;
import com.melnofen.android.googleanalytics.AnalyticsConstants;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.android.gradelist.CourseContentCallback;
import com.melnofen.android.gradelist.CourseContentUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitDoubleTapChecker;
import com.melnofen.mobile.android.bbkit.view.BbKitFeedbackBanner;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.widget.TopSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.GradeHeaderVisibilityListener;
import unnamed.GradesOptionsClickListener;
import unnamed.FieldClickListener;
import unnamed.CallbackDispatcher2;
import unnamed.TaskRunnable3;
import unnamed.GradesResponseMapper;
import unnamed.GradesTermReceiver;
import unnamed.GradesScrollListener;
import unnamed.FilterModelMapper;
import unnamed.OkayDialogListener2;
import unnamed.AlertDialogDismissListener2;

/**
 * Acts as the presenter's viewer, the adapter's callback and the course-content callback, so
 * presenter results, row clicks and content launches all arrive here; the presenter is reached
 * through the base class field mPresenter.
 */
public class GradesFragment extends ComponentFragment implements GradesFragmentViewer, GradeAdapterCallback, CourseContentCallback {

    /**
     * Keys for the parameter map that openCourse turns into a component URI.
     */
    public static final String COURSE_ID = "course_id";
    public static final String COURSE_TITLE = "title";
    public static final String COURSE_NAME = "course_name";
    public static final String COURSE_VIEW_TYPE = "course_view_type";
    public static final String COURSE_ROLE_MEMBERSHIP = "course_role_membership";
    public static final String IS_RWD_COURSE = "is_rwd_course";
    public static final String COURSE_OVERVIEW = "course_overview";
    public static final String VIEW_URL = "view_url";
    public static final String RWD_BACK_TITLE = "rwd_back_title";
    public static final String KEY_PEEK_TYPE = "key_peek_type";
    @Nullable
    public LinearLayout contentContainer;
    @Nullable
    public LinearLayout dropdownContainer;
    @Nullable
    public ConstraintLayout topLayout;
    @Nullable
    public View emptyPageView;
    @Nullable
    public View dropdownLine;
    public View courseTileDropdownLine;
    @Nullable
    public View headerView;
    @Nullable
    public View contentView;
    public RecyclerView recyclerView;
    public RecyclerView.OnScrollListener scrollListener;
    public BbKitTextView termTextView;
    public ImageView termsFilterIcon;
    public GradesAdapter adapter;
    /**
     * Index that onTermsClicked resets the filter selection to whenever a new term is chosen.
     */
    private static final int FILTER_COURSE = 0;
    public int selectedFilterIndex;
    public BbLandingTermsAndFiltersBottomSheetDialog termsAndFiltersDialog;
    public GradesResponseModel currentTerm;
    /**
     * One local title per term, filled in the same order as termModels and rebuilt on every
     * onTermGradesLoaded.
     */
    public final ArrayList<String> termTitles = new ArrayList<>();
    /**
     * The courses currently handed to the adapter. This is either a copy of the first pageSize
     * entries of currentTerm's grades or the term's own list when it has pageSize entries or
     * fewer.
     */
    public ArrayList<GradesBeanModel> currentGrades = new ArrayList<>();
    public final ArrayList<GradesResponseModel> termModels = new ArrayList<>();
    public int maxItems = Integer.MAX_VALUE;
    public int pageCount;
    /**
     * Number of qualifying courses sent per getIndividualGrades request in fetchIndividualGrades.
     */
    public final int batchSize = 2;
    public int pageOffset = 0;
    /**
     * Page length restored to 10 each time a term is loaded or selected.
     */
    public int pageSize = 10;
    public boolean hasLoaded = false;
    public BbKitDoubleTapChecker doubleTapChecker;
    public Parcelable savedListState = null;
    /**
     * Course opened through openCourse; onResume refetches its grades once and then clears it.
     */
    public GradesBeanModel pendingBeanModel = null;
    /**
     * Course launched through startNewComponent; onResume fetches its grades once and clears it,
     * but only when pendingBeanModel is null.
     */
    public GradeInputData pendingInputData = null;
    /**
     * When non-null, onTermsClicked drops all of its queued callbacks and calls loadingFinished
     * before showing the new term.
     */
    public Handler handler = null;
    public GradesResponseModel selectedTerm = null;
    /**
     * Section bar that is bound to the recycler in onTermGradesLoaded; bindRecycler returns the
     * listener stored in scrollListener.
     */
    public final GradeVerticalScrollableSectionBar scrollableSectionBar = new GradeVerticalScrollableSectionBar();

    @Override
    public GradesFragmentPresenter createPresenter() {
        // The data provider is cast to GradesDataProvider, so any other provider type fails here
        // with a ClassCastException.
        return new GradesFragmentPresenter(this, (GradesDataProvider)getDataProvider());
    }

    /**
     * Returns early when the fragment is not added, because requireActivity would throw in that
     * state; activities that are not a NavigationActivity are left alone.
     */
    public static void restoreBottomNavigation(GradesFragment fragment) {
        if (!fragment.isAdded()) {
            return;
        }
        FragmentActivity fragmentActivity = fragment.requireActivity();
        if (fragmentActivity instanceof NavigationActivity) {
            NavigationActivity navigationActivity = (NavigationActivity) fragmentActivity;
            navigationActivity.showBottomNavigation();
        }
    }

    /**
     * Returns a new empty list when the term is null or its filter models are null or empty.
     * Otherwise it returns one mapped item per filter model, in the original order.
     */
    public static List getFilterItems(GradesResponseModel termItem) {
        if (termItem == null || termItem.getBbkitFilterModels() == null || termItem.getBbkitFilterModels().isEmpty()) {
            return new ArrayList<>();
        }
        return termItem.getBbkitFilterModels().stream()
                .map(new FilterModelMapper(22))
                .collect(Collectors.toList());
    }

    @Override
    public String getScreenTag() {
        // The page tag is the fixed prefix followed by a suffix that depends on the current
        // network status.
        return "grades" + TelemetryUtil.getPageNetworkStatusTag(requireContext());
    }

    // Requests the individual grades in batches of batchSize courses.
    public void fetchIndividualGrades(List<GradesBeanModel> courses) {
        GradesFragmentPresenter presenter;
        List<GradeInputData> courseInputList = new ArrayList<>();
        for (GradesBeanModel course : courses) {
            GradeInputData beanModel = null;
            // The stored integer role is compared with enum ordinals, so its decimal text is what
            // GradeInputData receives as the role.
            if ((course.getCourse().getMembershipRole() == RoleMembershipType.BB_STUDENT.ordinal() && course.getCourse().getTimelineType() == 1) || course.getCourse().getMembershipRole() == RoleMembershipType.BB_INSTRUCTOR.ordinal()) {
                String memberShipRole = course.getCourse().getMembershipRole() + "";
                beanModel = new GradeInputData(course.getCourse().getId(), memberShipRole, course.getCourse().isOrganization());
            }
            if (beanModel != null) {
                courseInputList.add(beanModel);
            }
            // The isEmpty check matters because 0 % 2 == 0. Without it, a non-qualifying course
            // right after a sent batch would trigger a request with an empty list.
            if (!courseInputList.isEmpty() && courseInputList.size() % batchSize == 0) {
                presenter = (GradesFragmentPresenter) mPresenter;
                if (presenter != null) {
                    presenter.getIndividualGrades(courseInputList);
                    // A fresh list is started instead of clearing the old one, so the list just
                    // passed to the presenter is not changed afterwards by this loop. If the
                    // presenter is null, nothing is reset and the list keeps growing until the
                    // next even size.
                    courseInputList = new ArrayList<>();
                }
            }
        }
        // Sends the odd remainder, at most batchSize minus one course, that the in-loop check
        // never reaches.
        if (!courseInputList.isEmpty()) {
            presenter = (GradesFragmentPresenter) mPresenter;
            if (presenter != null) {
                presenter.getIndividualGrades(courseInputList);
            }
        }
    }

    public void showContentPage() {
        // Both views are created lazily and are nulled in onDestroyView, so either one may be
        // absent here.
        if (emptyPageView != null) {
            emptyPageView.setVisibility(View.GONE);
        }

        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    public void openCourse(GradesBeanModel item) {
        // Nothing happens unless the course has timelineType 1 or an instructor membership. When
        // it does, pendingBeanModel makes the next onResume refetch this course's grades.
        if (item.getCourse().getTimelineType() == 1 || item.getCourse().getMembershipRole() == RoleMembershipType.BB_INSTRUCTOR.ordinal()) {
            pendingBeanModel = item;
            AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPageItem(AnalyticsConstants.NavigationItemType.GRADES, null,
                    CommonUtil.isUltra(item.getCourse().getId()));
            HashMap<String, String> params = new HashMap<>();
            params.put(COURSE_ID, item.getCourse().getId());
            CharSequence title = item.getCourse().getName();
            if (title != null) {
                params.put(COURSE_TITLE, title.toString());
            }
            params.put("is_organization", String.valueOf(item.getCourse().isOrganization()));
            params.put(COURSE_ROLE_MEMBERSHIP, String.valueOf(RoleMembershipType.fromValue(item.getCourse().getMembershipRole())));
            // Sets the global role type before the component starts, so the launched screen sees
            // the role of this course.
            CommonUtil.setRoleType(RoleMembershipType.fromValue(item.getCourse().getMembershipRole()));

            // Ultra courses open in a web view only when the device is online. Offline, they fall
            // through to the native student or assessment routes chosen by membership role.
            // Request code 1234 is used only on the web route.
            if (CommonUtil.isUltra(item.getCourse().getId()) && DeviceUtil.isConnectedToInternet(getActivity())) {
                params.put(VIEW_URL, CommonUtil.getSchoolBaseUrl() + item.getCourse().getRwdUrl());
                // An empty string stands in for a missing course title so that the parameter is
                // always present.
                params.put(COURSE_NAME, title != null ? title.toString() : "");
                params.put(IS_RWD_COURSE, Boolean.TRUE.toString());
                params.put("load_in_global_web_view", "load_in_global_web_view");
                params.put(RWD_BACK_TITLE, getString(R.string.bb_grade_base_title));
                params.put(KEY_PEEK_TYPE, PeekScriptType.OPEN_GRADEBOOK.name());
                if (item.getCourse().isOrganization()) {
                    // The second put to the same key replaces the grades back title for
                    // organization courses.
                    params.put(RWD_BACK_TITLE, getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_organization_back_button_title));
                }
                String courseNativeUrl = ComponentURI.createComponentUri("course_rwd_file_View", params);
                startComponentForResult(courseNativeUrl, 1234);
            } else if (item.getCourse().getMembershipRole() == RoleMembershipType.BB_STUDENT.ordinal()) {
                String studDeepURL = ComponentURI.createComponentUri("course_grades", params);
                startComponent(studDeepURL);
            } else {
                String assessmentURL = ComponentURI.createComponentUri("course_assessments", params);
                startComponent(assessmentURL);
            }
        }
    }

    @Override
    public void loadIndividualGrades(List<CourseBeanModel> response) {
        // Each returned course is matched to an adapter row by id with a linear scan, so the cost
        // grows with response size times row count. Ids missing from the adapter are ignored, and
        // a null response does nothing.
        GradesAdapter gradesAdapter = adapter;
        if (response != null) {
            for (CourseBeanModel courseBeanModel : response) {
                ArrayList items = gradesAdapter.items;
                // The scan and the row update run while holding the adapter's item list lock, so
                // they are not interleaved with other code that locks the same list.
                synchronized (items) {
                    int index = 0;
                    while (index < gradesAdapter.items.size()) {
                        GradesBeanModel gradesBeanModel = gradesAdapter.items.get(index);
                        if (!StringUtil.equals(courseBeanModel.getId(), gradesBeanModel.getCourse().getId())) {
                            index++;
                            continue;
                        }
                        // The role stamped onto the grade data comes from the adapter row, not
                        // from the response.
                        if (courseBeanModel.getGradeData() != null) {
                            courseBeanModel.getGradeData().setRoleMembershipType(
                                    RoleMembershipType.fromValue(gradesBeanModel.getCourse().getMembershipRole()));
                        }
                        // Sub-items come back without a course name; they take the name of the row
                        // they attach to, which later opens them in onSubItemClicked.
                        for (GradeSubItem subItem : courseBeanModel.getGradeSubItems()) {
                            subItem.setCourseName(gradesBeanModel.getCourse().getName());
                        }
                        gradesBeanModel.getCourse().setGradeData(courseBeanModel.getGradeData());
                        gradesBeanModel.getCourse().setGradeSubItems(courseBeanModel.getGradeSubItems());
                        gradesBeanModel.getCourse().setShowMoreLabel(courseBeanModel.isShowMoreLabel());
                        // Only the changed row is redrawn, so scroll position and other rows stay
                        // as they are.
                        gradesAdapter.notifyItemChanged(index);
                        // Only the first row with a matching id is updated.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Reads currentTerm, so a term must already have been set by onTermGradesLoaded or
     * onTermsClicked.
     */
    public void prepareContentAttribute(ContentAttribute contentAttribute, GradeSubItem item) {

        // A missing title is filled from the course in currentTerm with the same id. If no course
        // matches, the title stays empty.
        if(StringUtil.isEmpty(contentAttribute.getTitle())) {
            for (GradesBeanModel gradesBeanModel : currentTerm.getGrades()) {
                 if (gradesBeanModel.getCourse() != null && StringUtil.equals(gradesBeanModel.getCourse().getId(), item.getCourseId())) {
                     contentAttribute.setTitle(gradesBeanModel.getCourse().getName());
                     break;
                 }
            }
        }
        // The subtitle is always set, and organization items then overwrite it with the
        // organization back title.
        contentAttribute.setSubTitle(getString(R.string.bb_grade_base_title));
        if(item.isOrganization()) {
            contentAttribute.setSubTitle(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_organization_back_button_title));
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets re-read the list margins. They are re-read because dimension resources can
        // resolve to new values after a configuration change. Layouts whose params are not
        // FrameLayout params keep their margins.
        if (DeviceUtil.isTablet(requireContext())) {
            if (topLayout != null) {
                int marginStart = getResources().getDimensionPixelSize(R.dimen.bbgrades_content_list_margin_start);
                int marginEnd = getResources().getDimensionPixelSize(R.dimen.bbgrades_content_list_margin_end);
                if (topLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
                    params.setMarginStart(marginStart);
                    params.setMarginEnd(marginEnd);
                    topLayout.setLayoutParams(params);
                    topLayout.requestLayout();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The interval value is passed through to BbKitDoubleTapChecker as it stands.
        doubleTapChecker = new BbKitDoubleTapChecker(600);
        // Both receivers are field initializers and are built during construction, so they already
        // exist here despite being declared lower in the class. They stay registered until
        // onDestroy, across view re-creation.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext()))
                .registerReceiver(filterReceiver, new IntentFilter("grades_filter_event"));

        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext()))
                .registerReceiver(termsReceiver, new IntentFilter("grades_terms_click"));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bb_fragment_grades, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same two receivers registered in onCreate; requireNonNull throws if the
        // context is already gone.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).unregisterReceiver(termsReceiver);
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getContext())).unregisterReceiver(filterReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the section-bar listener is tracked for removal; the GradesScrollListener added in
        // onTermGradesLoaded is not stored.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = null;
        // Clearing these views makes showEmptyPage and the load callbacks look up and inflate
        // their stubs again for the next view.
        contentContainer = null;
        emptyPageView = null;
    }

    @Override
    public void onGradesLoaded(List<? extends GradeModel> gradeModels) {
        if (emptyPageView != null) {
            emptyPageView.setVisibility(View.GONE);
        }
        if (contentContainer == null) {
            // The stub is searched through the activity's view tree, not through this fragment's
            // root view.
            ViewStub stub = requireActivity().findViewById(R.id.vs_grades_content_page);
            if (stub != null) {
                // A ViewStub can inflate only once and then leaves the hierarchy, so the inflated
                // container must be kept; a later lookup of the stub returns null.
                contentContainer = (LinearLayout) stub.inflate();
                recyclerView = contentContainer.findViewById(R.id.bb_fragment_grades_rv);
                // This path attaches only an adapter. It sets no layout manager, section bar, item
                // decoration or scroll listeners, unlike onTermGradesLoaded.
                adapter = new GradesAdapter(getActivity(), this);
                recyclerView.setAdapter(adapter);
            }
        }

        contentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed, if one was created, so that it does not stay on screen over a
        // paused fragment.
        if (termsAndFiltersDialog != null) {
            termsAndFiltersDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GradesFragmentPresenter presenter;
        // Logged on every resume, including returns from a course opened here.
        AnalyticsUtil.INSTANCE.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.GRADES);
        // Only one pending record is handled per resume, and pendingBeanModel wins. A
        // pendingInputData set at the same time waits for the following resume.
        if (pendingBeanModel != null) {
            ((GradesFragmentPresenter) mPresenter).isInstructorRole();
            List<GradesBeanModel> courses = new ArrayList<>();
            courses.add(pendingBeanModel);
            fetchIndividualGrades(courses);
            // Cleared after use so that a later resume does not request the same course again.
            pendingBeanModel = null;
        } else if (pendingInputData != null) {
            ((GradesFragmentPresenter) mPresenter).isInstructorRole();
            List<GradeInputData> courseInputList = new ArrayList<>();
            courseInputList.add(pendingInputData);
            presenter = (GradesFragmentPresenter) mPresenter;
            presenter.getIndividualGrades(courseInputList);
            pendingInputData = null;
        }
    }

    @Override
    public void onShowMoreClicked(GradesBeanModel gradesBeanModel) {
        openCourse(gradesBeanModel);
    }

    @Override
    public void onSubItemClicked(GradeSubItem item) {
        // The student path launches only when the sub-item has a content attribute with a content
        // type. Every other role is handled as an instructor, with the item's gradable type passed
        // along.
        if (item.getMembershipRole() == RoleMembershipType.BB_STUDENT.ordinal()) {
            if (item.getContentAttribute() != null && item.getContentAttribute().getContentType() != null) {
                prepareContentAttribute(item.getContentAttribute(), item);
                CourseContentUtil util = new CourseContentUtil(item.getCourseId(), item.isOrganization(), this);
                util.setCourseName(item.getCourseName());
                util.onStudContentClicked(item.getContentAttribute());
            }
        } else {
            prepareContentAttribute(item.getContentAttribute(), item);
            CourseContentUtil util = new CourseContentUtil(item.getCourseId(), item.isOrganization(), this);
            util.setCourseName(item.getCourseName());
            util.onInsContentClicked(item.getContentAttribute(), item.getGradableType(), RoleMembershipType.BB_INSTRUCTOR);
        }
    }

    @Override
    public void onTermGradesLoaded(List<? extends GradesResponseModel> gradesResponseModels, boolean isCache) {
        if (emptyPageView != null) {
            emptyPageView.setVisibility(View.GONE);
        }
        termTitles.clear();
        termModels.clear();
        termModels.addAll(gradesResponseModels);
        for (GradesResponseModel responseModel : gradesResponseModels) {
            termTitles.add(responseModel.getLocalTitle());
            // If several terms are marked default, the last one wins. If none is, currentTerm and
            // currentGrades keep their previous values.
            if (responseModel.isDefault()) {
                currentTerm = responseModel;
                pageSize = 10;
                termTextView.setText(responseModel.getLocalTitle());
                currentGrades = new ArrayList<>();
                if (currentTerm.getGrades() == null || currentTerm.getGrades().size() == 0) {
                    showEmptyPage();
                } else {
                    showContentPage();
                    // Example: a term with 25 courses shows a new list copied from indices 0 to 9.
                    // A term with 7 courses shows its own list directly.
                    if (currentTerm.getGrades().size() > pageSize) {
                        currentGrades.addAll(currentTerm.getGrades().subList(0, pageSize));
                    } else {
                        currentGrades = currentTerm.getGrades();
                    }
                }
            }
        }

        // The recycler, adapter, section bar and scroll listeners are set up only the first time a
        // container is inflated. Later calls reuse them.
        if (contentContainer == null) {
            ViewStub stub = requireActivity().findViewById(R.id.vs_grades_content_page);
            if (stub != null) {
                contentContainer = (LinearLayout) stub.inflate();
                recyclerView = contentContainer.findViewById(R.id.bb_fragment_grades_rv);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);

                adapter = new GradesAdapter(getActivity(), this);
                recyclerView.setAdapter(adapter);
                // Adapter events are forwarded to this fragment through CallbackDispatcher2 with
                // the arguments shown.
                adapter.eventSubject.asObservable().subscribe(new CallbackDispatcher2(28, this));

                scrollableSectionBar.setNeedDoAnimator(true);
                scrollableSectionBar.setHeader(headerView);
                scrollableSectionBar.setContent(contentView);
                scrollableSectionBar.setGradeHeaderVisibilityCallback(new GradeHeaderVisibilityListener(this));
                scrollListener = scrollableSectionBar.bindRecycler(recyclerView);
                // post queues the runnable on the UI thread, so it runs after the current work,
                // including the pending layout of the new list.
                recyclerView.post(new TaskRunnable3(23, this));

                recyclerView.addOnScrollListener(new GradesScrollListener(this, layoutManager));
            }
        }

        // Checked again after inflation because the empty page may not have been shown yet if no
        // default term was found.
        if (currentGrades.size() == 0) {
            showEmptyPage();
        } else {
            contentContainer.setVisibility(View.VISIBLE);
        }
        adapter.setItems(currentGrades);
        int topPadding = getResources().getDimensionPixelSize(com.melnofen.mobile.android.bbkit.R.dimen.bbkit_2dp);
        TopSpacingItemDecoration topSpacingItemDecoration = new TopSpacingItemDecoration(topPadding);
        // This method can run more than once; adding the decoration only when none exists keeps
        // the top spacing from stacking.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(topSpacingItemDecoration);
        }
        if (!isCache) {
            fetchIndividualGrades(currentGrades);
        }

        // Term models are mapped for the filter icon's click listener, which is replaced on each
        // call so it always holds the latest terms.
        List termModelList = (List) termModels.stream()
                .map(new GradesResponseMapper(0))
                .collect(Collectors.toList());
        termsFilterIcon.setOnClickListener(new FieldClickListener(7, this, termModelList));
    }


    public final GradesTermReceiver filterReceiver = new GradesTermReceiver(this, 0);
    public final GradesTermReceiver termsReceiver = new GradesTermReceiver(this, 1);

    /**
     * position indexes termModels and must be in range. termsAndFiltersDialog must already exist,
     * because it is used without a null check.
     */
    public void onTermsClicked(int position) {
        selectedTerm = termModels.get(position);
        selectedFilterIndex = FILTER_COURSE;
        termsAndFiltersDialog.setTermsContent(position);
        termsAndFiltersDialog.setFilterItemsList(getFilterItems(selectedTerm));
        termsAndFiltersDialog.setFiltersContent(selectedFilterIndex);
        String selectedTitle = selectedTerm.getLocalTitle();
        termTextView.setText(selectedTitle);

        // Work queued on the handler from an earlier term is discarded so that it cannot act after
        // the switch.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            loadingFinished();
        }

        // For an empty term only the empty page is shown. currentTerm and currentGrades keep the
        // previous term, and prepareContentAttribute keeps reading that older term.
        if(termModels.get(position).getGrades() == null || termModels.get(position).getGrades().size() == 0) {
            showEmptyPage();
        }  else {
            showContentPage();
            currentTerm = termModels.get(position);
            // Paging restarts at the top for the new term. Grade details are requested before the
            // rows are set, and loadIndividualGrades patches rows as results arrive.
            pageOffset = 0;
            pageSize = 10;
            if (currentTerm.getGrades().size() > pageSize) {
                currentGrades = new ArrayList<>();
                currentGrades.addAll(currentTerm.getGrades().subList(0, pageSize));
            } else {
                currentGrades = currentTerm.getGrades();
            }
            fetchIndividualGrades(currentGrades);
            adapter.setItems(currentGrades);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.bb_grade_base_title));
        dropdownContainer = view.findViewById(R.id.dropdown_container);
        topLayout = view.findViewById(R.id.bb_grades_top_layout);
        termTextView = view.findViewById(com.melnofen.android.appkit.R.id.appkit_tv_current_term);
        BbKitTintImageView arrowIcon = view.findViewById(R.id.iv_arrow);
        courseTileDropdownLine = view.findViewById(R.id.course_tile_dropdown_line);
        dropdownLine = view.findViewById(R.id.dropdown_line);
        BbKitFeedbackBanner feedbackBanner = view.findViewById(R.id.grades_feedback_banner);

        termsFilterIcon = view.findViewById(com.melnofen.android.appkit.R.id.appkit_iv_terms_and_course_filter_icon);
        // The terms and filter icon is shown only when the presenter reports an Ultra-enabled
        // instance.
        termsFilterIcon.setVisibility(((GradesFragmentPresenter) getPresenter()).isUltraEnabledInstance() ? View.VISIBLE : View.GONE);
        termsFilterIcon.setContentDescription(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filters));
        dropdownLine.setVisibility(View.GONE);
        courseTileDropdownLine.setVisibility(View.GONE);
        // The header and content frames are stored here because onTermGradesLoaded passes them to
        // the section bar.
        headerView = view.findViewById(R.id.header_frame);
        contentView = view.findViewById(R.id.content_frame);
        // The toolbar can be null, in which case its navigation icon is left as it is.
        if (getToolbar() != null) {
            getToolbar().hideNavigationIcon(false);
        }
        ((GradesFragmentPresenter) getPresenter()).isInstructorRole();
        ((GradesFragmentPresenter) getPresenter()).loadGrades();
    }

    /**
     * dropdownContainer comes from onViewCreated, so this must run after the view exists.
     */
    public void setDropDownClick() {
        dropdownContainer.setOnClickListener(new GradesOptionsClickListener(this));
    }
    public void showDialog() {
        // The grading-criteria dialog is shown under the class's canonical name as its fragment
        // tag. requireFragmentManager throws if the fragment is not attached.
        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_grades_grading_criteria_title),
                getResources().getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_total_grade_dialog_description),
                null
        );
        dialog.setAlertDialogListener(new OkayDialogListener2(dialog));
        dialog.show(requireFragmentManager(), GradesFragment.class.getCanonicalName());
    }

    @Override
    public void showDialogSelector(boolean isWebonly) {
        // Web-only items get the web-only grading notice; all others get the grading-criteria
        // explanation.
        if(isWebonly) {
            startWebOnlyDialog();
        } else  {
            showDialog();
        }
    }

    @Override
    public void showEmptyPage() {
        // Hides the content first, so the empty page is never shown above the list.
        if (contentContainer != null) {
            contentContainer.setVisibility(View.GONE);
        }

        if (emptyPageView == null) {
            // The empty-page stub inflates at most once per view; the inflated view is kept and is
            // only toggled after that.
            ViewStub stub = requireActivity().findViewById(R.id.vs_grades_empty_page);
            if (stub != null) {
                emptyPageView = stub.inflate();
            }
        }
        emptyPageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void startNewComponent(String url, String courseId, RoleMembershipType roleMembershipType, boolean isOrganization) {
        ((GradesFragmentPresenter)mPresenter).setRoleMemberShip(roleMembershipType);
        CommonUtil.setRoleType(roleMembershipType);
        // The role ordinal's text matches the role string fetchIndividualGrades builds, so
        // onResume can request this course's grades in the same form.
        pendingInputData = new GradeInputData(courseId, String.valueOf(roleMembershipType.ordinal()), isOrganization);
        startComponent(url);
    }

    public void startWebOnlyDialog() {
        // Same dialog pattern as showDialog, but with the web-only grading text and the tag
        // "Navigation".
        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(
                0,
                getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_item_web_only_grading),
                getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_item_web_only_grading_description),
                null
        );
        dialog.setAlertDialogListener(new AlertDialogDismissListener2(dialog));
        dialog.show(requireFragmentManager(), "Navigation");
    }
}
