/*
 * Binds a layout with no looked-up children: bind checks the root for null, casts it to
 * LinearLayout and wraps it.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;

public final class AppkitIndicatorContentDotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AppkitIndicatorContentDotBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitIndicatorContentDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitIndicatorContentDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.appkit_indicator_content_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitIndicatorContentDotBinding bind(@NonNull View rootView) {
    // A null root yields a NullPointerException with message rootView; a root that is not a
    // LinearLayout throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppkitIndicatorContentDotBinding((LinearLayout) rootView);
  }
}
