/*
 * Wraps the root LinearLayout of one layout and exposes no child views, so bind does no id lookups
 * and only checks and casts the root.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursemessages.library.R;

public final class FoldersOptionsBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FoldersOptionsBottomsheetLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoldersOptionsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersOptionsBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.folders_options_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoldersOptionsBottomsheetLayoutBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed, so without this check the binding would hold a
    // null root; this throws with message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new FoldersOptionsBottomsheetLayoutBinding((LinearLayout) rootView);
  }
}
