/*
 * Binds a divider layout that is always inflated straight into a parent. inflate adds the layout's
 * views to the given ViewGroup and binds the parent itself, so getRoot returns that parent rather
 * than the divider.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbcourse.coursecontentsettings.R;

public final class BbcourseContentSettingsLayoutEndDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public BbcourseContentSettingsLayoutEndDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsLayoutEndDividerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so no attach flag is
    // offered.
    inflater.inflate(R.layout.bbcourse_content_settings_layout_end_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static BbcourseContentSettingsLayoutEndDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbcourseContentSettingsLayoutEndDividerBinding(rootView);
  }
}
