/*
 * Shows the grade list of a course or organization and its filter-and-sort sheet, acting as the
 * view that CourseGradesPresenter drives. onViewCreated reads the id, organization flag and title
 * from arguments or saved state and asks for grades with filter and sort 0; results arrive in
 * loadCourseGrades or showEmptyPage, which inflate their ViewStubs once and switch between list
 * and empty page. Applying options in the sheet stores them in filterOptions and requests a sorted
 * reload, and the flags read by applyPendingSort decide which later results are shown and which
 * trigger the sort again.
 */
package com.melnofen.android.bbcoursegrades;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcoursegrades.data.CourseGrades;
import com.melnofen.android.bbcoursegrades.util.CourseGradeUtil;
import com.melnofen.android.bottomsheet.ApplyClickListener;
import com.melnofen.android.bottomsheet.OptionsBottomSheetDialog;
import com.melnofen.android.bottomsheet.OptionsModel;
import com.melnofen.android.gradelist.AppKitGradeListContentItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.widget.SectionDecoration;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CourseGradesToolbarListener;
import unnamed.SwitchOnClickListener;
import unnamed.DismissDialogListener3;
import unnamed.SpecialErrorCallback;

public class CourseGradesFragment extends ComponentFragment implements CourseGradesViewer,
        OnItemClickListener, BbToolbar.OnToolbarChildClickListener, ApplyClickListener {

    public BbKitTextView filterContentEmptyTextView;
    public BbKitTextView subContentEmptyTextView;
    public BbKitTextView filterSubContentEmptyTextView;
    /**
     * Course or organization id; read from arguments it may be null, read from saved state it
     * defaults to empty, and an empty id makes the presenter show the empty page instead of
     * loading.
     */
    public String courseId;
    /**
     * Picks the organization wording on the empty page and is passed on to CourseContentUtil
     * through isOrganization.
     */
    public boolean organization;
    public String title = "";
    /**
     * Current sheet selection: key 0 holds a FilterOption ordinal and key 1 a SortOption ordinal,
     * passed to onGradesSort as filter and sort type. It stays empty until the sheet first opens,
     * when onMenuIconClick fills it with 0 and 0.
     */
    public HashMap<Integer, Integer> filterOptions = new HashMap<>();
    public View rootView;
    public RecyclerView recyclerView;
    public LinearLayout noGradesFilterContainer;
    public LinearLayout noGradesContainer;
    public View emptyView;
    public LinearLayout notEmptyView;
    public GroupAdapter adapter;
    public BbKitTintImageView contentEmptyImageView;
    public BbKitTextView contentEmptyTextView;
    public BbKitTextView filterAndSortTextView;
    /**
     * Set by onApplyClick and cleared by applyPendingSort once the repeated sort has been
     * requested.
     */
    public boolean filterApplied = false;
    /**
     * True once the first result after an applied filter has been shown; the next result then
     * triggers the repeated sort instead of being displayed.
     */
    public boolean awaitingSortRefresh;

    @Override
    public CourseGradesPresenter createPresenter() {
        return new CourseGradesPresenter(this, (CourseGradesDataProvider) getDataProvider());
    }

    @Override
    public String getScreenTag() {
        return CourseGradesComponent.COMPONENT_NAME;
    }

    /**
     * After a filter is applied, the first result is shown and the next one triggers the sort again.
     */
    public final boolean applyPendingSort() {
        // With no filter applied every result is displayed.
        if (!filterApplied) {
            return false;
        }
        if (awaitingSortRefresh) {
            filterApplied = false;
            awaitingSortRefresh = false;
            ((CourseGradesPresenter) getPresenter()).onGradesSort(courseId, filterOptions.get(0), filterOptions.get(1));
            return true;
        }
        // Trace after onApplyClick: the first result finds both flags as false here, sets this one
        // and is shown; the next result takes the branch above, clears both flags, is dropped and
        // requests the same filter and sort again.
        awaitingSortRefresh = true;
        return false;
    }

    @Override
    public void handleError(Throwable throwable) {
        // Only CommonException errors are handled, through SpecialErrorHandler with a callback
        // bound to this fragment; other throwables are ignored.
        if (throwable instanceof CommonException) {
            CommonException mException = (CommonException) throwable;
            SpecialErrorHandler.handleSpecialError(getFragmentManager(), mException, new SpecialErrorCallback(this));
        }
    }

    @Override
    public boolean isOrganization() {
        return organization;
    }

    @Override
    public void loadCourseGrades(CourseGrades grades) {
        // A result that arrives while the repeated sort is due is dropped.
        if (applyPendingSort()) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        // ViewStub.inflate replaces the stub in the hierarchy, so a second lookup would return
        // null; the inflated layout is kept in notEmptyView and the lookup runs only once.
        if (notEmptyView == null) {
            ViewStub viewStub = requireActivity().findViewById(R.id.course_grades_not_empty_vs);
            if (viewStub != null) {
                notEmptyView = (LinearLayout) viewStub.inflate();
            }
        }
        recyclerView = notEmptyView.findViewById(R.id.rv_course_grade_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh adapter is built for every result, while the decoration is added only when none
        // exists so repeated loads do not stack section dividers.
        adapter = new GroupAdapter();
        recyclerView.setAdapter(adapter);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SectionDecoration());
        }

        adapter.clear();
        // A result with no groups counts as empty and is routed to the empty page.
        if (CourseGradeUtil.convertCourseGradeData(grades).getGroupCount() > 0) {
            adapter.add(CourseGradeUtil.convertCourseGradeData(grades));
            adapter.setOnItemClickListener(this);
            if (getToolbar() != null) {
                // Shows the filter icon in the toolbar action view and makes this fragment the
                // toolbar's child-click listener.
                getToolbar().getActionView().setVisibility(View.VISIBLE);
                getToolbar().getActionView().setImageResource(
                        com.melnofen.mobile.android.bbkit.R.drawable.bbkit_grade_filter_white);
                getToolbar().setOnToolbarChildClickListener(this);
            }
        } else {
            // showEmptyPage runs the pending-sort check again, so the step taken above for this
            // result is undone and the result is counted once.
            awaitingSortRefresh = false;
            showEmptyPage();
            return;
        }
        notEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApplyClick(@NonNull HashMap<Integer, Integer> selectedOptions) {
        // Stores the sheet's selection and arms the pending-sort flags before requesting sorted
        // grades, with get(0) as filter and get(1) as sort index. The confirmation snackbar
        // appears only when the host is a NavigationActivity, whose bottom navigation view is
        // passed along.
        filterOptions = selectedOptions;
        filterApplied = true;
        awaitingSortRefresh = false;
        ((CourseGradesPresenter) getPresenter()).onGradesSort(courseId, filterOptions.get(0), filterOptions.get(1));
        if (getActivity() instanceof NavigationActivity) {
            BbKitBottomNavigationView bottomNav = ((NavigationActivity) getActivity()).getBottomNavigationView();
            BbKitSnackBar.showMessage(getActivity(), rootView,
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_and_sort_applied),
                    bottomNav, 17);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets adjust margins: the dimensions are read again from resources for the new
        // configuration and applied to the list if it exists, otherwise to the texts of whichever
        // empty-page variant is visible.
        if (DeviceUtil.isTablet(requireContext())) {
            if (recyclerView != null) {
                Resources res = getResources();
                int marginStart = res.getDimensionPixelSize(R.dimen.bb_course_grades_content_list_margin_start);
                int marginEnd = res.getDimensionPixelSize(R.dimen.bb_course_grades_content_list_margin_end);
                if (recyclerView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
                    params.setMarginStart(marginStart);
                    params.setMarginEnd(marginEnd);
                    recyclerView.setLayoutParams(params);
                }
            } else {
                Resources res = getResources();
                int marginSideNoGrades = res.getDimensionPixelSize(R.dimen.bb_course_grades_empty_item_padding_side);
                int marginSideSubContentNoGrades = res.getDimensionPixelSize(R.dimen.bb_course_grades_empty_item_sub_content_margin_side);
                if (noGradesContainer != null && noGradesContainer.getVisibility() == View.VISIBLE) {
                    if (contentEmptyTextView != null && contentEmptyTextView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentEmptyTextView.getLayoutParams();
                        contentParams.setMarginStart(marginSideNoGrades);
                        contentParams.setMarginEnd(marginSideNoGrades);
                        contentEmptyTextView.setLayoutParams(contentParams);
                    }
                    if (subContentEmptyTextView != null && subContentEmptyTextView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams subContentParams = (LinearLayout.LayoutParams) subContentEmptyTextView.getLayoutParams();
                        subContentParams.setMarginStart(marginSideSubContentNoGrades);
                        subContentParams.setMarginEnd(marginSideSubContentNoGrades);
                        subContentEmptyTextView.setLayoutParams(subContentParams);
                    }
                } else if (noGradesFilterContainer != null && noGradesFilterContainer.getVisibility() == View.VISIBLE) {
                    if (filterContentEmptyTextView != null && filterContentEmptyTextView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) filterContentEmptyTextView.getLayoutParams();
                        contentParams.setMarginStart(marginSideNoGrades);
                        contentParams.setMarginEnd(marginSideNoGrades);
                        filterContentEmptyTextView.setLayoutParams(contentParams);
                    }
                    if (filterSubContentEmptyTextView != null && filterSubContentEmptyTextView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams subContentParams = (LinearLayout.LayoutParams) filterSubContentEmptyTextView.getLayoutParams();
                        subContentParams.setMarginStart(marginSideSubContentNoGrades);
                        subContentParams.setMarginEnd(marginSideSubContentNoGrades);
                        filterSubContentEmptyTextView.setLayoutParams(subContentParams);
                    }
                }
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept so onApplyClick can anchor its snackbar to it.
        rootView = inflater.inflate(R.layout.bb_course_grades_fragment, container, false);
        return rootView;
    }

    @Override
    public void onItemClick(@NonNull Item item, @NonNull View view) {
        // Only content items react; their ContentAttribute goes to the presenter, which ignores a
        // null attribute or content type.
        if (item instanceof AppKitGradeListContentItem) {
            ContentAttribute contentAttribute = ((AppKitGradeListContentItem) item).getCourseGradeContentData()
                    .getContentAttribute();
            ((CourseGradesPresenter) mPresenter).onContentClick(contentAttribute);
        }
    }

    @Override
    public void onMenuIconClick() {
        ArrayList<OptionsModel> items = new ArrayList<>();
        // The first time the sheet opens, the selection defaults to filter 0 (All) and sort 0.
        if (filterOptions == null || filterOptions.isEmpty()) {
            filterOptions = new HashMap<>();
            filterOptions.put(0, 0);
            filterOptions.put(1, 0);
        }
        // Each group gets a header entry followed by one entry per enum value; filter entries pass
        // 0 and sort entries 1 as the fourth argument, plus the value's ordinal and whether it
        // matches filterOptions. With four filters and four sorts the list holds 10 entries, and
        // for {0:2, 1:0} the upcoming filter and the first sort option are marked.
        items.add(new OptionsModel(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_by),
                com.melnofen.mobile.android.bbkit.R.drawable.bbkit_grade_filter_grey,
                null, 0, null, 0, false, true));
        for (FilterOption filterBy : FilterOption.values()) {
            items.add(new OptionsModel(getString(FilterOption.getLabelResId(filterBy)), null,
                    com.melnofen.mobile.android.bbkit.R.drawable.bbkit_grade_filter_tick_new, 0, null,
                    filterBy.ordinal(), filterBy.ordinal() == filterOptions.get(0), false));
        }
        items.add(new OptionsModel(getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_sort_by),
                com.melnofen.mobile.android.bbkit.R.drawable.bbkit_grade_filter_sort,
                null, 1, null, 0, false, true));
        for (SortOption sortBy : SortOption.values()) {
            items.add(new OptionsModel(getString(SortOption.getLabelResId(sortBy)), null,
                    com.melnofen.mobile.android.bbkit.R.drawable.bbkit_grade_filter_tick_new, 1, null,
                    sortBy.ordinal(), sortBy.ordinal() == filterOptions.get(1), false));
        }
        OptionsBottomSheetDialog dialog = new OptionsBottomSheetDialog(
                getContext(), "CourseGradesFilter", this, items, filterOptions);
        // On tablets the sheet is shown with the toolbar action view passed in; on phones it is
        // shown plainly.
        if (DeviceUtil.isTablet(getContext())) {
            dialog.showDialog(getToolbar().getActionView());
        } else {
            dialog.show();
        }
    }

    @Override
    public void onNavigationIconClick() {
        // Runs the back event before finishing the component.
        onBackEvent();
        finish();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read back in onViewCreated.
        outState.putString("course_id", courseId);
        outState.putBoolean("is_organization", organization);
        outState.putString("title", title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null) {
            Bundle data = getArguments();
            if (data != null) {
                courseId = data.getString("course_id");
                // Arguments carry this flag as a string, so only a case-insensitive "true" gives
                // true and a missing value gives false; saved state stores a real boolean.
                organization = Boolean.parseBoolean(data.getString("is_organization"));
                title = data.getString("title", "");
            }
        } else {
            courseId = savedInstanceState.getString("course_id", "");
            title = savedInstanceState.getString("title", "");
            organization = savedInstanceState.getBoolean("is_organization", false);
        }
        // An empty title falls back to the default grades title; the role is then pushed to the
        // data provider before the first load with filter 0 and sort 0.
        showToolbarTitle(title);
        ((CourseGradesPresenter) getPresenter()).isInstructorRole();
        ((CourseGradesPresenter) getPresenter()).onGradesShowed(courseId, 0, 0);
        // A CourseGradesToolbarListener bound to this fragment is added each time the view is
        // created.
        getToolbar().addToolbarInteractionListener(new CourseGradesToolbarListener(this));
    }

    @Override
    public void showDialog() {
        // An okay-only alert with the grading criteria text, tagged with the fragment's canonical
        // class name.
        BbKitAlertDialog dialog = BbKitAlertDialog.createOkayAlertDialog(0,
                getResources().getString(R.string.bb_course_grades_grading_criteria_title),
                getResources().getString(R.string.bb_course_total_grade_dialog_description), null);
        dialog.setAlertDialogListener(new DismissDialogListener3(dialog));
        dialog.show(requireFragmentManager(), CourseGradesFragment.class.getCanonicalName());
    }

    @Override
    public void showEmptyPage() {
        // Checked again here because the presenter also calls this directly, not only through
        // loadCourseGrades.
        if (applyPendingSort()) {
            return;
        }
        if (notEmptyView != null) {
            notEmptyView.setVisibility(View.GONE);
        }
        // Inflated once like the list stub; the inner views are looked up and the sub-content text
        // is chosen by the organization flag only at inflation, so later changes do not reach
        // them.
        if (emptyView == null) {
            ViewStub viewStub = requireActivity().findViewById(R.id.course_grades_empty_vs);
            if (viewStub != null) {
                emptyView = viewStub.inflate();
                noGradesContainer = emptyView.findViewById(R.id.course_no_grades_container);
                noGradesFilterContainer = emptyView.findViewById(R.id.course_no_grades_filter_container);
                contentEmptyImageView = emptyView.findViewById(R.id.course_grades_content_empty_iv);
                filterContentEmptyTextView = emptyView.findViewById(R.id.course_grades_filter_content_empty_tv);
                filterSubContentEmptyTextView = emptyView.findViewById(R.id.course_grades_filter_sub_content_empty_tv);
                contentEmptyTextView = emptyView.findViewById(R.id.course_grades_content_empty_tv);
                subContentEmptyTextView = emptyView.findViewById(R.id.course_grades_sub_content_empty_tv);
                if (organization) {
                    subContentEmptyTextView.setText(getResources().getString(R.string.bb_course_grades_empty_item_sub_content_organization));
                } else {
                    subContentEmptyTextView.setText(getResources().getString(R.string.bb_course_grades_empty_item_sub_content));
                }
                filterAndSortTextView = emptyView.findViewById(R.id.course_grades_filter_and_sort_tv);
            }
        }
        // A non-default filter or sort, for example {0:2, 1:0}, shows the filtered-empty variant
        // with a click listener on the filter-and-sort text; with {0:0, 1:0} or an unopened sheet
        // the plain message shows and that text is hidden.
        if (filterOptions != null &&
                filterOptions.size() > 1 &&
                (filterOptions.get(0) != 0 || filterOptions.get(1) != 0)) {
            contentEmptyImageView.setImageResource(
                    com.melnofen.mobile.android.bbkit.R.drawable.bbkit_grade_filter_no_content);
            noGradesContainer.setVisibility(View.GONE);
            noGradesFilterContainer.setVisibility(View.VISIBLE);
            filterAndSortTextView.setOnClickListener(new SwitchOnClickListener(4, this));
        } else {
            filterAndSortTextView.setVisibility(View.GONE);
            noGradesContainer.setVisibility(View.VISIBLE);
            noGradesFilterContainer.setVisibility(View.GONE);
        }

        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToolbarTitle(CharSequence text) {
        String title = text.toString();
        if (StringUtil.isEmpty(title)) {
            title = getResources().getString(R.string.bb_course_grades_title);
        }
        setTitle(title);
    }

    @Override
    public void startComponentURI(String uri) {
        // An empty component name is ignored rather than started.
        if (!StringUtil.isEmpty(uri)) {
            startComponent(uri);
        }
    }

    /**
     * Ordinals are the sort ids kept in filterOptions and sent to the presenter, so reordering
     * constants changes which option a stored index means; each constant holds its label string
     * resource.
     */
    public enum SortOption {
        SORT_BY_COURSE(com.melnofen.mobile.android.bbkit.R.string.bbkit_tabbar_course),
        SORT_BY_LAST_ACTIVITY(com.melnofen.mobile.android.bbkit.R.string.bbkit_last_activity),
        SORT_BY_DUE_LATEST_FIRST(com.melnofen.mobile.android.bbkit.R.string.bbkit_due_date_latest_first),
        SORT_BY_DUE_OLDEST_FIRST(com.melnofen.mobile.android.bbkit.R.string.bbkit_due_date_oldest_first);

        private final int value;

        SortOption(int value) {
            this.value = value;
        }

        public static int getLabelResId(SortOption sortBy) {
            return sortBy.value;
        }
    }

    /**
     * The same ordinal rule as SortOption holds here; ordinal 0, All, is the default filter.
     */
    public enum FilterOption {
        FILTER_BY_ALL(com.melnofen.mobile.android.bbkit.R.string.bbkit_all),
        FILTER_BY_GRADED(com.melnofen.mobile.android.bbkit.R.string.bbkit_graded),
        FILTER_BY_UPCOMING(com.melnofen.mobile.android.bbkit.R.string.bbkit_upcoming),
        FILTER_BY_SUBMITTED(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitted);

        private final int value;

        FilterOption(int value) {
            this.value = value;
        }

        public static int getLabelResId(FilterOption filterBy) {
            return filterBy.value;
        }
    }
}
