/*
 * Shows a bottom sheet that lists assigned discussion groups and reports which one the user taps.
 * createGroupDiscussionFragment stores the groups in the arguments under "group_list".
 * onCreateView reads them back, and initView wires the title, close button and RecyclerView to a
 * new DiscussionGroupsListAdapter. The tap listener must be set through setGroupItemSelectListener
 * before the view is created, because initView hands the current itemSelectListener to the
 * adapter, which keeps it in a final field. Tapping the close icon dismisses the sheet while the
 * fragment is still attached.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.discussiongroups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base.BbBaseBottomSheetFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.AssignedGroupsModel;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

public class DiscussionGroupFragment extends BbBaseBottomSheetFragment implements View.OnClickListener {

    protected DiscussionGroupsListAdapter discussionGroupsListAdapter;
    protected BbKitTextView                   mPageTitle;
    protected RecyclerView                    mRecyclerView;

    public ArrayList                              groupList;
    public View rootView;
    public DiscussionGroupsListAdapter.ItemClickListener itemSelectListener;

    public static DiscussionGroupFragment createGroupDiscussionFragment(List<AssignedGroupsModel> groupList) {
        DiscussionGroupFragment discussionGroupFragment = new DiscussionGroupFragment();
        Bundle arguments = new Bundle();
        // The caller's list must be an ArrayList, since it is cast to one here; any other List
        // implementation makes this cast throw ClassCastException.
        arguments.putParcelableArrayList("group_list", (ArrayList) groupList);
        discussionGroupFragment.setArguments(arguments);
        return discussionGroupFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dismiss the groups list if the fragment is still attached to an activity
     */
    public void destroyGroupsList() {
        if (getActivity() == null) {
            return;
        }
        this.dismiss();
    }

    @Override
    public int getBottomSheetLayout() {
        return R.layout.bbcourse_discussion_recipient_listview;
    }

    @Override
    public int getMaxHeightExpanded() {
        return -1;
    }

    @Override
    public BbPresenter attachPresenter() {
        // No presenter drives this sheet; it works only from its arguments and the listener set by
        // the caller.
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once per fragment instance and reused on later calls, but
        // initView still runs every time and builds a new adapter.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.bbcourse_discussion_recipient_listview, container, false);
        }
        // Without the key, groupList keeps its previous value, which is null on first creation,
        // and the adapter then reports zero rows.
        if(getArguments()!=null && getArguments().containsKey("group_list"))
            groupList = getArguments().getParcelableArrayList("group_list");
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides any open keyboard once the sheet is shown over the activity.
        KeyboardUtil.hideKeyboard(getActivity(), rootView);
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean opened) {
    }

    public void initView(View v) {
        mPageTitle = (BbKitTextView) v.findViewById(R.id.tv_discussion_participants_title);
        v.findViewById(R.id.iv_close_recipient).setOnClickListener(this);
        mPageTitle.setText(R.string.bbcourse_discussion_response_thread_group);
        mRecyclerView = (RecyclerView) v.findViewById(R.id.rv_discussion_participant);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter captures itemSelectListener as it is right now, so a listener set after this
        // line never reaches the rows.
        discussionGroupsListAdapter = new DiscussionGroupsListAdapter(itemSelectListener);
        mRecyclerView.setAdapter(discussionGroupsListAdapter);
        // Without an item animator, the full refresh from notifyDataSetChanged redraws rows
        // without change animations.
        mRecyclerView.setItemAnimator(null);
        if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            // Prevent simultaneous touches on several items when accessibility is off
            mRecyclerView.setMotionEventSplittingEnabled(false);
        }
        // Fills the list from the arguments read in onCreateView, so this must run after the
        // adapter is created above.
        showDiscussionsRecipientList(groupList);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_recipient) {
            destroyGroupsList();
        }
    }

    /**
     * Must be called before the view is created, because initView copies this listener into the
     * adapter.
     */
    public void setGroupItemSelectListener(DiscussionGroupsListAdapter.ItemClickListener clickListener) {
        this.itemSelectListener = clickListener;
    }

    public void showDiscussionsRecipientList(ArrayList<AssignedGroupsModel> groupList) {
        discussionGroupsListAdapter.updateMessageRecipient(groupList);
    }
}
