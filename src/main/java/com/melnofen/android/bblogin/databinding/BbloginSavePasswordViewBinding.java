/*
 * Binds bblogin_save_password_view: a RelativeLayout root with a title and a description text
 * view. bind looks up the description first, then the title, so when both are absent the error
 * names tvDescription. inflate builds the tree without attaching it, optionally adds it to parent,
 * then calls bind.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginSavePasswordViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTextView tvDescription;

  @NonNull
  public final BbKitTextView tvTitle;

  public BbloginSavePasswordViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView tvDescription, @NonNull BbKitTextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginSavePasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginSavePasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the layout root that bind
    // needs, not parent.
    View root = inflater.inflate(R.layout.bblogin_save_password_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginSavePasswordViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup writes its ID to id first; a null result breaks out to the throw with that ID.
    missingId: {
      id = R.id.tvDescription;
      BbKitTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BbKitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children have been found by this point; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new BbloginSavePasswordViewBinding((RelativeLayout) rootView, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
