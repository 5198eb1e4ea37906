/*
 * Binds the date-time picker dialog layout. inflate loads it and optionally attaches it to a
 * parent, and bind finds the footer buttons view, the footer space and the title text view under
 * the root LinearLayout. The lookups run in order, and the first absent ID ends binding with a
 * NullPointerException carrying that ID's resource name, so a returned instance never holds a null
 * view.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitDialogFooterView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseContentSettingsDatetimePickerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitDialogFooterView llAlertdialogButtons;

  @NonNull
  public final Space spaceFooter;

  @NonNull
  public final BbKitTextView tvAlertdialogTitle;

  public BbcourseContentSettingsDatetimePickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitDialogFooterView llAlertdialogButtons, @NonNull Space spaceFooter,
      @NonNull BbKitTextView tvAlertdialogTitle) {
    this.rootView = rootView;
    this.llAlertdialogButtons = llAlertdialogButtons;
    this.spaceFooter = spaceFooter;
    this.tvAlertdialogTitle = tvAlertdialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsDatetimePickerDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseContentSettingsDatetimePickerDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_content_settings_datetime_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseContentSettingsDatetimePickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so after a break it holds the ID that failed; a layout
    // lacking both space_footer and tv_alertdialog_title reports space_footer.
    missingId: {
      id = R.id.ll_alertdialog_buttons;
      BbKitDialogFooterView llAlertdialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (llAlertdialogButtons == null) {
        break missingId;
      }

      id = R.id.space_footer;
      Space spaceFooter = ViewBindings.findChildViewById(rootView, id);
      if (spaceFooter == null) {
        break missingId;
      }

      id = R.id.tv_alertdialog_title;
      BbKitTextView tvAlertdialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertdialogTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new BbcourseContentSettingsDatetimePickerDialogBinding((LinearLayout) rootView,
          llAlertdialogButtons, spaceFooter, tvAlertdialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
