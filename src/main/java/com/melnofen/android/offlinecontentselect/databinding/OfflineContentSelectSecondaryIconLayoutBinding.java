/*
 * Binds a layout whose single element is a BbKitTintImageView, so the binding has no children to
 * look up and getRoot returns that image view itself. inflate creates it from the layout resource,
 * and bind only checks and wraps the root.
 */
package com.melnofen.android.offlinecontentselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.offlinecontentselect.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class OfflineContentSelectSecondaryIconLayoutBinding implements ViewBinding {
  @NonNull
  public final BbKitTintImageView rootView;

  public OfflineContentSelectSecondaryIconLayoutBinding(@NonNull BbKitTintImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BbKitTintImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineContentSelectSecondaryIconLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineContentSelectSecondaryIconLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_content_select_secondary_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineContentSelectSecondaryIconLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error in Java, so this check is what keeps a null root
    // out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws a ClassCastException here.
    return new OfflineContentSelectSecondaryIconLayoutBinding((BbKitTintImageView) rootView);
  }
}
