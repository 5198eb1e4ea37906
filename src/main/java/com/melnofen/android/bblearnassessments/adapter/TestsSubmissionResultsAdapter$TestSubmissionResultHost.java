/*
 * Declares what the test-results adapter needs from its hosting screen: the context and fragment
 * manager, a handler for multi-choice data, a hook for each edit-text dialog that is shown, and a
 * way to save text entered for a question.
 */
package com.melnofen.android.bblearnassessments.adapter;

import androidx.fragment.app.FragmentManager;
import android.content.Context;

import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnassessments.view.TestsMultiChoiceViewGroup;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

public interface TestsSubmissionResultsAdapter$TestSubmissionResultHost
{
  void onAssessmentsEditTextDialogShown(AssessmentsEditTextDialog dialog);

  void saveDataByTestSubmissionAdapter(String data, TestQuestionBean question);

  FragmentManager getTestFragmentManager();

  Context getTestContext();

  TestsMultiChoiceViewGroup.TestsMultiChoiceViewDataHandler getMultiChoiceViewDataHandler();
}
