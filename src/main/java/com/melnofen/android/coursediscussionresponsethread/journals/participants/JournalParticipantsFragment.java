/*
 * Shows a journal's prompt, its optional grading details, a participant count and a searchable,
 * filterable list of participants, and opens one participant's journal when a row is tapped.
 * createPresenter reads the arguments and builds the presenter. onCreateView inflates and wires
 * the views once and asks the presenter to load the journal. The presenter then calls back into
 * the view methods here (showJournalDescription, showParticipantsList, showBottomSheetDialog,
 * handleError), which update widgets, often through runOnUiThread. Expansion flags, journal
 * fields, participantList and the presenter's paging values are shared between these callbacks,
 * the click handlers and onResume.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.participants;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.DiscussionExpandableType;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadGradeDetail;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalComponent;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalListItemData;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;
import com.melnofen.android.coursediscussionresponsethread.journals.view.JournalDescriptionWebView;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DelayedFragmentRunnable;
import unnamed.DeleteDialogListener;
import unnamed.DeferredActionRunnable2;
import unnamed.DispatchTask2;
import unnamed.ErrorDialogListener;
import unnamed.JournalDetailPresenter;
import unnamed.JournalDetailView;
import unnamed.JournalParticipantsCallback;
import unnamed.JournalRetryAction2;
import unnamed.JournalParticipantsToolbarListener;
import unnamed.AlertDismissListener;
import unnamed.ParticipantSearchWatcher;
import unnamed.PullToRefreshHandler;

/**
 * @Details The fragment for course journals participants screen.
 * ****************************************************************
 * Required Extra Data.
 * arg param name       param description
 * -----------------------------------------------
 * course_id            The ID for the course.
 * coursework_id        The ID for the course work.
 * title                The title of the journal.
 * is_organization      If org. courses use Organization
 * -----------------------------------------------
 * The title param is used as the toolbar title of the screen.
 *  ****************************************************************
 */
public class JournalParticipantsFragment extends ComponentFragment implements View.OnClickListener,
        JournalDetailView, PopupMenu.OnMenuItemClickListener, JournalParticipantListAdapter.ItemClickListener {

    /**
     * Request code passed to startComponentForResult when showContentSettings opens the content
     * settings component.
     */
    public static final int REQUEST_CODE_CONTENT_SETTINGS = 0x0000F005;

    /**
     * Stays null until createPesenter runs with arguments. A missing "course_id" key then gives an
     * empty string.
     */
    protected String mCourseId = null;
    /**
     * Read from "coursework_id" in createPresenter. It is also put back into the result intent
     * after a delete and into the route opened by onItemClick.
     */
    protected String mCourseWorkId = null;
    /**
     * Toolbar title read from the "title" argument. onItemClick forwards it to the participant
     * screen.
     */
    protected String mTitle = null;
    /**
     * True only when the "is_organization" argument parses as true. handleError uses it to choose
     * the organization wording of the unavailable message.
     */
    protected boolean mIsOrganization = false;
    /**
     * Holds the OK dialog built in handleError. showDeleteDialog uses its own local dialog, so
     * this field never refers to the delete dialog.
     */
    public BbKitAlertDialog alertDialog;
    //The bottom sheet view
    protected BbKitBottomSheetDialog mBottomSheetDialog;
    /**
     * Container that handleError passes to showOfflineMsg, so the offline message appears inside
     * this frame.
     */
    protected FrameLayout mOfflineBar;
    protected BbToolbar mToolbar;
    public BbKitEditText participantNameEditText;
    public BbKitTextView journalStatusText;
    public RelativeLayout journalContentLayout;
    public ImageView journalExpandIcon;
    public ImageView searchClearIcon;
    /**
     * Created once in onCreateView, with this fragment as its row click listener.
     */
    public JournalParticipantListAdapter participantListAdapter;
    /**
     * Replaced by a new instance on every call to getCourseJournalFragmentInstance.
     */
    public CourseJournalFragment courseJournalFragment;
    /**
     * Shows the journal prompt. It is hidden or shown by the prompt header click in onClick.
     */
    public JournalDescriptionWebView descriptionWebView;
    public BbKitTextView participantsCountText;
    /**
     * Must be bound before dismissPullToRefreshLoading or dismissSkeletonAndPullToRefreshLoading
     * runs, because both post on it without a null check.
     */
    public BbKitPullToRefreshLayout pullToRefreshLayout;
    public RecyclerView participantRecyclerView;
    /**
     * Cached inflated layout. Its presence makes onCreateView skip all setup on later calls.
     */
    public View rootView;
    public View skeletonView;
    //Journal Details
    public String journalId;

    /**
     * Prompt text taken from the journal model in showJournalDescription and forwarded as
     * "journal_text" in onItemClick.
     */
    public String journalText;
    /**
     * Copied from the model's allowed-entries flag and sent as "journal_entry_allowed" when a
     * participant is opened.
     */
    public boolean isEntriesAllowed;
    /**
     * Parsed from the "course_content_discussion" argument. A missing key parses as false. It is
     * passed to the content settings route.
     */
    public boolean isCourseContentDiscussion;
    /**
     * Visible state of the prompt, toggled by the prompt header click. It starts true, so the
     * first tap collapses the prompt.
     */
    public boolean isExpanded = true;
    /**
     * Prompt state forwarded to the participant screen. It is overwritten from the model in
     * showJournalDescription and copied from isExpanded on each header tap.
     */
    public boolean isContentExpanded = false;
    /**
     * Grade section state. It starts false, is set from the model in showJournalDescription and is
     * toggled by the grading header click.
     */
    public boolean isGradeExpanded = false;
    /**
     * Set only when the journal is graded. The grading criteria click reads its criteria id.
     */
    public DiscussionThreadGradeDetail gradeDetail;
    public BbKitListItemView gradeDueDateItem;
    public BbKitListItemView gradeMaxScoreItem;
    public BbKitListItemView gradeCriteriaItem;
    public LinearLayout gradeDetailsContainer;
    public BbKitTintImageView gradeExpandIcon;
    public View gradingDetailsSection;
    public View gradingDetailsHeader;
    /**
     * Participants of the page shown most recently, stored by showParticipantsList. onItemClick
     * reads its entries as JournalParticipantsDataModel to find the tapped row's index.
     */
    public ArrayList participantList;
    /**
     * Set to this at the end of the first onCreateView and passed as the menu listener when the
     * status filter is tapped. It is null before that.
     */
    public JournalParticipantsFragment hostFragment;

    /**
     * Arguments arrive as strings. Boolean.parseBoolean turns any value other than a
     * case-insensitive "true", including a missing one, into false. Without arguments the ids stay
     * null when the presenter is built.
     */
    @Override
    public JournalDetailPresenter createPresenter() {

        Bundle args = getArguments();
        if (args != null) {
            mCourseId = args.getString("course_id", "");
            mCourseWorkId = args.getString("coursework_id", "");
            mIsOrganization = Boolean.parseBoolean(args.getString("is_organization"));
            mTitle = args.getString("title", "");
            isCourseContentDiscussion = Boolean.parseBoolean(args.getString("course_content_discussion", ""));
        }

        // The data provider supplied by the base class is cast to CourseJournalDataProvider.
        // onCreateView relies on the same provider to get the current user id.
        final CourseJournalDataProvider journalDataProvider = (CourseJournalDataProvider) getDataProvider();
        return new JournalDetailPresenter(getContext(), this, journalDataProvider, mCourseId, mCourseWorkId,
                mIsOrganization);
    }

    @Override
    public void cancelBottomSheetDialog() {
        // Throws if neither sheet has been built yet, because the dialog field starts null.
        mBottomSheetDialog.cancel();
    }

    /**
     * Returns RESULT_OK with "journal_delete_data" set to true and the coursework id, then closes
     * the screen.
     */
    public void closeCurrentPageAfterDeleted() {
        Intent data = new Intent();
        data.putExtra("journal_delete_data", true);
        data.putExtra("coursework_id", mCourseWorkId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    public void dismissOfflineBar() {
        // Does nothing when there is no loading helper or the offline bar is not showing.
        if (mBbKitLoadingHelper != null && mBbKitLoadingHelper.isOfflineMsgBarShowing()) {
            mBbKitLoadingHelper.dismissOfflineMsgBar();
        }
    }

    public void dismissPullToRefreshLoading() {

        // Posts DelayedFragmentRunnable with code 1 on the pull-to-refresh layout, to run after
        // 1000 ms.
        pullToRefreshLayout.postDelayed(new DelayedFragmentRunnable(this, 1), 1000L);
    }

    public void dismissSkeletonAndPullToRefreshLoading() {
        // Same one-second post, using code 0. handleError uses this variant, so both loaders are
        // cleared after an error.
        pullToRefreshLayout.postDelayed(new DelayedFragmentRunnable(this, 0), 1000L);
    }

    /**
     * Builds a CourseJournalFragment whose arguments carry the participant's position, ids, prompt
     * and the current filter type and offset. The two booleans are stored as "true"/"false"
     * strings through String.valueOf, the same form onItemClick uses for its route parameters.
     */
    public CourseJournalFragment getCourseJournalFragmentInstance(int participantPosition, String profileId, String journalId,
                                                                  String journalDescription, boolean isJournalEntryAllowed,
                                                                  String journalAssignedUserId, boolean isContentPromptExpanded,
                                                                  int filterType, int filterOffset) {
        courseJournalFragment = new CourseJournalFragment();
        Bundle b = new Bundle();
        b.putInt("participant_position", participantPosition);
        b.putString("profile_id", profileId);
        b.putString("journal_id", journalId);
        b.putString("journal_text", journalDescription);
        b.putString("journal_assigned_user_id", journalAssignedUserId);
        b.putString("journal_prompt_expanded", String.valueOf(isContentPromptExpanded));
        b.putString("journal_entry_allowed", String.valueOf(isJournalEntryAllowed));
        b.putInt("participants_status_filter_type", filterType);
        b.putInt("participants_offset", filterOffset);
        courseJournalFragment.setArguments(b);
        return courseJournalFragment;
    }

    @Override
    public BbToolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Ignored once the fragment is no longer available. Otherwise loading indicators are always
     * scheduled to close first, and then the error is either shown as the offline bar or turned
     * into an alert.
     */
    @Override
    public void handleError(Throwable e, boolean isRefresh) {
        if (!isFragmentAvailable()) {
            return;
        }

        dismissSkeletonAndPullToRefreshLoading();

        if (isOfflineModeError(e)) {
            // Offline errors get the offline message with a JournalRetryAction2 retry action
            // inside mOfflineBar. No dialog is shown for them.
            showOfflineMsg(null, new JournalRetryAction2(this), mOfflineBar);
        } else {
            // Any Throwable that is not a CommonException leaves ex null, and no dialog is then
            // shown for it.
            CommonException ex = e instanceof CommonException ? (CommonException) e : null;
            // If SpecialErrorHandler consumes the error, nothing else is shown.
            if (ex != null && handleSpecialError((CommonException) e)) {
                return;
            }

            String errorMess = "";
            // A disabled tool setting takes priority over the organization check. For example, an
            // organization course with TOOL_SETTING_DISABLED still gets the private-access
            // message.
            if (ex != null) {
                if (((CommonException) e).getError() == CommonError.TOOL_SETTING_DISABLED) {
                    errorMess = getString(com.melnofen.android.appkit.R.string.appkit_common_error_private_accessible_error_desc);
                } else if (mIsOrganization) {
                    errorMess = getString(R.string.bbcourse_journal_unavailable_error_organization);
                } else {
                    errorMess = getString(R.string.bbcourse_journal_unavailable_error);
                }
            }

            if (ex != null) {
                ex.getError();
                // Creates an OK-only dialog with an empty title. Outside touches do not close it,
                // so the user must press OK, which ErrorDialogListener receives.
                alertDialog = BbKitAlertDialog.createOkayAlertDialog(0 ,"",errorMess, null);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setAlertDialogListener(new ErrorDialogListener(this));
                alertDialog.show(this, "modal_dialog");
            }
        }
    }

    /**
     * Returns whether SpecialErrorHandler handled the error, giving it the fragment manager and a
     * JournalParticipantsCallback for its follow-up.
     */
    public boolean handleSpecialError(CommonException e) {
        if (SpecialErrorHandler.handleSpecialError(getFragmentManager(), e, new JournalParticipantsCallback(this))) {
            return true;
        }

        return false;
    }

    /**
     * Builds a fresh sheet from action_sheet_journal_menu and discards any earlier one.
     */
    public void initMenuActionSheet(PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
        mBottomSheetDialog = new BbKitBottomSheetDialog(requireContext());
        mBottomSheetDialog.updateData(R.menu.action_sheet_journal_menu);
        mBottomSheetDialog.setMenuItemClickListener(onMenuItemClickListener);
    }

    /**
     * Builds a fresh sheet from action_sheet_journal_status, the response-status filter entries
     * that onMenuItemClick maps to filter item types.
     */
    public void initStatusActionSheet(PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
        mBottomSheetDialog = new BbKitBottomSheetDialog(requireContext());
        mBottomSheetDialog.updateData(R.menu.action_sheet_journal_status);
        mBottomSheetDialog.setMenuItemClickListener(onMenuItemClickListener);
    }

    /**
     * Tablets only: the list gets the portrait or landscape horizontal margin on both sides.
     * Phones keep their layout margins.
     */
    public final void adjustTabletMargins() {
        boolean isTabletDevice = DeviceUtil.isTablet(getComponentActivity());
        if (isTabletDevice) {
            boolean isPortrait = DeviceUtil.isPortrait(requireContext());
            View v = pullToRefreshLayout;
            int margin = isPortrait
                    ? getResources().getDimensionPixelSize(R.dimen.course_discussions_list_margin_horizontal)
                    : getResources().getDimensionPixelSize(R.dimen.course_discussions_list_margin_tablet_landscape_horizontal);
            // Applied only when the layout uses margin params. requestLayout makes the new margins
            // take effect.
            if (v != null && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                params.leftMargin = margin;
                params.rightMargin = margin;
                v.requestLayout();
            }
        }
    }

    /**
     * Handles clicks on the status filter, the journal prompt header, the search clear icon,
     * the grading details header and the grading criteria item.
     */
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Ids not listed here are ignored.
        int id = view.getId();
        if (id == R.id.tv_journal_status) {
            // The sheet must exist before the presenter shows the filter, since
            // showBottomSheetDialog works on mBottomSheetDialog. hostFragment makes this fragment
            // receive the picked item.
            initStatusActionSheet(hostFragment);
            ((JournalDetailPresenter) mPresenter).showFilterBottomSheet();
        } else if (id == R.id.rl_journal_content) {
            // The arrow rotates 180 degrees when the prompt is collapsed and back to 0 when it is
            // expanded.
            isExpanded = !isExpanded;
            if (isExpanded) {
                descriptionWebView.setVisibility(View.VISIBLE);
                journalExpandIcon.setRotation(0);
            } else {
                descriptionWebView.setVisibility(View.GONE);
                journalExpandIcon.setRotation(180);
            }
            // Keeps the forwarded prompt state in step with what is on screen. The presenter is
            // also told which section changed.
            isContentExpanded = isExpanded;
            ((JournalDetailPresenter) mPresenter).onExpandCallback(isExpanded, DiscussionExpandableType.CONTENT_EXPAND.value());
        } else if (id == R.id.iv_participant_search_clear) {
            // Runs DeferredActionRunnable2 with false and true before clearing the text, hiding
            // the clear icon and reloading participants. Clearing the text also reaches the
            // ParticipantSearchWatcher.
            getActivity().runOnUiThread(new DeferredActionRunnable2(2, this, false, true));
            participantNameEditText.setText("");
            searchClearIcon.setVisibility(View.GONE);
            ((JournalDetailPresenter) getPresenter()).reloadParticipants();
        } else if (id == R.id.grading_details_header_container) {
            // Same toggle pattern as the prompt. The state starts collapsed, so the first tap
            // shows the grade rows.
            isGradeExpanded = !isGradeExpanded;
            if (isGradeExpanded) {
                gradeDetailsContainer.setVisibility(View.VISIBLE);
                gradeExpandIcon.setRotation(0);
            } else {
                gradeDetailsContainer.setVisibility(View.GONE);
                gradeExpandIcon.setRotation(180);
            }
            ((JournalDetailPresenter) mPresenter).onExpandCallback(isGradeExpanded, DiscussionExpandableType.GRADE_EXPAND.value());
        } else if (id == R.id.grade_details_grade_criteria) {
            // The criteria row is made visible only when gradeDetail has a criteria id, which is
            // then passed to the pushed grading_criteria component.
            HashMap<String, String> componentParams = new HashMap<>();
            componentParams.put("grading_criteria_id", gradeDetail.getGradingCriteriaId());
            startComponent(ComponentURI.buildUri("grading_criteria", Component.Mode.PUSHED,
                    componentParams));
        }
    }

    /**
     * Only portrait and landscape trigger a margin recalculation. Other orientation values are
     * ignored.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_LANDSCAPE:
                adjustTabletMargins();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Setup runs once. Later calls return the cached view without rebinding listeners or
        // loading again.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.bbcourse_journal_participants, container, false);

            skeletonView = rootView.findViewById(R.id.skeleton_journal_details);
            pullToRefreshLayout = (BbKitPullToRefreshLayout) rootView.findViewById(R.id.pull_refresh_journal_participants);
            BBKitHeaderTitleView titleView = (BBKitHeaderTitleView) rootView.findViewById(R.id.htv_title_header);

            descriptionWebView = (JournalDescriptionWebView) rootView.findViewById(R.id.tv_journal_description);
            journalContentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_journal_content);
            journalExpandIcon = (ImageView) rootView.findViewById(R.id.iv_journal_expand);
            ImageView searchIcon = (ImageView) rootView.findViewById(R.id.iv_participant_search);
            participantNameEditText = (BbKitEditText) rootView.findViewById(R.id.et_participant_name);
            journalStatusText = (BbKitTextView) rootView.findViewById(R.id.tv_journal_status);
            participantRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_journal_participant);
            NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nested_scrollview);
            mToolbar = (BbToolbar) rootView.findViewById(R.id.bb_toolbar);
            mOfflineBar = (FrameLayout) rootView.findViewById(R.id.frm_offline_bar);
            searchClearIcon = (ImageView) rootView.findViewById(R.id.iv_participant_search_clear);
            participantsCountText = (BbKitTextView) rootView.findViewById(R.id.tv_participants_count);
            LinearLayout titleContainer = (LinearLayout) rootView.findViewById(R.id.layout_title_container);

            gradeDetailsContainer = (LinearLayout) rootView.findViewById(R.id.grade_details_container);
            gradeDueDateItem = (BbKitListItemView) rootView.findViewById(R.id.grade_details_due_date);
            gradeMaxScoreItem = (BbKitListItemView) rootView.findViewById(R.id.grade_details_max_score);
            gradeCriteriaItem = (BbKitListItemView) rootView.findViewById(R.id.grade_details_grade_criteria);
            gradeExpandIcon = (BbKitTintImageView) rootView.findViewById(R.id.bbkit_interactive_button);
            gradingDetailsSection = rootView.findViewById(R.id.grading_details_section);
            // The header is looked up inside the grading section rather than in the whole layout.
            gradingDetailsHeader = gradingDetailsSection.findViewById(R.id.grading_details_header_container);

            // Hide the default toolbar of the base fragment; this screen has its own
            super.getToolbar().setVisibility(View.GONE);

            //Setup the onclick listener
            searchClearIcon.setOnClickListener(this);
            journalContentLayout.setOnClickListener(this);
            gradeCriteriaItem.setOnClickListener(this);
            journalStatusText.setOnClickListener(this);
            gradingDetailsHeader.setOnClickListener(this);

            // The adapter receives the current user's id from the presenter's data provider.
            participantListAdapter = new JournalParticipantListAdapter(this,
                        ((CourseJournalDataProvider) ((JournalDetailPresenter) getPresenter()).getDataProvider()).getMyUserId());
            participantRecyclerView.setAdapter(participantListAdapter);

            // Also schedules the pull-to-refresh dismissal. This works only because
            // pullToRefreshLayout was bound above.
            showSkeletonLoading(true);
            // Runs DeferredActionRunnable2 with two false flags, then asks the presenter to load
            // the journal detail with both flags true.
            getActivity().runOnUiThread(new DeferredActionRunnable2(2, this, false, false));
            ((JournalDetailPresenter) getPresenter()).loadJournalDetail(true, true);

            // Registered after the initial load, so text changes from here on go to
            // ParticipantSearchWatcher with code 2.
            participantNameEditText.addTextChangedListener(new ParticipantSearchWatcher( 2, this));
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            participantRecyclerView.setLayoutManager(manager);

            pullToRefreshLayout.setPullToRefreshListener(new PullToRefreshHandler(this));
            descriptionWebView.setWebViewClient(new FragmentWebViewClient(this));

            // getToolbar returns this layout's toolbar, bound above, not the base fragment's
            // hidden one.
            if (getToolbar() != null) {
                getToolbar().setTitle(mTitle);
                getToolbar().setNavIconStyle(Component.Mode.PUSHED);
                getToolbar().addToolbarInteractionListener(new JournalParticipantsToolbarListener(this));
            }
            adjustTabletMargins();

            // Assigned last, so status filter taps before this point would pass a null listener.
            hostFragment = this;

            return rootView;
        }
        return rootView;
    }

    /**
     * Marks the presenter as refreshing so that onResume reloads the list when the user returns
     * from the participant screen.
     */
    @Override
    public void onItemClick(int position, String profileId, String journalAssignedUserId) {
        ((JournalDetailPresenter) mPresenter).isRefreshing = true;
        // Index of the participant whose membership id matches the assigned user id. It stays 0
        // when nothing matches. For example, membership ids a, b, c with b assigned give 1.
        int participantPosition = 0;
        List<JournalParticipantsDataModel> participantListData = participantList;
        for (int i = 0; i < CollectionUtil.size(participantList); i++) {
            if (participantListData.get(i).getMembershipId().equals(journalAssignedUserId)) {
                participantPosition = i;
                break;
            }
        }

        // Every value travels as a string. Booleans become "true"/"false", and the presenter's
        // filter type and page offset go in their decimal form.
        Map<String, String> componentParams = new HashMap<>();
        componentParams.put("participant_position", String.valueOf(participantPosition));
        componentParams.put("profile_id", profileId);
        componentParams.put("journal_id", journalId);
        componentParams.put("journal_text", journalText);
        componentParams.put("journal_assigned_user_id", journalAssignedUserId);
        componentParams.put("journal_prompt_expanded", String.valueOf(isContentExpanded));
        componentParams.put("journal_entry_allowed", String.valueOf(isEntriesAllowed));
        componentParams.put("participants_status_filter_type", String.valueOf(((JournalDetailPresenter) mPresenter).filterType));
        componentParams.put("participants_offset", String.valueOf(((JournalDetailPresenter) mPresenter).pageOffset));
        componentParams.put("course_id", mCourseId);
        componentParams.put("coursework_id", mCourseWorkId);
        componentParams.put("title", mTitle);
        // The route has one path segment, "coursejournalfragment", carrying each map entry as a
        // parameter.
        ComponentURI.Builder builder = ComponentURI.obtain(true);
        ComponentURI.PathSegment.Builder pb = ComponentURI.PathSegment.obtain("coursejournalfragment");

        Set<Map.Entry<String, String>> paramSet = componentParams.entrySet();
        for (Map.Entry<String, String> entry : paramSet) {
            pb.parameter(entry.getKey(), entry.getValue());
        }
        // The built route is opened through the navigator with request code 1237.
        String routerUrl = builder.append(pb.build()).build();
        //Add the course journal fragment
        getAppKit().getNavigator().open(getActivity(), routerUrl, 1237);
    }

    // Callback when menu item is clicked
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each known menu id is mapped to its bottom sheet item type for the presenter. Unknown
        // ids are ignored, the sheet is always cancelled, and false is returned.
        if (item.getItemId() == R.id.act_participants) {
            ((JournalDetailPresenter) mPresenter).onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_PARTICIPANT);
        } else if (item.getItemId() == R.id.act_settings) {
            ((JournalDetailPresenter) mPresenter).onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_SETTINGS);
        } else if (item.getItemId() == R.id.act_delete) {
            ((JournalDetailPresenter) mPresenter).onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_DELETE);
        } else if (item.getItemId() == R.id.act_cancel) {
            ((JournalDetailPresenter) mPresenter).onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.MENU_CANCEL);
        }else if (item.getItemId() == R.id.act_all_responses) {
            ((JournalDetailPresenter) mPresenter).onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.ALL_RESPONSES);
        }else if (item.getItemId() == R.id.act_no_responses) {
            ((JournalDetailPresenter) mPresenter).onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.NO_RESPONSES);
        }else if (item.getItemId() == R.id.act_needs_grading) {
            ((JournalDetailPresenter) mPresenter).onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.NEEDS_GRADING);
        }else if (item.getItemId() == R.id.act_complete) {
            ((JournalDetailPresenter) mPresenter).onBottomSheetDialogItemClicked(BottomSheetItem.ItemTypeEnum.COMPLETE);
        }
        cancelBottomSheetDialog();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a participant was opened. It clears the search text, resets paging to
        // offset 0 and loads the journal detail again with false and true.
        if (((JournalDetailPresenter) mPresenter).isRefreshing) {
            participantNameEditText.setText("");
            ((JournalDetailPresenter) getPresenter()).pageSize = ((JournalDetailPresenter) getPresenter()).pageSize;
            ((JournalDetailPresenter) getPresenter()).pageOffset = 0;
            ((JournalDetailPresenter) getPresenter()).loadJournalDetail(false, true);
        }
    }

    /**
     * Posts DelayedFragmentRunnable with code 2 on the grade container, to run after 10 ms.
     */
    public void setGradeExpandStatus() {
        gradeDetailsContainer.postDelayed(new DelayedFragmentRunnable(this, 2), 10L);
    }

    /**
     * Posts code 3 on the prompt web view, to run after 10 ms.
     */
    public void setJournalPromptExpandStatus() {
        descriptionWebView.postDelayed(new DelayedFragmentRunnable(this, 3), 10L);
    }

    @Override
    public void setJournalStatusTitle(String filterType) {
        // The presenter passes the filter label to show as the status text.
        journalStatusText.setText(filterType);
    }

    /**
     * Applies each item's enabled flag to the matching sheet entry. MENU_PARTICIPANT has no case
     * here, so its entry keeps its menu default.
     */
    @Override
    public void showBottomSheetDialog(List<BottomSheetItem> itemList) {
        for (BottomSheetItem item : itemList) {
            switch (item.getType()) {
                case MENU_SETTINGS:
                    mBottomSheetDialog.setBottomSheetItemEnableState(R.id.act_settings, item.isEnabled());
                    break;
                case MENU_DELETE:
                    mBottomSheetDialog.setBottomSheetItemEnableState(R.id.act_delete, item.isEnabled());
                    break;
                case MENU_CANCEL:
                    mBottomSheetDialog.setBottomSheetItemEnableState(R.id.act_cancel, item.isEnabled());
                    break;
                case ALL_RESPONSES:
                    mBottomSheetDialog.setBottomSheetItemEnableState(R.id.act_all_responses, item.isEnabled());
                    break;
                case NO_RESPONSES:
                    mBottomSheetDialog.setBottomSheetItemEnableState(R.id.act_no_responses, item.isEnabled());
                    break;
                case NEEDS_GRADING:
                    // Needs-grading is removed from the sheet when disabled instead of being
                    // greyed out. For example, enabled=false deletes the act_needs_grading row.
                    if (item.isEnabled()) {
                        mBottomSheetDialog.setBottomSheetItemEnableState(R.id.act_needs_grading, item.isEnabled());
                    } else {
                        mBottomSheetDialog.setBottomSheetItemRemove(R.id.act_needs_grading);
                    }
                    break;
                case COMPLETE:
                    mBottomSheetDialog.setBottomSheetItemEnableState(R.id.act_complete, item.isEnabled());
                    break;
            }
        }
        // Shown after all states are applied, on whichever sheet was built last.
        mBottomSheetDialog.show();
    }

    @Override
    public void showContentSettings() {
        // The route uses the presenter's course id, journal id and participants flag. The result
        // comes back with REQUEST_CODE_CONTENT_SETTINGS.
        JournalDetailPresenter p = (JournalDetailPresenter) mPresenter;
        startComponentForResult(CourseJournalComponent.componentUri(p.courseId, p.journalId, p.includeParticipants,
                isCourseContentDiscussion), REQUEST_CODE_CONTENT_SETTINGS);
    }

    @Override
    public void showDeleteDialog(String title, String message) {
        // A two-button dialog with delete and cancel labels. This local shadows the alertDialog
        // field.
        final BbKitAlertDialog alertDialog = BbKitAlertDialog.createAlertDialog(0,title,message,null,
                R.string.bbcourse_discussions_response_thread_delete_title, R.string.bbcourse_discussions_response_thread_cancel_title);
        alertDialog.show(requireFragmentManager(), "modal_dialog");
        // Listeners are attached after show(), with DeleteDialogListener for the buttons and
        // AlertDismissListener (code 5) for the dismissal.
        alertDialog.setAlertDialogListener(new DeleteDialogListener(this, alertDialog));
        alertDialog.setOnDismissListener(new AlertDismissListener(alertDialog, 5));
    }

    @Override
    public void showJournalDescription(JournalDetailModel journalDetailModel) {
        // The more action appears only when CommonUtil reports the instructor role and the journal
        // supports content settings. Otherwise the toolbar action view is hidden.
        boolean isInstructor = CommonUtil.isInstructorRole(null) && journalDetailModel.isSupportContentSettings() ? true : false;
        if (getToolbar() != null) {
            if (isInstructor) {
                getToolbar().setActionResource( R.drawable.bbcourse_discussion_dot_icon, "More");
            } else {
                getToolbar().hideActionView();
            }
        }

        // These fields feed later onItemClick routes and the expand runnables posted at the end of
        // this method.
        journalId = journalDetailModel.getJournalId();
        journalText = journalDetailModel.getText();
        isEntriesAllowed = journalDetailModel.isAllowedEntries();
        isContentExpanded = journalDetailModel.isContentExpandedStatus();
        isGradeExpanded = journalDetailModel.isGradeExpandedStatus();
        // The format string receives the entry total first and then the participant total.
        String participantCount = String.format(getString(R.string.bbcourse_journal_participants_count),
                journalDetailModel.getTotalStudentsEntries(), journalDetailModel.getTotalStudentsParticipants());

        // Bold and colour the first and the third word of the participants count text
        TextView txtView = participantsCountText;
        SpannableString countText = new SpannableString(participantCount);
        StyleSpan boldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
        countText.setSpan(new ForegroundColorSpan(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey)),
                0, participantCount.indexOf(" "), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The first word is coloured without its trailing space but made bold including it.
        countText.setSpan(boldSpan, 0, participantCount.indexOf(" ") + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The spans assume the text has at least three spaces. For example, in "3 of 10 submitted"
        // firstIndex is 1, secondIndex is 4, startIndex is 5 and endIndex is 8, so "10 " is bold
        // and dark grey.
        int firstIndex = participantCount.indexOf(" ");
        int secondIndex = participantCount.indexOf(" ", firstIndex + 1);
        int startIndex = secondIndex + 1;
        int endIndex = participantCount.indexOf(" ", startIndex) + 1;
        countText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countText.setSpan(new ForegroundColorSpan(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey)),
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtView.setText(countText);

        FragmentActivity activity = requireActivity();
        // DescriptionInjector is run on the UI thread with the whole model.
        activity.runOnUiThread(new DescriptionInjector(this, journalDetailModel));

        if (journalDetailModel.isGraded()) {
            gradingDetailsSection.setVisibility(View.VISIBLE);
            gradeDetail = journalDetailModel.getGradeDetail();
            Resources resources = getComponentActivity().getResources();
            // Each grade row appears only when its data exists: due date when the graded date is
            // non-zero, max score when grade info is non-null, and criteria when a criteria id is
            // present.
            if (gradeDetail.getGradedDate() != 0) {
                JournalListItemData dueDateData = JournalListItemData.createListItemDataForDueDate(gradeDetail.getGradedDate(),
                        resources);
                dueDateData.setClickable(false);
                gradeDueDateItem.fillData(dueDateData);
                gradeDueDateItem.setVisibility(View.VISIBLE);
                gradeDueDateItem.disableTextSelectorState();
                // The due date and max score rows are made non-clickable and get a non-selectable
                // background. Only the criteria row keeps its click listener.
                gradeDueDateItem.setBackgroundResource(R.drawable.bbcourse_journal_grade_non_selectable_background_selector);
            }
            if (gradeDetail.getGradeInfo() != null) {
                JournalListItemData maxScoreData = JournalListItemData.createListItemDataForMaxScore(gradeDetail.getGradeInfo(),
                        resources);
                maxScoreData.setClickable(false);
                gradeMaxScoreItem.fillData(maxScoreData);
                gradeMaxScoreItem.setVisibility(View.VISIBLE);
                gradeMaxScoreItem.setClickable(false);
                gradeMaxScoreItem.disableTextSelectorState();
                gradeMaxScoreItem.setBackgroundResource(R.drawable.bbcourse_journal_grade_non_selectable_background_selector);
            }

            if (gradeDetail.getGradingCriteriaId() != null) {
                JournalListItemData gradingCriteriaData = JournalListItemData.createListItemDataForGradingCriteria(gradeDetail.getGradingCriteriaId(),
                        resources);
                gradeCriteriaItem.setVisibility(View.VISIBLE);
                gradeCriteriaItem.fillData(gradingCriteriaData);
            }
            // Restores the grade section's expansion after the rows are filled.
            setGradeExpandStatus();
        } else {
            gradingDetailsSection.setVisibility(View.GONE);
        }
        // Always posted, whether or not the journal is graded.
        setJournalPromptExpandStatus();
    }

    @Override
    public void showParticipantSkeletonLoading(boolean isSkeletalLoading, boolean isSkeletalListLoading) {
        // Forwards both flags to DeferredActionRunnable2 on the UI thread.
        getActivity().runOnUiThread(new DeferredActionRunnable2(2, this, isSkeletalLoading, isSkeletalListLoading));
    }

    @Override
    public void showParticipantsList(JournalParticipantListModel participantListModel) {
        // With paging data, the presenter takes that page's limit and offset. Without it, the page
        // size is kept and the offset is reset to 0.
        PagingModel model = participantListModel.getPagingModel();
        if (model != null) {
            ((JournalDetailPresenter) getPresenter()).pageSize = model.getLimit();
            ((JournalDetailPresenter) getPresenter()).pageOffset = model.getOffset();
        } else {
            ((JournalDetailPresenter) getPresenter()).pageSize = ((JournalDetailPresenter) mPresenter).pageSize;
            ((JournalDetailPresenter) getPresenter()).pageOffset = 0;
        }

        // Stored on the calling thread before the UI update, so onItemClick sees the new list
        // right away.
        participantList = participantListModel.getParticipantModelList();
        FragmentActivity activity = requireActivity();
        // DispatchTask2 with code 19 receives the model on the UI thread.
        activity.runOnUiThread(new DispatchTask2(19, this, participantListModel));
    }

    @Override
    public void showSkeletonLoading(boolean show) {
        // Always schedules the one-second pull-to-refresh dismissal, whether show is true or
        // false. It requires pullToRefreshLayout to be bound.
        dismissPullToRefreshLoading();
        // The skeleton is null-checked, so this method is a no-op for it before onCreateView binds
        // the view.
        if (skeletonView != null) {
            skeletonView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }


}
