/*
 * Binds the choice question layout, which is inflated directly into a parent the caller gives.
 * inflate adds the layout's views to that parent and then binds the parent, so the binding's root
 * is the caller's ViewGroup. bind collects five views: the indicator row with its icon and text,
 * the multi-choice option group and the animated result view. All five must be found among the
 * root's descendants, or no binding is returned.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionAnimatedChoiceView;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionMultiChoiceViewGroup;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentSubmissionQuestionChoiceBinding implements ViewBinding {

  /**
   * Plain View type because the root is the caller's container, whose concrete type this class
   * does not fix.
   */
  public final View rootView;

  @NonNull
  public final LinearLayout choiceIndicator;

  @NonNull
  public final ImageView choiceIndicatorIcon;

  @NonNull
  public final BbKitTextView choiceIndicatorText;

  @NonNull
  public final AssessmentQuestionMultiChoiceViewGroup choiceOptions;

  @NonNull
  public final AssessmentQuestionAnimatedChoiceView choiceResult;

  /**
   * The constructor does no checks, so only bind guarantees that all five references are views
   * found in the tree.
   */
  public BbassessmentSubmissionQuestionChoiceBinding(View rootView,
      LinearLayout choiceIndicator, ImageView choiceIndicatorIcon,
      BbKitTextView choiceIndicatorText,
      AssessmentQuestionMultiChoiceViewGroup choiceOptions,
      AssessmentQuestionAnimatedChoiceView choiceResult) {
    this.rootView = rootView;
    this.choiceIndicator = choiceIndicator;
    this.choiceIndicatorIcon = choiceIndicatorIcon;
    this.choiceIndicatorText = choiceIndicatorText;
    this.choiceOptions = choiceOptions;
    this.choiceResult = choiceResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentSubmissionQuestionChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with an exception naming it, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, which bind below relies on to
    // find them.
    inflater.inflate(R.layout.bbassessment_submission_question_choice, parent);
    return bind(parent);
  }

  @NonNull
  public static BbassessmentSubmissionQuestionChoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.choice_indicator;
      LinearLayout choiceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (choiceIndicator == null) {
        break missingId;
      }

      id = R.id.choice_indicator_icon;
      ImageView choiceIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (choiceIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.choice_indicator_text;
      BbKitTextView choiceIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (choiceIndicatorText == null) {
        break missingId;
      }

      id = R.id.choice_options;
      // The lookup goes by id alone. If a view with this id has a different type, the assignment
      // fails with ClassCastException instead of taking the missing branch.
      AssessmentQuestionMultiChoiceViewGroup choiceOptions = ViewBindings.findChildViewById(rootView, id);
      if (choiceOptions == null) {
        break missingId;
      }

      id = R.id.choice_result;
      AssessmentQuestionAnimatedChoiceView choiceResult = ViewBindings.findChildViewById(rootView, id);
      if (choiceResult == null) {
        break missingId;
      }

      return new BbassessmentSubmissionQuestionChoiceBinding(rootView, choiceIndicator,
          choiceIndicatorIcon, choiceIndicatorText, choiceOptions, choiceResult);
    }
    // There are five possible messages. If both choice_options and choice_result are missing, only
    // choice_options is named, because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
