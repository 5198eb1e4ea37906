/*
 * Wraps the phone layout, whose root view is itself an ExpandableListView, and hands it out
 * through the ViewBinding interface. The inflate overloads build the view tree and pass it to
 * bind, which casts the root and stores it in both fields.
 */
package com.melnofen.android.gradingcriteria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.gradingcriteria.R;

public final class GradingCriteriaFragmentPhoneBinding implements ViewBinding {
  @NonNull
  public final ExpandableListView rootView;

  @NonNull
  public final ExpandableListView gradingCriteriaFragmentElv;

  public GradingCriteriaFragmentPhoneBinding(@NonNull ExpandableListView rootView,
      @NonNull ExpandableListView gradingCriteriaFragmentElv) {
    this.rootView = rootView;
    this.gradingCriteriaFragmentElv = gradingCriteriaFragmentElv;
  }

  @Override
  @NonNull
  public ExpandableListView getRoot() {
    return rootView;
  }

  @NonNull
  public static GradingCriteriaFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradingCriteriaFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters. The view is
    // then added by hand only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.grading_criteria_fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradingCriteriaFragmentPhoneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so both fields hold the same object; a root of any other type fails
    // this cast.
    ExpandableListView gradingCriteriaFragmentElv = (ExpandableListView) rootView;

    return new GradingCriteriaFragmentPhoneBinding((ExpandableListView) rootView,
        gradingCriteriaFragmentElv);
  }
}
