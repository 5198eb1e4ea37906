/*
 * Binds the bblogin_recent_items_layout layout, whose root is itself the one text view, so no
 * child lookup is needed and both fields point to the same BbKitTextView.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginRecentItemsLayoutBinding implements ViewBinding {
  @NonNull
  public final BbKitTextView rootView;

  @NonNull
  public final BbKitTextView tvLoginRecent;

  public BbloginRecentItemsLayoutBinding(@NonNull BbKitTextView rootView,
      @NonNull BbKitTextView tvLoginRecent) {
    this.rootView = rootView;
    this.tvLoginRecent = tvLoginRecent;
  }

  @Override
  @NonNull
  public BbKitTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginRecentItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginRecentItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, so the inflated
    // root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.bblogin_recent_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginRecentItemsLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, since the cast below would let null through as both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BbKitTextView.
    BbKitTextView tvLoginRecent = (BbKitTextView) rootView;

    return new BbloginRecentItemsLayoutBinding((BbKitTextView) rootView, tvLoginRecent);
  }
}
