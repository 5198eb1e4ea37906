/*
 * Wraps the divider layout, whose root may be any View since no cast is applied, and binds no
 * children. The main layout's binding calls bind on the included divider view; the inflate
 * overloads create a standalone copy and route it through the same bind.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.profile.R;

public final class ProfileComponentFragmentMainLayoutHeaderDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ProfileComponentFragmentMainLayoutHeaderDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentMainLayoutHeaderDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentMainLayoutHeaderDividerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the divider view itself; attachToParent with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.profile_component_fragment_main_layout_header_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentMainLayoutHeaderDividerBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the sole case bind rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileComponentFragmentMainLayoutHeaderDividerBinding(rootView);
  }
}
