/*
 * Decides what happens before a submission is graded: with no submission id an okay-only user
 * override dialog is shown, with the OVERRIDE state a background read through
 * OverridePreferenceReader feeds OverrideResultAction on the main thread, and otherwise the
 * listener continues at once. The pending list, index and grade status are stored in fields so the
 * override dialog's primary button can continue grading later. Rx subscriptions collect in one
 * CompositeSubscription, which dispose clears. After recreation, restoreAlertDialog rebinds the
 * dialogs by tag and reloads the pending state from the bundle.
 */
package com.melnofen.android.assessmentoverview.util;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.data.SubmissionState;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.ClickDispatcher;
import unnamed.DelegatingCallback;
import unnamed.OverridePreferenceReader;
import unnamed.OverrideResultAction;

/**
 * Extends the alert listener adapter for button taps and listens for custom view changes to reach
 * the override dialog's checkbox.
 */
public class OverrideDialogHelper extends BbKitAlertDialog.AlertDialogListenerAdapter
        implements BbKitAlertDialog.CustomViewStateChangeListener {

        /**
         * Clearing this in dispose unsubscribes every pending background step.
         */
        public final CompositeSubscription subscriptions = new CompositeSubscription();

        public AppCompatActivity                  activity;
        public OnOverrideDialogButtonClickListener listener;
        public BbKitAlertDialog                   overrideDialog;
        public BbKitAlertDialog                   userOverrideDialog;

        public BbKitCheckBox noCheckBox;
        /**
         * Pending override context, set in the OVERRIDE branch or by restoreAlertDialog and read
         * by onTapPrimaryButton.
         */
        public List<SubmissionItem> submissionItems;
        public int                  submissionItemIndex;
        public GradeStatus          gradeStatus;

        public OverrideDialogHelper(@NonNull AppCompatActivity activity,
                                    @NonNull OnOverrideDialogButtonClickListener listener) {
                this.activity = activity;
                this.listener = listener;
        }

        public void checkOverrideSubmission(List<SubmissionItem> submissions, SubmissionItem target, GradeStatus status) {
                // The user override dialog is built once and reused; its custom view listener is
                // set to null each time it is shown.
                if (StringUtil.isEmpty(target.getSubmissionId())) {
                        // no submission yet, show the user override dialog
                        if (userOverrideDialog == null) {
                                userOverrideDialog = BbKitAlertDialog.createOkayAlertDialog(0,
                                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_user_override_dialog_title),
                                        AssessmentOverviewUtil.getString(R.string.bbassessment_overview_user_override_dialog_desc), null);
                        }
                        userOverrideDialog.setAlertDialogListener(this);
                        userOverrideDialog.setCustomViewStateChangeListener(null);
                        userOverrideDialog.show(activity.getSupportFragmentManager(), "ALERT_DIALOG_TAG_USER_OVERRIDE");

                } else if (AssessmentOverviewUtil.hasState(target.getState(), SubmissionState.OVERRIDE)) {
                        // submission is in override state
                        submissionItemIndex = submissions.indexOf(target);
                        submissionItems = submissions;
                        gradeStatus = status;

                        // The emitted 1 only triggers the chain: the map step runs on the io
                        // scheduler and its result is handled on the main thread.
                        Subscription subscription = Observable.just(1)
                                .subscribeOn(Schedulers.io())
                                .map(new OverridePreferenceReader(this))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new OverrideResultAction(this));
                        subscriptions.add(subscription);

                } else {
                        // Any other state needs no dialog, so grading goes on at once.
                        listener.onContinueOverrideSubmission(submissions, target, status);
                }
        }

        /**
         * checkOverrideSubmission dereferences activity and listener, so it must not be called
         * after this.
         */
        public void dispose() {
                subscriptions.clear();
                activity = null;
                listener = null;
        }

        public void onSaveInstanceState(Bundle outState) {
                // Only the index and status are written here; the list is restored from the
                // fragment's "SAVE_SELECTED_ITEMS" entry.
                outState.putInt("SAVE_OVERRIDE_SUBMISSION_ITEM_INDEX", submissionItemIndex);
                outState.putSerializable("SAVE_OVERRIDE_GRADE_STATUS", gradeStatus);
        }

        @Override
        public void onTapPrimaryButton(BbKitAlertDialog instance) {
                // Every dialog is dismissed first; only the override dialog goes further, so the
                // user override dialog just closes.
                instance.dismiss();
                if (instance == overrideDialog) {
                        // The checkbox is captured in onViewAttached, so the override dialog's
                        // view must have been attached before this tap.
                        Boolean isOverride = noCheckBox.isChecked();
                        if (listener != null) {
                                if (listener != null) {
                                        SubmissionItem item;
                                        item = submissionItems.get(Math.max(0, submissionItemIndex));
                                        listener.onContinueOverrideSubmission(submissionItems, item, gradeStatus);
                                }
                                // The checkbox value goes to DelegatingCallback with code 3 on the
                                // io scheduler, tracked so dispose can cancel it.
                                Subscription subscription = Observable.just(isOverride)
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new DelegatingCallback(3, instance));
                                subscriptions.add(subscription);
                        }
                }
        }

        @Override
        public void onTapSecondaryButton(BbKitAlertDialog instance) {
                instance.dismiss();
        }

        @Override
        public void onViewAttached(View view) {
                // Clicks anywhere in the checkbox container are forwarded with code 10 through
                // ClickDispatcher.
                noCheckBox = (BbKitCheckBox) view.findViewById(R.id.checkbox_override_dialog_no);
                view.findViewById(R.id.checkbox_override_container).setOnClickListener(new ClickDispatcher(10, this));
        }

        @Override
        public void onViewDetached(View view) {
        }

        public void restoreAlertDialog(FragmentManager manager, Bundle savedInstanceState) {
                // Only the override dialog restores the pending list, status and index, and its
                // checkbox listener, since only its primary button reads them.
                Fragment fragment = manager.findFragmentByTag("ALERT_DIALOG_TAG_OVERRIDE");
                if (fragment instanceof BbKitAlertDialog) {
                        overrideDialog = (BbKitAlertDialog) fragment;
                        overrideDialog.setAlertDialogListener(this);
                        overrideDialog.setCustomViewStateChangeListener(this);
                        submissionItems = savedInstanceState.getParcelableArrayList("SAVE_SELECTED_ITEMS");
                        gradeStatus = (GradeStatus) savedInstanceState.getSerializable("SAVE_OVERRIDE_GRADE_STATUS");
                        submissionItemIndex = savedInstanceState.getInt("SAVE_OVERRIDE_SUBMISSION_ITEM_INDEX");
                }
                fragment = manager.findFragmentByTag("ALERT_DIALOG_TAG_USER_OVERRIDE");
                if (fragment instanceof BbKitAlertDialog) {
                        userOverrideDialog = (BbKitAlertDialog) fragment;
                        userOverrideDialog.setAlertDialogListener(this);
                }
        }

        public interface OnOverrideDialogButtonClickListener {

                void onContinueOverrideSubmission(List<SubmissionItem> allSubmissions, SubmissionItem
                        targetSubmission, GradeStatus
                                                          gradeStatus);
        }

}
