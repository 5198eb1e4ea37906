/*
 * Wraps two nested bindings under one caller-supplied container. inflate puts the layout's views
 * directly into that container, and bind then finds the two child views by id and passes each to
 * its own binding's bind. The container itself is the root, so getRoot returns the parent given to
 * inflate rather than a new view.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;

public final class BbloginLayoutHelpFeedbackBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view given to bind; no separate top-level view
   * exists.
   */
  public final View rootView;

  @NonNull
  public final BbloginLayoutFeedbackBinding bbloginAllRights;

  @NonNull
  public final BbloginLayoutHelpBinding bbloginHelp;

  public BbloginLayoutHelpFeedbackBinding(@NonNull View rootView,
      @NonNull BbloginLayoutFeedbackBinding bbloginAllRights,
      @NonNull BbloginLayoutHelpBinding bbloginHelp) {
    this.rootView = rootView;
    this.bbloginAllRights = bbloginAllRights;
    this.bbloginHelp = bbloginHelp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginLayoutHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand despite the annotation, so a null parent fails with the message "parent"
    // before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root argument this inflate attaches the new views to parent, which is why
    // bind searches parent itself and the returned view is ignored.
    inflater.inflate(R.layout.bblogin_layout_help_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static BbloginLayoutHelpFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bblogin_all_rights;
      View bbloginAllRights = ViewBindings.findChildViewById(rootView, id);
      if (bbloginAllRights == null) {
        break missingId;
      }
      BbloginLayoutFeedbackBinding bbloginAllRightsBinding = BbloginLayoutFeedbackBinding.bind(bbloginAllRights);

      id = R.id.bblogin_help;
      View bbloginHelp = ViewBindings.findChildViewById(rootView, id);
      if (bbloginHelp == null) {
        break missingId;
      }
      BbloginLayoutHelpBinding bbloginHelpBinding = BbloginLayoutHelpBinding.bind(bbloginHelp);

      return new BbloginLayoutHelpFeedbackBinding(rootView, bbloginAllRightsBinding, bbloginHelpBinding);
    }
    // id still holds the last id tried, so the message names the first absent view; for example,
    // if only bblogin_help is missing, the first lookup passes and the message names bblogin_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
