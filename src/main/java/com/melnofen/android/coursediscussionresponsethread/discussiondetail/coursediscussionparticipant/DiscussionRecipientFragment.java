/*
 * Shows a discussion's participants in a bottom sheet, or a permission-settings version of the
 * same sheet. The factory methods store arguments in a Bundle, and onCreateView copies them into
 * fields before calling initView. In permission mode initView shows the permission switch.
 * Otherwise it builds the adapter and RecyclerView and either shows a participant list passed in
 * directly (group mode) or shows a skeleton and asks ParticipantListPresenter to load
 * participants. The presenter answers through showParticipantModelList, whose paging values are
 * written back into the presenter, and a ParticipantScrollListener is attached to the list.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.coursediscussionparticipant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.activity.CourseDiscussionActivity;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base.BbBaseBottomSheetFragment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantModel;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParticipantListView;

public class DiscussionRecipientFragment extends BbBaseBottomSheetFragment<ParticipantListPresenter> implements View.OnClickListener, DiscussionRecipientAdapter.ItemClickListener, ParticipantListView {
    /**
     * Read from the is_graded argument and passed to the adapter, where it gates the participant
     * count.
     */
    public boolean isGraded;
    protected BbKitTextView mPageTitle;
    protected DiscussionRecipientAdapter mDiscussionRecipientAdapter;
    protected RecyclerView mRecyclerView;
    public View rootView, skeletonView;
    /**
     * Comes from the participant_list argument and is shown only in group mode.
     */
    public ArrayList participantList;
    public String userId, courseId, groupId, discussionId, assignedGroupId, assignedGroupTitle;
    /**
     * Mode flags read from the arguments; pagingUnavailable records whether the last load came
     * back without paging data.
     */
    public boolean isPermissionSettings = false, isGroup = false, isOrganization = false, pagingUnavailable, unusedFlag;
    public int unusedCount;

    @Override
    public ParticipantListPresenter attachPresenter() {
        // The host must be a CourseDiscussionActivity whose data provider is a
        // CourseDiscussionThreadDataProvider; any other host fails these casts.
        CourseDiscussionActivity activity = (CourseDiscussionActivity) getActivity();
        CourseDiscussionThreadDataProvider courseDiscussionThreadDataProvider = (CourseDiscussionThreadDataProvider) activity.getDataProvider();
        return new ParticipantListPresenter(this, courseDiscussionThreadDataProvider);
    }

    /**
     * Sets only the permission flag, so the sheet opens in permission-settings mode with no course
     * or discussion ids.
     */
    public static DiscussionRecipientFragment createPermissionFragment(final boolean isPermission) {
        final DiscussionRecipientFragment fragment = new DiscussionRecipientFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("is_permission_settings", isPermission);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets no isGroup or participant_list key, so isGroup keeps its false default and the list is
     * loaded through the presenter.
     */
    public static DiscussionRecipientFragment createRecipientFragment(final String courseId, final boolean isOrganization, final String groupId, final String discussionId,
                                                                      final String assignedGroupId, final String assignedTitle, final String userID, final boolean isGraded) {
        final DiscussionRecipientFragment fragment = new DiscussionRecipientFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        bundle.putString("group_id", groupId);
        bundle.putString("discussion_id", discussionId);
        bundle.putString("assigned_group_id", assignedGroupId);
        bundle.putString("assigned_group_title", assignedTitle);
        bundle.putBoolean("is_graded", isGraded);
        bundle.putString("user_id", userID);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.bbcourse_discussion_recipient_listview;
    }

    @Override
    public int getMaxHeightExpanded() {
        // MATCH_PARENT is returned as the maximum expanded height, so the sheet can fill the
        // window.
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * The argument fields must be filled before this runs, since every branch reads them. In
     * permission mode no adapter or RecyclerView is set up.
     */
    public void initView(final View rootView) {
        mPageTitle = rootView.findViewById(R.id.tv_discussion_participants_title);
        skeletonView = rootView.findViewById(R.id.skeleton_participant_list);
        rootView.findViewById(R.id.iv_close_recipient).setOnClickListener(this);
        if (isPermissionSettings) {
            mPageTitle.setText(R.string.bbcourse_discussions_response_thread_permission_settings);
            rootView.findViewById(R.id.switch_display_permission).setVisibility(View.VISIBLE);
        } else {
            int titleRes = R.string.bbcourse_discussions_response_thread_participants;
            mDiscussionRecipientAdapter = new DiscussionRecipientAdapter(getActivity(), this, isGraded);
            if (isGroup) {
                // Group mode shows the passed participantList directly; if that argument was
                // missing the list is null and the adapter shows no rows.
                titleRes = R.string.bbcourse_discussion_response_thread_group;
                /* Update adapter only for assigned group data */
                showDiscussionsRecipientList(participantList);
            } else {
                // The skeleton is shown before loading starts. The presenter then gets its limit
                // and default offset, then the course context, then the load request, in that
                // order.
                showSkeletonLoading(true);
                getPresenter().setLimitOffset(getPresenter().mLimit, getPresenter().mDefaultOffset);
                getPresenter().initLocalVariables(rootView.getContext(), courseId, isOrganization);
                getPresenter().loadParticipantModel(groupId, discussionId, assignedGroupId, true);
            }
            mPageTitle.setText(titleRes);
            mRecyclerView = rootView.findViewById(R.id.rv_discussion_participant);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mDiscussionRecipientAdapter);
            // With no item animator, notifyDataSetChanged updates appear without animation.
            mRecyclerView.setItemAnimator(null);
            // When accessibility is off, touches are not split across rows, so two fingers cannot
            // press two participants at once.
            if (!AccessibilityUtil.isAccessibilityEnabled(requireContext()))
                mRecyclerView.setMotionEventSplittingEnabled(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated initView calls from stacking scroll listeners.
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView.addOnScrollListener(new ParticipantScrollListener(this, layoutManager));
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        KeyboardUtil.hideKeyboard(getActivity(), rootView);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.iv_close_recipient && getActivity() != null)
            dismiss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The root view is inflated only once and then reused, but the arguments are read again
        // and initView runs on every call.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.bbcourse_discussion_recipient_listview, container, false);
        // Each field is overwritten only when its key is present, so a missing key leaves the
        // field's default or earlier value.
        if (getArguments() != null) {
            if (getArguments().containsKey("participant_list")) {
                participantList = (ArrayList) getArguments().getSerializable("participant_list");
            }
            if (getArguments().containsKey("user_id")) {
                userId = getArguments().getString("user_id");
            }
            if (getArguments().containsKey("is_permission_settings")) {
                isPermissionSettings = getArguments().getBoolean("is_permission_settings");
            }
            if (getArguments().containsKey("isGroup")) {
                isGroup = getArguments().getBoolean("isGroup");
            }
            if (getArguments().containsKey("course_id")) {
                courseId = getArguments().getString("course_id");
            }
            if (getArguments().containsKey("is_organization")) {
                isOrganization = getArguments().getBoolean("is_organization");
            }
            if (getArguments().containsKey("is_graded")) {
                isGraded = getArguments().getBoolean("is_graded");
            }
            if (getArguments().containsKey("group_id")) {
                groupId = getArguments().getString("group_id");
            }
            if (getArguments().containsKey("discussion_id")) {
                discussionId = getArguments().getString("discussion_id");
            }
            if (getArguments().containsKey("assigned_group_id")) {
                assignedGroupId = getArguments().getString("assigned_group_id");
            }
            if (getArguments().containsKey("assigned_group_title")) {
                assignedGroupTitle = getArguments().getString("assigned_group_title");
            }
        }
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the permission sheet also finishes the host activity; getActivity must still
        // return the activity at this point.
        if (isPermissionSettings) {
            getActivity().finish();
        }
    }

    /**
     * Participant taps reach this method but nothing is done with them.
     */
    @Override
    public void onItemClick(final ParticipantModel participantModel) {
    }

    @Override
    public void onKeyboardVisibilityChanged(final boolean visibility) {
    }

    /**
     * Passes the current user id and group title along with the list, so the adapter can label the
     * user's own row and the header.
     */
    public void showDiscussionsRecipientList(final List<ParticipantModel> participantModelList) {
        mDiscussionRecipientAdapter.updateMessageRecipient(participantModelList, userId, assignedGroupTitle);
    }

    @Override
    public void showParticipantModelList(final List list, final PagingModel paging, final boolean hasFailed) {
        // With paging data, the presenter's limit and offset come from the response; for example,
        // limit 20 and offset 40 set mLimit to 20 and mOffset to 40. Without paging data, paging
        // is marked unavailable and the presenter's values stay unchanged.
        if (paging != null) {
            getPresenter().mLimit = paging.getLimit();
            getPresenter().mOffset = paging.getOffset();
            pagingUnavailable = false;
        } else
            pagingUnavailable = true;
        showDiscussionsRecipientList(list);
    }

    @Override
    public void showSkeletonLoading(final boolean isProgressBarVisible) {
        skeletonView.setVisibility(isProgressBarVisible ? View.VISIBLE : View.GONE);
    }
}
