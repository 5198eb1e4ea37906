/*
 * Binds appkit_bbeditor_layout, whose root is itself the WebView, so the binding holds only that
 * root and bind performs no child lookups.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;

/**
 * A view binding class for the layout {@code appkit_bbeditor_layout}, whose root is a
 * {@link WebView}.
 */
public final class AppkitBbeditorLayoutBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  public AppkitBbeditorLayoutBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitBbeditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitBbeditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; it is attached by addView only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.appkit_bbeditor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitBbeditorLayoutBinding bind(@NonNull View rootView) {
    // Gives an explicit, named NullPointerException for a null root before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a WebView throws ClassCastException here.
    return new AppkitBbeditorLayoutBinding((WebView) rootView);
  }
}
