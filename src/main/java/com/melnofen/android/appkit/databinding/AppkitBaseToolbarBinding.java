package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;

/**
 * A view binding class for the layout {@code appkit_base_toolbar}, which is inflated
 * directly into the given parent; the parent becomes the binding's root.
 */
public final class AppkitBaseToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public AppkitBaseToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite @NonNull, because the annotation is not enforced at runtime. The
    // layout is always attached, so a parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.appkit_base_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static AppkitBaseToolbarBinding bind(@NonNull View rootView) {
    // No child lookups are made, so any non-null view yields a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AppkitBaseToolbarBinding(rootView);
  }
}
