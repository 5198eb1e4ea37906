/*
 * Binds views that inflate attaches directly to a caller-supplied parent, so that parent serves as
 * the binding's root and the five rubric views sit beneath it. bind looks each view up by id in
 * the order add comment, grade total, recycler, close, title. It throws a NullPointerException
 * naming the first id that is missing.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AssessmentGradingRubiricViewBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent rather than a view
   * built from the layout, so getRoot returns that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bbkitRubricAddComment;

  @NonNull
  public final BbKitGradablePillView bbkitRubricGradeTotal;

  @NonNull
  public final RecyclerView bbkitRubricRecycler;

  @NonNull
  public final ImageView rubricClose;

  @NonNull
  public final BbKitTextView rubricTitle;

  public AssessmentGradingRubiricViewBinding(@NonNull View rootView,
      @NonNull ImageView bbkitRubricAddComment,
      @NonNull BbKitGradablePillView bbkitRubricGradeTotal,
      @NonNull RecyclerView bbkitRubricRecycler, @NonNull ImageView rubricClose,
      @NonNull BbKitTextView rubricTitle) {
    this.rootView = rootView;
    this.bbkitRubricAddComment = bbkitRubricAddComment;
    this.bbkitRubricGradeTotal = bbkitRubricGradeTotal;
    this.bbkitRubricRecycler = bbkitRubricRecycler;
    this.rubricClose = rubricClose;
    this.rubricTitle = rubricTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into {@code parent} and binds to it. */
  @NonNull
  public static AssessmentGradingRubiricViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are attached to it and the binding then
    // searches it for every id.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to parent at
    // once, so no separate addView step follows.
    inflater.inflate(R.layout.assessment_grading_rubiric_view, parent);
    return bind(parent);
  }

  /**
   * rootView may be any view whose descendants carry all five ids; it is never cast, so its own
   * type is not checked.
   */
  @NonNull
  public static AssessmentGradingRubiricViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at the failing id, which the code after the block
    // turns into the exception message.
    missingId: {
      id = R.id.bbkit_rubric_add_comment;
      ImageView bbkitRubricAddComment = ViewBindings.findChildViewById(rootView, id);
      if (bbkitRubricAddComment == null) {
        break missingId;
      }

      id = R.id.bbkit_rubric_grade_total;
      BbKitGradablePillView bbkitRubricGradeTotal = ViewBindings.findChildViewById(rootView, id);
      if (bbkitRubricGradeTotal == null) {
        break missingId;
      }

      id = R.id.bbkit_rubric_recycler;
      RecyclerView bbkitRubricRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bbkitRubricRecycler == null) {
        break missingId;
      }

      id = R.id.rubric_close;
      ImageView rubricClose = ViewBindings.findChildViewById(rootView, id);
      if (rubricClose == null) {
        break missingId;
      }

      id = R.id.rubric_title;
      BbKitTextView rubricTitle = ViewBindings.findChildViewById(rootView, id);
      if (rubricTitle == null) {
        break missingId;
      }

      return new AssessmentGradingRubiricViewBinding(rootView, bbkitRubricAddComment,
          bbkitRubricGradeTotal, bbkitRubricRecycler, rubricClose, rubricTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
