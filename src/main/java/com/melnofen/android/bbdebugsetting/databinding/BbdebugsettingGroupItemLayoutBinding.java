/*
 * Binds the group header layout, whose root TextView is also the title, so both fields hold one
 * view. inflate inflates detached, attaches only on request, then binds. DebugSettingListAdapter
 * inflates this same layout itself and finds the title by id instead of using this class.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingGroupItemLayoutBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView bbdebugsettingGroupItemTitle;

  public BbdebugsettingGroupItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView bbdebugsettingGroupItemTitle) {
    this.rootView = rootView;
    this.bbdebugsettingGroupItemTitle = bbdebugsettingGroupItemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbdebugsettingGroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbdebugsetting_group_item_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbdebugsettingGroupItemLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected by name, since there is no id lookup to catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the title; a root that is not a TextView throws ClassCastException.
    TextView bbdebugsettingGroupItemTitle = (TextView) rootView;

    return new BbdebugsettingGroupItemLayoutBinding((TextView) rootView, bbdebugsettingGroupItemTitle);
  }
}
