/*
 * Binds the essay question layout by placing its views directly into a caller's parent and then
 * binding that parent. bind requires both the essay edit field and the essay text view, and throws
 * naming the first one it cannot find.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentSubmissionQuestionEssayBinding implements ViewBinding {

  public final View rootView;

  @NonNull
  public final BbKitEditText essayEditText;

  @NonNull
  public final BbKitTextView essayText;

  public BbassessmentSubmissionQuestionEssayBinding(View rootView,
      BbKitEditText essayEditText, BbKitTextView essayText) {
    this.rootView = rootView;
    this.essayEditText = essayEditText;
    this.essayText = essayText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added to parent, and parent becomes the binding's root, so getRoot
   * returns the object the caller passed in.
   */
  @NonNull
  public static BbassessmentSubmissionQuestionEssayBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bbassessment_submission_question_essay, parent);
    return bind(parent);
  }

  @NonNull
  public static BbassessmentSubmissionQuestionEssayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.essay_edit_text;
      BbKitEditText essayEditText = ViewBindings.findChildViewById(rootView, id);
      if (essayEditText == null) {
        break missingId;
      }

      id = R.id.essay_text;
      BbKitTextView essayText = ViewBindings.findChildViewById(rootView, id);
      if (essayText == null) {
        break missingId;
      }

      return new BbassessmentSubmissionQuestionEssayBinding(rootView, essayEditText, essayText);
    }
    // If essay_edit_text is missing, the message names it and essay_text is never looked up.
    // Otherwise, reaching this line means only essay_text was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
