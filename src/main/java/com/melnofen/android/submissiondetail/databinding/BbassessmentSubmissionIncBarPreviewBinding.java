package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;

/**
 * The type Bbassessment submission inc bar preview binding.
 */
public final class BbassessmentSubmissionIncBarPreviewBinding implements ViewBinding {
  /**
   * Root of bbassessment_submission_inc_bar_preview. bind() casts it to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The Preview icon.
   */
  @NonNull
  public final ImageView previewIcon;

  public BbassessmentSubmissionIncBarPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView previewIcon) {
    this.rootView = rootView;
    this.previewIcon = previewIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate bbassessment submission inc bar preview binding.
   *
   * @param inflater the inflater
   * @return the bbassessment submission inc bar preview binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bbassessment submission inc bar preview binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bbassessment submission inc bar preview binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always this layout's root. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bbassessment_submission_inc_bar_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bbassessment submission inc bar preview binding.
   *
   * @param rootView the root view
   * @return the bbassessment submission inc bar preview binding
   */
  @NonNull
  public static BbassessmentSubmissionIncBarPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // preview_icon is the only required view, and it must be an ImageView or a subclass of it.
      id = R.id.preview_icon;
      ImageView previewIcon = ViewBindings.findChildViewById(rootView, id);
      if (previewIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new BbassessmentSubmissionIncBarPreviewBinding((RelativeLayout) rootView, previewIcon);
    }
    // Only reached when preview_icon is missing. The message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
