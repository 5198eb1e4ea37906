/*
 * Binds the question base layout, whose views go straight into a caller-supplied parent rather
 * than under a root of their own. inflate adds the layout's views to that parent and then binds
 * the parent itself, so getRoot returns the same ViewGroup the caller passed in. bind finds the
 * grade pill, the title and the two containers among the root's descendants. A binding exists only
 * when all four are found.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentSubmissionQuestionBaseBinding implements ViewBinding {

  /**
   * Typed as a plain View because the root is whatever container the views were added into, so
   * bind makes no cast.
   */
  public final View rootView;

  @NonNull
  public final BbKitGradePillView testQuestionListItemGrade;

  @NonNull
  public final BbKitTextView testQuestionListItemTitle;

  @NonNull
  public final LinearLayout textQuestionBlockContainer;

  @NonNull
  public final LinearLayout textQuestionContentContainer;

  public BbassessmentSubmissionQuestionBaseBinding(View rootView,
      BbKitGradePillView testQuestionListItemGrade,
      BbKitTextView testQuestionListItemTitle,
      LinearLayout textQuestionBlockContainer,
      LinearLayout textQuestionContentContainer) {
    this.rootView = rootView;
    this.testQuestionListItemGrade = testQuestionListItemGrade;
    this.testQuestionListItemTitle = testQuestionListItemTitle;
    this.textQuestionBlockContainer = textQuestionBlockContainer;
    this.textQuestionContentContainer = textQuestionContentContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentSubmissionQuestionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the non-null contract at run time: without a parent there is nowhere to put the
    // layout's views, and the exception message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so they are already part of
    // the caller's tree before bind runs. Calling this twice on the same parent adds the views a
    // second time.
    inflater.inflate(R.layout.bbassessment_submission_question_base, parent);
    // Binding parent rather than the inflated result lets the lookups cover the newly added
    // children alongside anything the parent already held.
    return bind(parent);
  }

  @NonNull
  public static BbassessmentSubmissionQuestionBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.test_question_list_item_grade;
      BbKitGradePillView testQuestionListItemGrade = ViewBindings.findChildViewById(rootView, id);
      if (testQuestionListItemGrade == null) {
        break missingId;
      }

      id = R.id.test_question_list_item_title;
      BbKitTextView testQuestionListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (testQuestionListItemTitle == null) {
        break missingId;
      }

      id = R.id.text_question_block_container;
      LinearLayout textQuestionBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionBlockContainer == null) {
        break missingId;
      }

      id = R.id.text_question_content_container;
      LinearLayout textQuestionContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionContentContainer == null) {
        break missingId;
      }

      return new BbassessmentSubmissionQuestionBaseBinding(rootView, testQuestionListItemGrade,
          testQuestionListItemTitle, textQuestionBlockContainer, textQuestionContentContainer);
    }
    // Lookups run grade, title, block container, content container. Only the first missing one is
    // reported; for example, a missing block container stops the method before the content
    // container is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
