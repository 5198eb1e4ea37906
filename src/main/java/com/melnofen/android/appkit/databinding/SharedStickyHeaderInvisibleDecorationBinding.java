/*
 * Wraps the shared_sticky_header_invisible_decoration layout, whose root is the only view it
 * binds: bind checks the root for null and stores it, with no child lookups.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;

public final class SharedStickyHeaderInvisibleDecorationBinding implements ViewBinding {
  public final View rootView;

  public SharedStickyHeaderInvisibleDecorationBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedStickyHeaderInvisibleDecorationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedStickyHeaderInvisibleDecorationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent below rather than by the inflater, keeping the parent's
    // layout params.
    View root = inflater.inflate(R.layout.shared_sticky_header_invisible_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedStickyHeaderInvisibleDecorationBinding bind(@NonNull View rootView) {
    // With no children to find, this is the only check; a null view fails here with a message
    // naming the parameter, not later on first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SharedStickyHeaderInvisibleDecorationBinding(rootView);
  }
}
