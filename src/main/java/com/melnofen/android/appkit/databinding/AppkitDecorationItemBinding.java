/*
 * Binds a layout with no ID-bearing children to fetch, so the binding holds only its root view;
 * inflate creates the view and optionally attaches it, and bind wraps it.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;

public final class AppkitDecorationItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AppkitDecorationItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitDecorationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitDecorationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appkit_decoration_item, parent, false);
    // attachToParent true needs a non-null parent; otherwise the view is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitDecorationItemBinding bind(@NonNull View rootView) {
    // Any View type is accepted, so null is the only input rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppkitDecorationItemBinding(rootView);
  }
}
