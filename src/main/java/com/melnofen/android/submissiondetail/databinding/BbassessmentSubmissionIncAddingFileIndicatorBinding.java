package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * The type Bbassessment submission inc adding file indicator binding.
 */
public final class BbassessmentSubmissionIncAddingFileIndicatorBinding implements ViewBinding {
  /**
   * The root here is the container the layout was inflated into, not a view of this layout. That
   * is why it is typed as a plain View and bind() does no cast.
   */
  @NonNull
  public final View rootView;

  /**
   * The Adding file error icon.
   */
  @NonNull
  public final ImageView addingFileErrorIcon;

  /**
   * The Adding file loading icon.
   */
  @NonNull
  public final ImageView addingFileLoadingIcon;

  /**
   * The Adding file messaging text.
   */
  @NonNull
  public final BbKitTextView addingFileMessagingText;

  /**
   * The three views are expected to be children of rootView, not of a root of their own.
   */
  public BbassessmentSubmissionIncAddingFileIndicatorBinding(@NonNull View rootView,
      @NonNull ImageView addingFileErrorIcon, @NonNull ImageView addingFileLoadingIcon,
      @NonNull BbKitTextView addingFileMessagingText) {
    this.rootView = rootView;
    this.addingFileErrorIcon = addingFileErrorIcon;
    this.addingFileLoadingIcon = addingFileLoadingIcon;
    this.addingFileMessagingText = addingFileMessagingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Bind bbassessment submission inc adding file indicator binding.
   *
   * @param rootView the root view
   * @return the bbassessment submission inc adding file indicator binding
   */
  @NonNull
  public static BbassessmentSubmissionIncAddingFileIndicatorBinding bind(@NonNull View rootView) {
    // rootView must be the container that already holds this layout's children. If any of the
    // three is missing, the first one found missing is reported.
    int id;
    missingId: {
      id = R.id.adding_file_error_icon;
      ImageView addingFileErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (addingFileErrorIcon == null) {
        break missingId;
      }

      id = R.id.adding_file_loading_icon;
      ImageView addingFileLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (addingFileLoadingIcon == null) {
        break missingId;
      }

      id = R.id.adding_file_messaging_text;
      BbKitTextView addingFileMessagingText = ViewBindings.findChildViewById(rootView, id);
      if (addingFileMessagingText == null) {
        break missingId;
      }

      // rootView is passed on uncast, so any container type is accepted.
      return new BbassessmentSubmissionIncAddingFileIndicatorBinding(rootView, addingFileErrorIcon,
          addingFileLoadingIcon, addingFileMessagingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate bbassessment submission inc adding file indicator binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @return the bbassessment submission inc adding file indicator binding
   */
  @NonNull
  public static BbassessmentSubmissionIncAddingFileIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This check fails fast with the name "parent" before
    // the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's children are added straight into parent, so there is no attach flag and no
    // separate root. bind() then searches parent itself.
    inflater.inflate(R.layout.bbassessment_submission_inc_adding_file_indicator, parent);
    return bind(parent);
  }
}
