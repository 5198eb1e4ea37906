/*
 * Binds appkit_toolbar_default_title_layout, whose only view is its BbKitTextView root, so the
 * binding exposes that one view under two names. inflate inflates the layout detached and
 * optionally attaches it; bind performs no child lookup.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitToolbarDefaultTitleLayoutBinding implements ViewBinding {
  @NonNull
  public final BbKitTextView rootView;

  /**
   * The same object as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final BbKitTextView bbToolbarTitleTv;

  public AppkitToolbarDefaultTitleLayoutBinding(@NonNull BbKitTextView rootView,
      @NonNull BbKitTextView bbToolbarTitleTv) {
    this.rootView = rootView;
    this.bbToolbarTitleTv = bbToolbarTitleTv;
  }

  @Override
  @NonNull
  public BbKitTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitToolbarDefaultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitToolbarDefaultTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appkit_toolbar_default_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitToolbarDefaultTitleLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only checks are this null test and the cast below, which
    // throws ClassCastException for any root that is not a BbKitTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BbKitTextView bbToolbarTitleTv = (BbKitTextView) rootView;

    return new AppkitToolbarDefaultTitleLayoutBinding((BbKitTextView) rootView, bbToolbarTitleTv);
  }
}
