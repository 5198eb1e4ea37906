/*
 * Hosts the assessment overview list and connects it to its presenter. On view creation it sets up
 * a RecyclerView with a linear layout manager and a posting dialog helper. It then builds an
 * InitParameter, from saved state or from the fragment arguments, and passes it to the presenter
 * through checkRestore. onSaveInstanceState writes the parameter and the posting flag under the
 * same keys that onViewCreated reads. Results from request 38913 make the presenter move posted
 * items or reload, and status changes are reported back to the caller through a result intent that
 * carries force_reload.
 */
package com.melnofen.android.assessmentoverview.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.PostingDialogHelper;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssessmentOverviewRetryAction;

public abstract class AssessmentOverviewBaseFragment<P extends AssessmentOverviewBasePresenter> extends ComponentFragment<P> implements AssessmentOverviewBaseViewer, PostingDialogHelper.OnPostingDialogButtonClickListener {
    protected RecyclerView mRecyclerView;
    protected PostingDialogHelper mPostingDialogHelper;

    /**
     * This is the result-intent key under which onActivityResult expects the ids of submissions
     * that were posted.
     */
    public static final String POSTED_IDS = "POSTED_IDS";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbassessment_overview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.overview_content);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPostingDialogHelper = new PostingDialogHelper(this);

        InitParameter initParameter = null;
        boolean isToPost = false;
        // A saved state Bundle means the fragment is being recreated. In that case the parameter
        // and the posting flag come back from the keys written in onSaveInstanceState, instead of
        // from the arguments.
        boolean isRestored = savedInstanceState != null;
        if (isRestored) {
            initParameter = savedInstanceState.getParcelable("SAVE_DATA_PARAMETER");
            isToPost = savedInstanceState.getBoolean("SAVE_TO_POST");
            mPostingDialogHelper.restoreAlertDialog(getFragmentManager());
        } else {
            initParameter = new InitParameter();
            Bundle arg = getArguments();
            initParameter.setCourseId(arg.getString("course_id"));
            initParameter.setColumnId(arg.getString("column_id"));
            initParameter.setTitle(arg.getString("title"));
            // Boolean.valueOf(String) gives true only for "true", ignoring case, so a missing or
            // different value becomes false.
            initParameter.setOrigination(Boolean.valueOf(arg.getString("is_organization")));
            initParameter.setComponentId(getComponentId());
            // Enum valueOf throws if the role argument is null or is not an exact constant name,
            // so callers must always supply this argument.
            initParameter.setRoleMembershipType(RoleMembershipType.valueOf(arg.getString("course_role_membership")));
        }
        ((AssessmentOverviewBasePresenter)mPresenter).checkRestore(initParameter, isToPost, !isRestored);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 38913 are handled, and a result with no intent is ignored.
        if (requestCode == 38913) {
            if (data != null) {
                String isForceReloadStr = data.getStringExtra("force_reload");
                // A force_reload extra equal to "true", ignoring case, triggers the reload variant
                // used here and skips the posted-id handling.
                if (String.valueOf(true).equalsIgnoreCase(isForceReloadStr)) {
                    ((AssessmentOverviewBasePresenter)getPresenter()).loadAssessmentOverview(true, true, true);
                    return;
                }
                // When ids were posted, the presenter moves the matching data and the list is
                // redrawn from its current overview straight away, before a background reload is
                // started. With no ids, a different reload is requested.
                ArrayList<String> postedIds = data.getStringArrayListExtra(POSTED_IDS);
                if (CollectionUtil.isNotEmpty(postedIds)) {
                    ((AssessmentOverviewBasePresenter)getPresenter()).moveDataOnPostSuccessIds(postedIds);
                    showAssessmentOverview(((AssessmentOverviewBasePresenter)getPresenter()).getAssessmentOverview(), false);
                    ((AssessmentOverviewBasePresenter)getPresenter()).loadAssessmentOverview(false, true, true);
                } else {
                    ((AssessmentOverviewBasePresenter)getPresenter()).loadAssessmentOverview(true, false, true);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onViewCreated, or a recreated fragment would
        // start with a null parameter.
        super.onSaveInstanceState(outState);
        outState.putParcelable("SAVE_DATA_PARAMETER", ((AssessmentOverviewBasePresenter)getPresenter()).getInitParameter());
        outState.putBoolean("SAVE_TO_POST", ((AssessmentOverviewBasePresenter)mPresenter).isToPost());
    }

    /**
     * The empty bodies here and in the posting dialog callbacks below are no-op defaults that
     * subclasses can override.
     */
    @Override
    public void togglePost(boolean isEnter) {
    }

    @Override
    public void updateHeaderTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public void onPostDialogStart() {
    }

    @Override
    public void onPostDialogDone() {
    }

    @Override
    public void onPostingCallFinished(boolean isSuccess, List<SubmissionItem> postedItems, CommonException exception) {
    }

    @Override
    public void onAssessmentStatusChanged(boolean isChanged) {
        // The flag is sent as the string "true" or "false" under force_reload, the same form that
        // onActivityResult parses, and the result is always RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("force_reload", String.valueOf(isChanged));
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        // The retry action gets this fragment, so a retry can act on this screen.
        return new AssessmentOverviewRetryAction(this);
    }

    /**
     * This static accessor returns the protected presenter field to code outside the subclass
     * hierarchy.
     */
    public static RxPresenter presenterOf(AssessmentOverviewBaseFragment viewer) {
        return viewer.mPresenter;
    }
}
