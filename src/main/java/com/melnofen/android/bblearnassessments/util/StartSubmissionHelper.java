/*
 * Picks how to open a course work item's submission. If the item reports its test paper as
 * supported, a results fragment (assignment or test variant) gets a bundle of course, item and
 * submission data and is pushed as a modal layer that returns a result. Otherwise a non-cancelable
 * dialog is shown; its positive listener gets the helper and parameter for startBrowserSubmission,
 * which opens the item's view URL in a content browser activity, and its negative listener gets
 * the helper and dialog. Both open paths share buildTitle for the screen title. The cancel
 * callback is only set through setCallback, so until it is called getCallback returns null.
 */
package com.melnofen.android.bblearnassessments.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.fragment.AssessmentsStartSubmissionParameter;
import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsFragment;
import com.melnofen.android.bblearnassessments.fragment.TestsSubmissionResultsFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.content.activity.ContentBrowserActivityStudent;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.android.bbstudentshared.util.UnSupportObjectDialogUtil;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.LinkBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

import unnamed.CancelDialogListener;
import unnamed.ContinueDialogListener;

public class StartSubmissionHelper {

	/**
	 * Used both as the startActivityForResult request code and as the
	 * "extra_activity_request_code" extra when the browser is started from a fragment, so the
	 * result can be matched on it.
	 */
	public static final int ACTIVITY_REQUEST_ID_START_TEST_IN_BROWSER = 22164;
	/**
	 * Used for the dialog and its strings; titles and the browser intent use the parameter's own
	 * context instead.
	 */
	private Context context;
	private StartSubmissionHelper$UnSupportDialogCallback callback;

	public StartSubmissionHelper(Context context) {
		this.context = context;
	}

	/**
	 * A null parameter is logged and ignored. A null course work bean is ignored without a log.
	 * Anything else goes either to the results fragment or to the unsupported dialog.
	 */
	public void startSubmission(AssessmentsStartSubmissionParameter startSubmissionParameter) {

		if(startSubmissionParameter == null) {
			Logr.error("StartSubmissionHelper", "parameter to start submission page is null !");
			return;
		}

		if(startSubmissionParameter.getCourseWorkBean() == null) {
			return;
		}

		if(startSubmissionParameter.getCourseWorkBean().isTestpaperSupported()) {
			openResultsFragment(startSubmissionParameter);
		} else {
			showUnsupportedDialog(startSubmissionParameter);
		}
	}

	private void openResultsFragment(AssessmentsStartSubmissionParameter startSubmissionParameter) {
		// The title is built with the parameter's context, not the helper's field.
		String fragmentTitle = buildTitle(startSubmissionParameter.getCourseWorkBean(),
				startSubmissionParameter.getSubmissionBean(),
				startSubmissionParameter.getContext(),
				startSubmissionParameter.getSubmissionNum());

		AssessmentsSubmissionResultsBaseFragment fragment = null;
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_TITLE",
				fragmentTitle);
		StudentConstantEnum.CourseOutlineType courseOutlineType = StudentConstantEnum.CourseOutlineType.getTypeFromValue(startSubmissionParameter.getCourseWorkBean().getCourseOutLineType());
		// Only ASSIGNMENT and TEST get a fragment; any other type leaves it null, so nothing opens
		// and nothing is logged.
		switch (courseOutlineType) {
			case ASSIGNMENT:
				fragment = new AssessmentsSubmissionResultsFragment();
				break;
			case TEST:
				fragment = new TestsSubmissionResultsFragment();
				break;
			default:
				break;
		}

		if(fragment != null){
			bundle.putString("extra_course_id",
					startSubmissionParameter.getCourseWorkBean().getCourse().getId());
			bundle.putString("extra_course_title",
					startSubmissionParameter.getCourseWorkBean().getCourse().getName());
			bundle.putBoolean("extra_text_expanded_by_default",
					startSubmissionParameter.isCommentExpanded());
			// The fragment is always marked modal on this path.
			bundle.putBoolean("EXTRA_IS_MODAL", true);
			BundleUtil.saveIntoBundle(bundle, "extra_item_data", startSubmissionParameter.getCourseWorkBean());
			BundleUtil.saveIntoBundle(bundle, "extra_submission_bean", startSubmissionParameter.getSubmissionBean());

			fragment.setArguments(bundle);
			// The request code is an enum ordinal, so reordering FeatureRequestCode changes the
			// value the result is delivered with.
			NavigationActivityStudent.getLayerConductor().addLayerForResult(fragment,
					FeatureFactoryStudentBase.FeatureRequestCode.TAKE_ASSESSMENTS.ordinal());
		}
	}

	private void showUnsupportedDialog(AssessmentsStartSubmissionParameter startSubmissionParameter) {
		BbCustomDialog dialog = new BbCustomDialog(context);
		// Back-press can't dismiss it; only the two buttons close it.
		dialog.setCancelable(false);
		dialog.setTitle(UnSupportObjectDialogUtil.getRandomDialogTitle(context));
		// The body text is chosen per course outline type of the item.
		StudentConstantEnum.CourseOutlineType courseOutlineType = StudentConstantEnum.CourseOutlineType.getTypeFromValue(startSubmissionParameter.getCourseWorkBean().getCourseOutLineType());
		dialog.setBodyText(UnSupportObjectDialogUtil.getPromptingFromType(context, courseOutlineType));
		// The listeners are built with this helper and the dialog, which is how they reach
		// getCallback and startBrowserSubmission.
		dialog.setNegativeButton(context.getResources().getString(R.string.not_supported_object_negative_btn_str), new CancelDialogListener(this, dialog));
		dialog.setPositiveButton(context.getResources().getString(R.string.not_supported_object_positive_btn_str), new ContinueDialogListener(this, startSubmissionParameter, dialog));
		dialog.show();
	}

	// Used by the dialog's positive button listener to open the submission in the browser.
	public static void startBrowserSubmission(StartSubmissionHelper startSubmissionHelper, AssessmentsStartSubmissionParameter startSubmissionParameter) {
		startSubmissionHelper.openInBrowser(startSubmissionParameter);
	}

	/**
	 * Builds a LinkBean holding the item's view URL and the same title the results fragment would
	 * use, then starts ContentBrowserActivityStudent with it.
	 */
	private void openInBrowser(AssessmentsStartSubmissionParameter startSubmissionParameter) {

		String fragmentTitle = buildTitle(startSubmissionParameter.getCourseWorkBean(),
				startSubmissionParameter.getSubmissionBean(),
				startSubmissionParameter.getContext(),
				startSubmissionParameter.getSubmissionNum());
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_TITLE", fragmentTitle);
		LinkBean bean = new LinkBean();
		bean.setUrl(startSubmissionParameter.getCourseWorkBean().getViewUrl());
		bean.setTitle(fragmentTitle);
		// The link is handed over as already complete, so no detail load is asked for.
		bean.setNeedLoadDetail(false);
		BundleUtil.saveIntoBundle(bundle, "extra_link_bean", bean, LinkBean.class);
		Intent startSubmissionIntent = new Intent(startSubmissionParameter.getContext(), ContentBrowserActivityStudent.class);
		startSubmissionIntent.putExtras(bundle);
		// A result is only requested when there is a fragment and an Activity context; the
		// fragment starts the activity so the result returns to that fragment. Otherwise the
		// browser is started with no result.
		if((startSubmissionParameter.getContext() instanceof Activity) && startSubmissionParameter.getFragment() != null){
			startSubmissionIntent.putExtra("extra_activity_request_code",
					ACTIVITY_REQUEST_ID_START_TEST_IN_BROWSER);
			startSubmissionParameter.getFragment().startActivityForResult(
					startSubmissionIntent,
					ACTIVITY_REQUEST_ID_START_TEST_IN_BROWSER);
		} else {
			startSubmissionParameter.getContext().startActivity(startSubmissionIntent);
		}
	}

	/**
	 * Returns the formatted attempt or submission title for submissionNum. A negative number is
	 * first replaced by the last submission number of the course work; for example -1 becomes
	 * getLastSubmissionNum's value, while 0 and above are used as given.
	 */
	private String buildTitle(CourseWorkBean courseWork, SubmissionBean submission, Context context, int submissionNum) {

		// Stays empty for an unhandled submission status, so callers can get an empty title.
		String titleStr = "";
		if(submissionNum < 0) {
			submissionNum = AssessmentsBeanUtil.getLastSubmissionNum(courseWork);
		}

		// With no submission bean the attempt title is used.
		if(submission == null) {
			titleStr = String.format(context.getResources().getString(R.string.assessments_attempt_title), submissionNum);
		} else {
			Constants.SubmissionStatus status = Constants.SubmissionStatus.getTypeFromValue(submission.getSubmissionStatus());
			switch (status) {
				// NEW and DRAFT count as an attempt in progress; GRADED and SUBMITTED use the
				// submission title.
				case NEW:
				case DRAFT:
					titleStr = String.format(context.getResources().getString(R.string.assessments_attempt_title), submissionNum);
					break;
				case GRADED:
				case SUBMITTED:
					titleStr = String.format(context.getResources().getString(R.string.assessments_submission_title), submissionNum);
					break;
				default:
					Logr.error("StartSubmissionHelper", "not supported SubmissionStatus " + status + " getTitleString ");
					break;
			}
		}

		return titleStr;
	}

	/**
	 * Replaces any earlier callback; pass it before the dialog can be cancelled for the cancel
	 * event to have a receiver.
	 */
	public void setCallback(StartSubmissionHelper$UnSupportDialogCallback callback) {
		this.callback = callback;
	}

	// Used by the dialog's negative button listener to reach the callback.
	public static StartSubmissionHelper$UnSupportDialogCallback getCallback(StartSubmissionHelper startSubmissionHelper) {
		return startSubmissionHelper.callback;
	}
}
