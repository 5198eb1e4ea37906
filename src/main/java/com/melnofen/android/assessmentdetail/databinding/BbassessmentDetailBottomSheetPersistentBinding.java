/*
 * Binds the persistent bottom sheet layout, whose root is a CoordinatorLayout holding a
 * LinearLayout sheet and a text view. The inflate overloads inflate the layout and then bind it.
 * bind looks up two children and reuses the root for the third field.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentDetailBottomSheetPersistentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Same object as rootView; bind assigns it from the root rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final BbKitTextView textView;

  public BbassessmentDetailBottomSheetPersistentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CoordinatorLayout parentContainer,
      @NonNull BbKitTextView textView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.parentContainer = parentContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentDetailBottomSheetPersistentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentDetailBottomSheetPersistentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so parent only supplies layout params here.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bbassessment_detail_bottom_sheet_persistent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentDetailBottomSheetPersistentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The root itself fills parentContainer, so this step cannot fail and needs no id. A root of
      // another type throws ClassCastException here, before textView is checked.
      CoordinatorLayout parentContainer = (CoordinatorLayout) rootView;

      id = R.id.textView;
      BbKitTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new BbassessmentDetailBottomSheetPersistentBinding((CoordinatorLayout) rootView,
          bottomSheet, parentContainer, textView);
    }
    // id still holds the lookup that failed, bottomSheet or textView, whichever is missing first
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
