/*
 * Binds the password dialog layout to typed fields for its loading indicator, password entry
 * field, the container around it and the title. Both inflate overloads inflate the layout without
 * attaching it and add it to the parent only on request. They then pass the root to bind. bind
 * looks the four children up in a fixed order and builds the binding only when every one is
 * present. The binding keeps references only; it sets no text, listeners or visibility on the
 * views.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentSubmissionIncPasswordDialogBinding implements ViewBinding {

  public final RelativeLayout rootView;

  @NonNull
  public final BbKitLoadingIndicator animationPassword;

  @NonNull
  public final BbKitEditText password;

  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final BbKitTextView title;

  public BbassessmentSubmissionIncPasswordDialogBinding(RelativeLayout rootView,
      BbKitLoadingIndicator animationPassword, BbKitEditText password,
      LinearLayout passwordContainer, BbKitTextView title) {
    this.rootView = rootView;
    this.animationPassword = animationPassword;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentSubmissionIncPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentSubmissionIncPasswordDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's layout parameters
    // during inflation. The root itself, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.bbassessment_submission_inc_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentSubmissionIncPasswordDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.animation_password;
      BbKitLoadingIndicator animationPassword = ViewBindings.findChildViewById(rootView, id);
      if (animationPassword == null) {
        break missingId;
      }

      id = R.id.password;
      BbKitEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.title;
      BbKitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException after all four lookups succeed.
      return new BbassessmentSubmissionIncPasswordDialogBinding((RelativeLayout) rootView,
          animationPassword, password, passwordContainer, title);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, a missing password_container is reported once animation_password and password have
    // been found, and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
