/*
 * Binds the settings content divider layout, which can only be inflated into an existing parent.
 * inflate attaches the layout's content to that parent and binds the parent, so the binding's root
 * is the container passed in. bind accepts any View and does no child lookups.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcourse.coursecontentsettings.R;

public final class BbcourseContentSettingsLayoutSettingsContentDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public BbcourseContentSettingsLayoutSettingsContentDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsLayoutSettingsContentDividerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bbcourse_content_settings_layout_settings_content_divider, parent);
    // Binding the parent rather than the inflated view means getRoot returns the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static BbcourseContentSettingsLayoutSettingsContentDividerBinding bind(
      @NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbcourseContentSettingsLayoutSettingsContentDividerBinding(rootView);
  }
}
