/*
 * Binds a shadow layout whose root is a plain View with no children, so the binding keeps only
 * that root and needs no cast. bind rejects a null argument, and the inflate overloads delegate to
 * it after inflating.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussiongroup.R;

/** View binding with its root view being the bbcourse_discussion_group_shadow_at_top_bottom. */
public final class BbcourseDiscussionGroupShadowAtTopBottomBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public BbcourseDiscussionGroupShadowAtTopBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupShadowAtTopBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupShadowAtTopBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so bind receives the shadow view itself
    // rather than the parent; a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_shadow_at_top_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupShadowAtTopBottomBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BbcourseDiscussionGroupShadowAtTopBottomBinding(rootView);
  }
}
