/*
 * Wraps the offline content select button layout, a LinearLayout holding cancel and save
 * BbKitButtons, and exposes those views as final fields. Both inflate overloads lead into bind,
 * which looks up each child by ID and builds the holder only when every child is present, so
 * callers get either a complete binding or an exception naming the missing ID.
 */
package com.melnofen.android.offlinecontentselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.offlinecontentselect.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class OfflineContentSelectButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitButton btnCancel;

  @NonNull
  public final BbKitButton btnSave;

  public OfflineContentSelectButtonBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitButton btnCancel, @NonNull BbKitButton btnSave) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineContentSelectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineContentSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and the view
    // is then added by hand only when asked, so it is never attached twice.
    View root = inflater.inflate(R.layout.offline_content_select_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineContentSelectButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still names the first child that
    // was not found; cancel is checked before save.
    missingId: {
      id = R.id.btn_cancel;
      BbKitButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BbKitButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another view type fails
      // here with a ClassCastException.
      return new OfflineContentSelectButtonBinding((LinearLayout) rootView, btnCancel, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
