/*
 * Binds a layout whose root is itself the list item view, so bind does no child lookups. It casts
 * the root and stores it twice, as rootView and gradesListItemContent.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class AppkitGradesListContentItemBinding implements ViewBinding {
  @NonNull
  public final BbKitListItemView rootView;

  @NonNull
  public final BbKitListItemView gradesListItemContent;

  public AppkitGradesListContentItemBinding(@NonNull BbKitListItemView rootView,
      @NonNull BbKitListItemView gradesListItemContent) {
    this.rootView = rootView;
    this.gradesListItemContent = gradesListItemContent;
  }

  @Override
  @NonNull
  public BbKitListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitGradesListContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitGradesListContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.appkit_grades_list_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitGradesListContentItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView despite the non-null
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    BbKitListItemView listItemView = (BbKitListItemView) rootView;
    return new AppkitGradesListContentItemBinding((BbKitListItemView) rootView, listItemView);
  }
}
