/*
 * Binds the item content layout, whose only bound view is its LinearLayout root, which also serves
 * as bbGradesHeaderLayoutLl. No child lookup happens, so bind succeeds for any LinearLayout root.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbgrades.R;

public final class BbFragmentInstructorGradesItemContentNoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bbGradesHeaderLayoutLl;

  public BbFragmentInstructorGradesItemContentNoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbGradesHeaderLayoutLl) {
    this.rootView = rootView;
    this.bbGradesHeaderLayoutLl = bbGradesHeaderLayoutLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentInstructorGradesItemContentNoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentInstructorGradesItemContentNoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens afterwards, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.bb_fragment_instructor_grades_item_content_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentInstructorGradesItemContentNoBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookup would fail first. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView, and the cast throws ClassCastException if the root is
    // of another type.
    LinearLayout bbGradesHeaderLayoutLl = (LinearLayout) rootView;

    return new BbFragmentInstructorGradesItemContentNoBinding((LinearLayout) rootView,
        bbGradesHeaderLayoutLl);
  }
}
