/*
 * Shows one term's course list in a RecyclerView for instructors, in either a browse mode that
 * opens assessment screens or an edit mode whose item clicks go to a ModeSwitcher. The factory
 * methods put the term into an InstGradesItemDataProvider and put header flags into the arguments.
 * initCustomView then reads the edit flag, stores it on InstGradesItemPresenter, styles the list,
 * wires the adapter observer, click listener and scroll listener, and calls the presenter's init.
 * That init pushes the provider's term back through updateCourseList into the adapter. The term,
 * edit flag and first visible position are saved with the instance state, and onCreate restores
 * the term.
 */
package com.melnofen.android.bbgrades.instructor.base;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerFragment;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerPresenter;
import com.melnofen.android.courseLink.CourseLinkModuleList;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;
import com.melnofen.android.feature.vertical.fragment.VerticalRecyclerViewFragment;
import com.melnofen.android.protocols.AssessmentOverviewProtocol;
import com.melnofen.android.protocols.CourseAssessments;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.widget.SectionDecoration;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.ContentTypeHelper;
import unnamed.GradesItemObserver;
import unnamed.GradesItemScrollListener;
import unnamed.WebOnlyDialogListener;

public class InstGradesItemFragment extends VerticalRecyclerViewFragment<InstGradesItemPresenter, InstGradesItemAdapter> implements InstGradesItemViewer, InstGradesItemAdapter.OnGradesItemClickListener
{
    /**
     * These keys have the same values as the literal strings that startRwdFileViewComponent puts
     * into its component parameter map.
     */
    public static final String KEY_IS_SUBMITTED = "is_submitted";
    public static final String PARAM_FROM_GRADES = "from_grades";
    public static final String COURSE_ID = "course_id";
    public static final String RWD_BACK_TITLE = "rwd_back_title";
    public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";
    public static final String VIEW_URL = "view_url";

    public RecyclerView.LayoutManager layoutManager;
    public int scrollDistance;
    public int lastScrollDistance;
    public int savedPosition;
    public RecyclerView recyclerView;
    public boolean isScrolling;
    public InstGradesViewPagerPresenter parentPresenter;
    public InstGradesViewPagerFragment parentFragment;
    /**
     * Built with this fragment. It is registered on the adapter in initCustomView and unregistered
     * in onDestroyView.
     */
    public final GradesItemObserver dataObserver = new GradesItemObserver(this);
    protected ModeSwitcher mModeSwitcher;
    protected InstGradesItemDataProvider mDataProvider;
    /**
     * Lets addHiddenItem append only once. updateCourseList sets it to its isLazyLoad argument, so
     * a lazy load also blocks the append.
     */
    public boolean hiddenItemAppended = false;

    /**
     * Starts from createFragment and then sets its three header flags back to false. It also adds
     * the edit flag and the header height, which initCustomView reads when there is no saved
     * state.
     */
    public static InstGradesItemFragment createEditFragment(Term term, ModeSwitcher modeSwitcher, int headerHeight)
    {
        InstGradesItemFragment instance = createFragment(term, modeSwitcher);
        // requireArguments does not throw here because createFragment has already attached a
        // Bundle.
        Bundle arg = instance.requireArguments();
        arg.putBoolean("EXTRA_IS_EDIT", true);
        arg.putInt("extra_header_view_height", headerHeight);
        arg.putBoolean("extra_force_hide_header_view", false);
        arg.putBoolean("extra_dispatch_scroll_event_to_parent", false);
        arg.putBoolean("extra_disable_header_animation", false);
        return instance;
    }

    /**
     * The data provider and the mode switcher are kept as plain fields, not in the arguments
     * Bundle. After the fragment is recreated, only the provider is rebuilt, by onCreate from the
     * saved Term.
     */
    public static InstGradesItemFragment createFragment(Term term, ModeSwitcher modeSwitcher) {
        InstGradesItemFragment instance = new InstGradesItemFragment();
        instance.setCourseListDataProvider(new InstGradesItemDataProvider(term));
        instance.setModeSwitcher(modeSwitcher);
        Bundle arg = new Bundle();
        arg.putBoolean("extra_disable_header_animation", true);
        arg.putBoolean("extra_dispatch_scroll_event_to_parent", true);
        arg.putBoolean("extra_force_hide_header_view", true);
        instance.setArguments(arg);
        return instance;
    }

    @Override
    public void addHiddenItem()
    {
        if(!this.hiddenItemAppended)
        {
            this.hiddenItemAppended = true;
            this.mAdapter.appendHiddenItem();
        }
    }

    @Override
    public InstGradesItemAdapter createAdapter()
    {
        // Reads the edit flag from the presenter. initCustomView stores that flag before it calls
        // super.initCustomView.
        return new InstGradesItemAdapter(this.getActivity(), ((InstGradesItemPresenter) this.getPresenter()).isEdit());
    }

    @Override
    public InstGradesItemPresenter createPresenter()
    {
        // mDataProvider must already be set, either by createFragment or by onCreate from saved
        // state.
        return new InstGradesItemPresenter(this, mDataProvider);
    }

    public void disableEdit()
    {
        // With no listener, onGradesItemClick is not called, so edit-mode clicks stop reaching the
        // ModeSwitcher.
        this.mAdapter.setItemClickListener(null);
    }

    public void enableEdit()
    {
        this.mAdapter.setItemClickListener(this);
    }

    @Override
    public CharSequence getHeaderText()
    {
        return mDataProvider.getTerm().getTitle();
    }

    public Term getTerm()
    {
        return mDataProvider.getTerm();
    }

    /**
     * On a first start the edit flag comes from the factory arguments. After recreation it comes
     * from the value onSaveInstanceState stored, so a mode switched at runtime survives.
     */
    @Override
    public void initCustomView(Bundle savedInstanceState) {
        boolean isEditing;
        if (savedInstanceState == null) {
            isEditing = this.requireArguments().getBoolean("EXTRA_IS_EDIT");
        } else {
            isEditing = savedInstanceState.getBoolean("SAVED_IS_EDIT");
        }

        ((InstGradesItemPresenter) this.getPresenter()).setEdit(isEditing);
        super.initCustomView(savedInstanceState);
        if (isEditing) {
            this.setHeaderView(R.layout.bb_fragment_instructor_show_hide_header_layout, R.id.show_hide_header_text);
            // The saved header height applies only in edit mode, and only when a header view
            // exists and arguments are present.
            if (this.hasHeader() && this.getArguments() != null) {
                this.getHeaderView().getLayoutParams().height = this.getArguments().getInt("extra_header_view_height");
            }
        }

        int padding = this.getResources().getDimensionPixelSize(R.dimen.bbinstgrades_content_list_padding);
        this.getContentView().setClipToPadding(false);
        this.getContentView().setPadding(padding, 0, padding, 0);
        this.getContentView().addItemDecoration(new SectionDecoration());
        // Multi-touch splitting across rows stays on when accessibility is enabled and is turned
        // off otherwise.
        if (!AccessibilityUtil.isAccessibilityEnabled(this.requireContext())) {
            this.getContentView().setMotionEventSplittingEnabled(false);
        }

        this.getContentView().setBackgroundColor(this.getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_light_grey));
        // Registered here and paired with the unregister call in onDestroyView.
        this.mAdapter.registerAdapterDataObserver(this.dataObserver);
        this.mAdapter.setItemClickListener(this);
        ((InstGradesItemPresenter) this.getPresenter()).init();
        recyclerView = (RecyclerView) this.findViewById(com.melnofen.android.appkit.R.id.orv_recycler_view);
        // parentFragment and parentPresenter stay null unless this fragment is hosted by
        // InstGradesViewPagerFragment.
        if (this.getParentFragment() instanceof InstGradesViewPagerFragment) {
            parentFragment = (InstGradesViewPagerFragment) this.getParentFragment();
            parentPresenter = parentFragment.getParentPresenter();
        }

        // Assigns layoutManager as a side effect. The scroll listener is attached only for a
        // LinearLayoutManager and only when the recycler view id was found.
        if ((layoutManager = this.getContentView().getLayoutManager()) instanceof LinearLayoutManager && this.recyclerView != null) {
            this.recyclerView.addOnScrollListener(new GradesItemScrollListener(this));
        }

    }

    /**
     * Padding comes from a dimension resource that can differ between configurations, so it is
     * read again and reapplied after a change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int padding = this.getResources().getDimensionPixelSize(R.dimen.bbinstgrades_content_list_padding);
        this.getContentView().setClipToPadding(false);
        this.getContentView().setPadding(padding, 0, padding, 0);
    }

    /**
     * A saved Term replaces the data provider before super.onCreate runs. The saved position
     * defaults to 0 when it is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.savedPosition = savedInstanceState.getInt("SAVED_POSITION", 0);
            Term data = savedInstanceState.getParcelable("SAVED_DATA_KEY");
            if (data != null) {
                this.setCourseListDataProvider(new InstGradesItemDataProvider(data));
            }
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * RecyclerView throws IllegalStateException when an observer that was never registered is
     * removed. This happens if the view is torn down before initCustomView ran, and the exception
     * is logged rather than rethrown.
     */
    @Override
    public void onDestroyView() {
        if (this.mAdapter != null) {
            try {
                this.mAdapter.unregisterAdapterDataObserver(this.dataObserver);
            } catch (IllegalStateException e) {
                Logr.error("InstGradesItemFragment", "Observer was not registered", e);
            }
        }

        super.onDestroyView();
    }

    /**
     * Clicks are ignored unless the presenter is in edit mode.
     */
    @Override
    public void onGradesItemClick(String courseId) {
        if (((InstGradesItemPresenter) this.getPresenter()).isEdit()) {
            mModeSwitcher.editCourse(courseId);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the three values that onCreate and initCustomView read back: the edit flag, the
     * current Term, and the first visible row.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("SAVED_IS_EDIT", ((InstGradesItemPresenter) this.getPresenter()).isEdit());
        if (this.mDataProvider != null) {
            outState.putParcelable("SAVED_DATA_KEY", this.mDataProvider.getTerm());
        }

        if (this.getContentView().getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)this.getContentView().getLayoutManager();
            // On an empty list this can return RecyclerView.NO_POSITION, which is -1.
            outState.putInt("SAVED_POSITION", layoutManager.findFirstVisibleItemPosition());
        }

    }

    /**
     * Only a LinearLayoutManager is scrolled. Position 0 is placed flush at the top with a zero
     * offset.
     */
    @Override
    public void scrollToHeader() {
        RecyclerView.LayoutManager layoutManager = this.getContentView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(0, 0);
        }

    }

    public void setCourseListDataProvider(InstGradesItemDataProvider dataProvider) {
        this.mDataProvider = dataProvider;
    }

    /**
     * Goes through updateCourseList with isLazyLoad true, which also sets hiddenItemAppended to
     * true.
     */
    public void setLazyLoadTerms(Term term) {
        this.updateCourseList(term, true);
    }

    public void setModeSwitcher(ModeSwitcher modeSwitcher) {
        this.mModeSwitcher = modeSwitcher;
    }

    /**
     * Updates only the provider. Unlike updateCourseList, it does not refresh the adapter.
     */
    public void setTerm(@NonNull Term term) {
        this.mDataProvider.setTerm(term);
    }

    @Override
    public void showEmptyPage() {
        this.mAdapter.showEmptyPage();
    }

    public void showSkeletonView(boolean enable) {
        this.mAdapter.updateSkeletonLoading(enable);
    }

    /**
     * Does nothing in edit mode. Otherwise it builds a one-segment component URI named after the
     * protocol, with course_id, column_id, title and is_organization parameters, and starts it
     * with request code 2.
     */
    @Override
    public void startAssessmentOverview(String courseId, String columnId, String columnTitle, boolean isOrganization) {
        if (!((InstGradesItemPresenter) this.getPresenter()).isEdit()) {
            AssessmentOverviewProtocol protocol = new AssessmentOverviewProtocol();
            ComponentURI.Builder builder = ComponentURI.obtain(false);
            ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain(protocol.name());
            Objects.requireNonNull(protocol.parameter_2());
            segment = segment.parameter("course_id", courseId);
            Objects.requireNonNull(protocol.parameter_2());
            segment = segment.parameter("column_id", columnId);
            Objects.requireNonNull(protocol.parameter_2());
            segment = segment.parameter("title", columnTitle);
            Objects.requireNonNull(protocol.parameter_2());
            // The boolean is passed as text, so true becomes "true".
            builder.append(segment.parameter("is_organization", Boolean.toString(isOrganization)).build());
            String url = builder.build();
            // A component is started only when the built URL is non-empty.
            if (!StringUtil.isEmpty(url)) {
                this.startComponentForResult(url, 2);
            }
        }

    }

    /**
     * Same pattern as startAssessmentOverview, but without a column id and with request code 1.
     */
    @Override
    public void startCourseAssessments(String courseId, String courseTitle, boolean isOrganization) {
        if (!((InstGradesItemPresenter) this.getPresenter()).isEdit()) {
            ComponentURI.Builder uriBuilder = ComponentURI.obtain(false);
            CourseAssessments protocol = Protocol.obtain(CourseAssessments.class);
            ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain(protocol.name());
            Objects.requireNonNull(protocol.parameter_2());
            segment = segment.parameter("course_id", courseId);
            Objects.requireNonNull(protocol.parameter_2());
            segment = segment.parameter("title", courseTitle);
            Objects.requireNonNull(protocol.parameter_2());
            uriBuilder.append(segment.parameter("is_organization", Boolean.toString(isOrganization)).build());
            String url = uriBuilder.build();
            if (!StringUtil.isEmpty(url)) {
                this.startComponentForResult(url, 1);
            }
        }

    }

    @Override
    public void startRwdFileViewComponent(CourseCard course, String path, ContentAttribute contentAttribute, boolean isSubmitted) {
        // The path is concatenated directly onto the school base URL with no separator added, so
        // it must carry its own leading slash if one is needed.
        String urlKey = CommonUtil.getSchoolBaseUrl() + path;
        HashMap<String, String> map = new HashMap<>();
        map.put("course_id", course.getCourseId());
        map.put("course_name", course.getTitle());
        map.put("view_url", urlKey);
        map.put(CourseLinkModuleList.TITLE_KEY, course.getTitle());
        map.put("rwd_back_title", this.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_grades_back_button_title));
        map.put("load_in_global_web_view", "load_in_global_web_view");
        map.put("from_grades", Boolean.TRUE.toString());
        // A submitted item passes its content id, using "" when that id is null, and its numeric
        // content type. A non-submitted item gets the MY_GRADES content type from
        // ContentTypeHelper.
        if (isSubmitted) {
            map.put("is_submitted", String.valueOf(true));
            if (contentAttribute != null) {
                map.put(CourseLinkModuleList.CONTENT_ID_KEY, contentAttribute.getContentId() == null ? "" : contentAttribute.getContentId());
                map.put(CourseLinkModuleList.CONTENT_TYPE_KEY, "" + contentAttribute.getContentType().getValue());
            }
        } else {
            ContentTypeHelper.putContentType(ContentType.MY_GRADES, new StringBuilder(), "", map, CourseLinkModuleList.CONTENT_TYPE_KEY);
        }

        // Opens the file view component with request code 1234, using the parameters built above.
        this.startComponentForResult(ComponentURI.createComponentUriInternal("course_rwd_file_View", map), 1234);
    }

    @Override
    public void startWebOnlyDialog() {
        // An OK-only alert with the web-only title and message. It is shown under the
        // fragment-manager tag "Navigation".
        BbKitAlertDialog webOnlyDialog = BbKitAlertDialog.createOkayAlertDialog(0, this.getString(R.string.bb_grades_inst_alert_only_web_title), this.getString(R.string.bb_grades_inst_alert_only_web_message), null);
        webOnlyDialog.setAlertDialogListener(new WebOnlyDialogListener(webOnlyDialog));
        webOnlyDialog.show(this.requireFragmentManager(), "Navigation");
    }

    @Override
    public void switchToEditModeFromClickItem() {
        this.mModeSwitcher.switchToEdit();
    }

    /**
     * Static access to the protected adapter, typed as the base adapter class.
     */
    public static VerticalRecyclerViewBaseAdapter adapterOf(InstGradesItemFragment fragment) {
        return fragment.mAdapter;
    }

    /**
     * The provider always gets the new term, even before the adapter exists. The adapter is
     * refreshed only when it is present, and the hidden-item guard is reset to isLazyLoad.
     */
    @Override
    public void updateCourseList(Term term, boolean isLazyLoad) {
        this.mDataProvider.setTerm(term);
        if (this.mAdapter != null) {
            this.mAdapter.refreshCourseCardList(term, isLazyLoad);
        }

        this.hiddenItemAppended = isLazyLoad;
    }

}
