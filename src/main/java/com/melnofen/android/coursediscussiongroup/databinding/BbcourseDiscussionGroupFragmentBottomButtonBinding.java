/*
 * Wraps an inflated layout whose root is itself a BbKitButton, so the binding holds only that
 * root. Both inflate overloads load the layout and hand the result to bind, which checks for null
 * and casts the root; a root of any other type fails with ClassCastException at that cast.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

/** View binding with its root view being the bbcourse_discussion_group_fragment_bottom_button. */
public final class BbcourseDiscussionGroupFragmentBottomButtonBinding implements ViewBinding {
  @NonNull
  public final BbKitButton rootView;

  public BbcourseDiscussionGroupFragmentBottomButtonBinding(@NonNull BbKitButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BbKitButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupFragmentBottomButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupFragmentBottomButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // by hand below so that bind gets the inflated root rather than the parent, which
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_fragment_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupFragmentBottomButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbcourseDiscussionGroupFragmentBottomButtonBinding((BbKitButton) rootView);
  }
}
