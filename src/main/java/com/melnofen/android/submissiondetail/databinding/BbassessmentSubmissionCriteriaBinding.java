package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * The type Bbassessment submission criteria binding.
 */
public final class BbassessmentSubmissionCriteriaBinding implements ViewBinding {
  /**
   * Root of bbassessment_submission_criteria. bind() casts it to RelativeLayout, so the XML root
   * must stay a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The Detail.
   */
  @NonNull
  public final BbKitTextView detail;

  /**
   * The Icon.
   */
  @NonNull
  public final BbKitTintImageView icon;

  /**
   * The Title.
   */
  @NonNull
  public final BbKitTextView title;

  public BbassessmentSubmissionCriteriaBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView detail, @NonNull BbKitTintImageView icon,
      @NonNull BbKitTextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate bbassessment submission criteria binding.
   *
   * @param inflater the inflater
   * @return the bbassessment submission criteria binding
   */
  @NonNull
  public static BbassessmentSubmissionCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bbassessment submission criteria binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bbassessment submission criteria binding
   */
  @NonNull
  public static BbassessmentSubmissionCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view if asked. root is always this layout's root, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bbassessment_submission_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bbassessment submission criteria binding.
   *
   * @param rootView the root view
   * @return the bbassessment submission criteria binding
   */
  @NonNull
  public static BbassessmentSubmissionCriteriaBinding bind(@NonNull View rootView) {
    int id;
    // detail, icon and title are all required. The first one that is not found leaves the block,
    // and id then names it.
    missingId: {
      id = R.id.detail;
      BbKitTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      // If a view with this id is not a BbKitTintImageView, this assignment throws
      // ClassCastException.
      BbKitTintImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      BbKitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new BbassessmentSubmissionCriteriaBinding((RelativeLayout) rootView, detail, icon,
          title);
    }
    // Only reached when a required view is missing. The message carries the resource name of the
    // id recorded last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
