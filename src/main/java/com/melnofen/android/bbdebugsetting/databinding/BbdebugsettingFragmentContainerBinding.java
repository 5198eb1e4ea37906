/*
 * Binds a layout whose FrameLayout root is itself the fragment container, so both fields hold the
 * same view. inflate inflates detached, adds the root to the parent only when attachToParent is
 * true, then binds; bind does no id lookups and only checks and casts the root.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingFragmentContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout serverSettingFragmentContainer;

  public BbdebugsettingFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout serverSettingFragmentContainer) {
    this.rootView = rootView;
    this.serverSettingFragmentContainer = serverSettingFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbdebugsettingFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbdebugsetting_fragment_container, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbdebugsettingFragmentContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming the parameter, since no id lookup would
    // catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout serverSettingFragmentContainer = (FrameLayout) rootView;

    return new BbdebugsettingFragmentContainerBinding((FrameLayout) rootView,
        serverSettingFragmentContainer);
  }
}
