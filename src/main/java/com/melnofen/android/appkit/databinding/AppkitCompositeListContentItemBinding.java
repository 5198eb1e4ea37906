/*
 * Wraps a layout whose root is itself a BbKitCompositeListItemView, so bind needs no child
 * lookups. After bind, rootView and compositeListContentItem hold the same object; inflate builds
 * the view and hands it to bind.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitCompositeListItemView;

public final class AppkitCompositeListContentItemBinding implements ViewBinding {
  @NonNull
  public final BbKitCompositeListItemView rootView;

  @NonNull
  public final BbKitCompositeListItemView compositeListContentItem;

  public AppkitCompositeListContentItemBinding(@NonNull BbKitCompositeListItemView rootView,
      @NonNull BbKitCompositeListItemView compositeListContentItem) {
    this.rootView = rootView;
    this.compositeListContentItem = compositeListContentItem;
  }

  @Override
  @NonNull
  public BbKitCompositeListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitCompositeListContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitCompositeListContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.appkit_composite_list_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitCompositeListContentItemBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and leave both fields null, so a null root is
    // rejected up front with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    BbKitCompositeListItemView compositeListContentItem = (BbKitCompositeListItemView) rootView;

    return new AppkitCompositeListContentItemBinding((BbKitCompositeListItemView) rootView, compositeListContentItem);
  }
}
