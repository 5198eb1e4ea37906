/*
 * Wraps the show-more layout so that callers reach its root LinearLayout and its three child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the
 * layout and hands the root to bind. bind can also be called directly on a view that was inflated
 * elsewhere. A missing child makes bind fail at once with an exception naming that id, so a
 * returned binding has every field set.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseDiscussionExpandableTextContainerShowMoreViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivSeeAll;

  @NonNull
  public final RelativeLayout rlBtnSeeAll;

  @NonNull
  public final BbKitTextView tvSeeAll;

  public CourseDiscussionExpandableTextContainerShowMoreViewBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivSeeAll, @NonNull RelativeLayout rlBtnSeeAll,
      @NonNull BbKitTextView tvSeeAll) {
    this.root = root;
    this.ivSeeAll = ivSeeAll;
    this.rlBtnSeeAll = rlBtnSeeAll;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseDiscussionExpandableTextContainerShowMoreViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDiscussionExpandableTextContainerShowMoreViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root itself, which bind needs, while
    // the parent still supplies layout params. Passing true would return the parent instead, and
    // bind would then treat the parent as the root.
    View root = inflater.inflate(R.layout.course_discussion_expandable_text_container_show_more_view, parent, false);
    // A true attachToParent requires a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDiscussionExpandableTextContainerShowMoreViewBinding bind(
      @NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed,
        // and the exception below reports that id.
        missingId: {
      id = R.id.iv_see_all;
      ImageView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.rl_btn_see_all;
      RelativeLayout rlBtnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      BbKitTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new CourseDiscussionExpandableTextContainerShowMoreViewBinding((LinearLayout) rootView,
          ivSeeAll, rlBtnSeeAll, tvSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
