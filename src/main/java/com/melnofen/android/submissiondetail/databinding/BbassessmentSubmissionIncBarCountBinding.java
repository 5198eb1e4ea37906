package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Binding for bbassessment_submission_inc_bar_count. The bar buttons binding also uses it for its
 * included edit_bar_count view.
 */
public final class BbassessmentSubmissionIncBarCountBinding implements ViewBinding {
  /**
   * bind() casts the root to LinearLayout. This applies both when this layout is inflated and when
   * a view from the bar buttons layout is passed in.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Submission edit bar count.
   */
  @NonNull
  public final BbKitTextView submissionEditBarCount;

  public BbassessmentSubmissionIncBarCountBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView submissionEditBarCount) {
    this.rootView = rootView;
    this.submissionEditBarCount = submissionEditBarCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate bbassessment submission inc bar count binding.
   *
   * @param inflater the inflater
   * @return the bbassessment submission inc bar count binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bbassessment submission inc bar count binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bbassessment submission inc bar count binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view if asked. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bbassessment_submission_inc_bar_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bbassessment submission inc bar count binding.
   *
   * @param rootView the root view
   * @return the bbassessment submission inc bar count binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is missing, the exception names
      // submission_edit_bar_count.
      id = R.id.submission_edit_bar_count;
      BbKitTextView submissionEditBarCount = ViewBindings.findChildViewById(rootView, id);
      if (submissionEditBarCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when the child view
      // was found.
      return new BbassessmentSubmissionIncBarCountBinding((LinearLayout) rootView,
          submissionEditBarCount);
    }
    // Only reached when submission_edit_bar_count is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
