/*
 * Binds a layout whose only element is a BbKitSwitch. Because the switch is the root, there are no
 * child lookups and bind just casts the view it is given. inflate loads the layout, optionally
 * adds it to the parent, then binds the root.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

public final class BbcourseContentSettingsLayoutDialogGradesSwitchBinding implements ViewBinding {
  @NonNull
  public final BbKitSwitch rootView;

  public BbcourseContentSettingsLayoutDialogGradesSwitchBinding(@NonNull BbKitSwitch rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BbKitSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsLayoutDialogGradesSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseContentSettingsLayoutDialogGradesSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.bbcourse_content_settings_layout_dialog_grades_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseContentSettingsLayoutDialogGradesSwitchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a BbKitSwitch.
    return new BbcourseContentSettingsLayoutDialogGradesSwitchBinding((BbKitSwitch) rootView);
  }
}
