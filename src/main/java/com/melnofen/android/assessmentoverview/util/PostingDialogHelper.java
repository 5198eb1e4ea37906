/*
 * Drives a posting confirmation dialog whose text and buttons change with its state: PREPARE
 * offers confirm and cancel, SUCCESS offers close, ERROR offers retry and close, and REPEAT
 * carries no text or buttons. showPostingDialog builds the dialog and its per-state modals on the
 * first call and afterwards reuses it, reset to PREPARE with new text. A primary tap in PREPARE or
 * ERROR asks the listener to start posting, the host reports the result through stop, and a
 * dismiss in SUCCESS calls onPostDialogDone. PostingDialog keeps the replacement text and saves
 * layout values so it can switch between the compact prepare layout and the compound view.
 */
package com.melnofen.android.assessmentoverview.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.PostGradeStrategy;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.HashMap;

public class PostingDialogHelper implements BbKitAlertDialog.AlertDialogListener, DialogInterface.OnDismissListener {

        public final OnPostingDialogButtonClickListener listener;
        /**
         * Null until the first showPostingDialog or a successful restore; the tap, dismiss and
         * stop handlers all dereference it.
         */
        public PostingDialog postingDialog;

        public PostingDialogHelper(@NonNull OnPostingDialogButtonClickListener listener) {
                this.listener = listener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
                // Only a dismiss in SUCCESS reports completion; cancel or close from PREPARE or
                // ERROR notifies nothing.
                if (postingDialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS) {
                        listener.onPostDialogDone();
                }
        }

        @Override
        public void onTapPrimaryButton() {
                // Confirm in PREPARE and retry in ERROR both start posting again through
                // onPostDialogStart, then start the dialog and show the compound view; taps in any
                // other state are ignored.
                switch (postingDialog.getDialogState()) {
                case PREPARE:
                case ERROR:
                        listener.onPostDialogStart();
                        postingDialog.start();
                        postingDialog.setCompoundVisibility(true);
                        break;

                case SUCCESS:
                        // Dismissing here triggers onDismiss in SUCCESS, which calls
                        // onPostDialogDone.
                        postingDialog.dismiss();
                        break;
                }

        }

        @Override
        public void onTapSecondaryButton() {
                // The SUCCESS modal has no secondary button (resource 0), so only PREPARE and
                // ERROR handle this tap.
                switch (postingDialog.getDialogState()) {
                case PREPARE:
                case ERROR:
                        postingDialog.dismiss();
                        break;
                }
        }

        public void restoreAlertDialog(FragmentManager fragmentManager) {
                Fragment fragment = fragmentManager.findFragmentByTag("ALERT_DIALOG_TAG_POSTING");
                if (fragment != null && fragment instanceof BbKitAlertDialog) {
                        // The fragment is cast to PostingDialog, so this tag must only be used for
                        // dialogs this helper shows.
                        postingDialog = (PostingDialog) fragment;
                        postingDialog.setAlertDialogListener(this);
                        postingDialog.setOnDismissListener(this);
                }
        }

        public void showPostingDialog(FragmentManager fragmentManager, int postCount, PostGradeStrategy postGradeStrategy) {
                // Uses postCount both to pick the plural form and as the format argument, e.g. 3
                // selects the plural for three.
                String title = AssessmentOverviewUtil.getQuantityString(R.plurals.bbassessment_overview_post_confirm_dialog_title,
                        postCount, postCount);
                // BASE_ON_USER picks the ultra description; any other strategy, null included,
                // picks the learn one.
                String info = AssessmentOverviewUtil.getString(postGradeStrategy == PostGradeStrategy.BASE_ON_USER ?
                        R.string.bbassessment_overview_post_confirm_dialog_desc_ultra : R.string.bbassessment_overview_post_confirm_dialog_desc_learn);
                if (postingDialog == null) {
                        // The PREPARE modal keeps the title and info of this first call; later
                        // calls pass fresh text through updateData instead.
                        postingDialog = PostingDialog.createPostingDialog(false);

                        HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> modalMap = new HashMap<>(4);
                        modalMap.put(BbKitAlertDialog.DialogState.PREPARE,
                                new BbKitAlertDialog.DialogModal(0,
                                        com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, title, info, null,
                                        R.string.bbassessment_overview_posting_button_confirm, R.string.bbassessment_overview_posting_button_cancel));
                        modalMap.put(BbKitAlertDialog.DialogState.REPEAT,
                                new BbKitAlertDialog.DialogModal(0,
                                        com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, null, null, null, 0, 0));
                        modalMap.put(BbKitAlertDialog.DialogState.SUCCESS,
                                new BbKitAlertDialog.DialogModal(0,
                                        com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success,
                                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_post_success_dialog_title),
                                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_post_success_dialog_desc), null, R.string
                                        .bbassessment_overview_posting_button_close, 0));
                        modalMap.put(BbKitAlertDialog.DialogState.ERROR,
                                new BbKitAlertDialog.DialogModal(0,
                                        com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail,
                                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_post_fail_dialog_title),
                                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_post_fail_dialog_desc), null,
                                        R.string.bbassessment_overview_posting_button_retry, R.string.bbassessment_overview_posting_button_close));
                        postingDialog.setDialogModalHashMap(modalMap);
                        postingDialog.setAlertDialogListener(this);
                        postingDialog.setOnDismissListener(this);
                } else {
                        // Reuse path: new text is stored and the state reset to PREPARE before
                        // showing, so a dialog left in SUCCESS or ERROR opens as a fresh
                        // confirmation.
                        postingDialog.updateData(title, info);
                        postingDialog.setDialogState(BbKitAlertDialog.DialogState.PREPARE);
                }
                // Shown under the tag restoreAlertDialog looks up.
                postingDialog.show(fragmentManager, "ALERT_DIALOG_TAG_POSTING");
        }

        /**
         * Must only be called after showPostingDialog or a restore has set postingDialog.
         */
        public void stop(boolean isAllSuccess) {
                postingDialog.stop(isAllSuccess);
        }

        public interface OnPostingDialogButtonClickListener {

                void onPostDialogDone();

                void onPostDialogStart();
        }

        public static class PostingDialog extends BbKitAlertDialog {

                public String title;
                public String message;
                public int titleGravity;
                public int messageAlignment;
                /**
                 * Top margins saved when the compact layout is applied; 0 means nothing saved yet,
                 * so no margin is restored.
                 */
                public int portraitTopMargin = 0;
                public int tabletTopMargin   = 0;

                public static PostingDialog createPostingDialog(boolean autoStart) {
                        PostingDialog dialog = new PostingDialog();
                        Bundle args = new Bundle();
                        // The helper always passes false for this AUTO_START argument.
                        args.putBoolean("AUTO_START", autoStart);
                        dialog.setArguments(args);
                        return dialog;
                }

                @Override
                public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                        View view = super.onCreateView(inflater, container, savedInstanceState);
                        // In PREPARE the compound view is hidden and the compact title and message
                        // layout applied.
                        if (mDialogState == DialogState.PREPARE) {
                                setCompoundVisibility(false);
                        }
                        // Text from updateData replaces the modal's text only when a non-empty
                        // title was stored.
                        if (!StringUtil.isEmpty(title)) {
                                mTitle.setText(title);
                                mMsg.setText(message);
                        }
                        return view;
                }

                /**
                 * Passing false saves the current title gravity, message alignment and top margin
                 * and applies the compact layout; true puts the saved values back. Two false calls
                 * in a row overwrite the saved values with the compact ones.
                 */
                public void setCompoundVisibility(boolean showCompound) {
                        if (mCompoundView != null) {
                                mCompoundView.setVisibility(showCompound ? View.VISIBLE : View.GONE);
                        }
                        if (showCompound) {
                                mTitle.setGravity(titleGravity);
                                mMsg.setTextAlignment(messageAlignment);
                        } else {
                                titleGravity = mTitle.getGravity();
                                messageAlignment = mMsg.getTextAlignment();
                                mTitle.setGravity(Gravity.CENTER);
                                mMsg.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                        }
                        // Portrait adjusts the title's own top margin, a landscape tablet adjusts
                        // its parent's, and a landscape phone changes no margin.
                        if (DeviceUtil.isPortrait(mTitle.getContext())) {
                                ViewGroup.MarginLayoutParams titleParam = (ViewGroup.MarginLayoutParams) mTitle.getLayoutParams();
                                if (showCompound) {
                                        if (portraitTopMargin > 0) {
                                                titleParam.topMargin = portraitTopMargin;
                                        }
                                } else {
                                        portraitTopMargin = titleParam.topMargin;
                                        titleParam.topMargin = AssessmentOverviewUtil.getDimensionPixelOffset(R.dimen
                                                .bbassessment_overview_post_dialog_top_margin);
                                }
                                mTitle.setLayoutParams(titleParam);
                        } else if (DeviceUtil.isTablet(mTitle.getContext())) {
                                View parent = (View) mTitle.getParent();
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
                                if (showCompound) {
                                        if (tabletTopMargin > 0) {
                                                params.topMargin = tabletTopMargin;
                                        }
                                } else {
                                        tabletTopMargin = params.topMargin;
                                        params.topMargin = 0;
                                }
                                parent.setLayoutParams(params);
                        }
                }

                public void setDialogState(BbKitAlertDialog.DialogState dialogState) {
                        // Only the inherited state field is set; the view changes only when it is
                        // next created, as in the PREPARE check in onCreateView.
                        this.mDialogState = dialogState;
                }

                public void updateData(String title, String message) {
                        // The values are only stored and take effect the next time onCreateView
                        // runs.
                        this.title = title;
                        this.message = message;
                }
        }

}
