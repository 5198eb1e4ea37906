/*
 * Gives typed access to a layout whose root is itself a CheckedTextView, so no child lookup is
 * done: bind casts the root and stores that same object in both fields. inflate builds the view
 * unattached and adds it to the parent only when asked.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingServerListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView bbdebugsettingServerListItem;

  public BbdebugsettingServerListItemLayoutBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView bbdebugsettingServerListItem) {
    this.rootView = rootView;
    this.bbdebugsettingServerListItem = bbdebugsettingServerListItem;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingServerListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbdebugsettingServerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.bbdebugsetting_server_list_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbdebugsettingServerListItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    CheckedTextView bbdebugsettingServerListItem = (CheckedTextView) rootView;

    return new BbdebugsettingServerListItemLayoutBinding((CheckedTextView) rootView,
        bbdebugsettingServerListItem);
  }
}
