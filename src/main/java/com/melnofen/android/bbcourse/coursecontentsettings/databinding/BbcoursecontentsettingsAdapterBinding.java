/*
 * Gives typed access to the three children of the bbcoursecontentsettings_adapter layout: a
 * divider, a check icon and a list text view under a LinearLayout root. inflate creates the layout
 * and delegates to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckedTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbcoursecontentsettingsAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so a widget of any class with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BbKitTintImageView ivCheck;

  @NonNull
  public final BbKitCheckedTextView tvListText;

  public BbcoursecontentsettingsAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull BbKitTintImageView ivCheck,
      @NonNull BbKitCheckedTextView tvListText) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCheck = ivCheck;
    this.tvListText = tvListText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcoursecontentsettingsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcoursecontentsettingsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the next step, and only when
    // requested.
    View root = inflater.inflate(R.layout.bbcoursecontentsettings_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcoursecontentsettingsAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order divider, iv_check, tv_list_text. If both iv_check and tv_list_text
    // are absent, the break after iv_check leaves id at R.id.iv_check, so only that name is
    // reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_check;
      BbKitTintImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_list_text;
      BbKitCheckedTextView tvListText = ViewBindings.findChildViewById(rootView, id);
      if (tvListText == null) {
        break missingId;
      }

      // The root is cast, not checked. A root that is not a LinearLayout therefore ends in a
      // ClassCastException, but only after all three children are found.
      return new BbcoursecontentsettingsAdapterBinding((LinearLayout) rootView, divider, ivCheck,
          tvListText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
