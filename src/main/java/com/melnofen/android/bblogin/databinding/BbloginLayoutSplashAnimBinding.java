/*
 * Wraps a layout that is a single BbLoginSplashAnimationView with no children to look up, so bind
 * only checks for null and casts the root.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.view.BbLoginSplashAnimationView;

public final class BbloginLayoutSplashAnimBinding implements ViewBinding {
  public final BbLoginSplashAnimationView rootView;

  public BbloginLayoutSplashAnimBinding(@NonNull BbLoginSplashAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BbLoginSplashAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginLayoutSplashAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginLayoutSplashAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bblogin_layout_splash_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginLayoutSplashAnimBinding bind(@NonNull View rootView) {
    // Needed because nothing else here touches rootView, and casting null succeeds in Java, so a
    // null would otherwise reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbloginLayoutSplashAnimBinding((BbLoginSplashAnimationView) rootView);
  }
}
