/*
 * Binds the inflated course_list_blackboard_prompt_item layout to a holder of typed references to
 * its RelativeLayout root, an avatar, two buttons and two text views. inflate builds the view tree
 * and delegates to bind. bind resolves all five children by id before constructing the holder, and
 * the constructor only stores what it is given. A layout missing any of the five ids makes bind
 * throw instead of returning an incomplete binding.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseListBlackboardPromptItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitAvatarView bbAvatar;

  @NonNull
  public final BbKitButton btnLoveIt;

  @NonNull
  public final BbKitButton btnNotReally;

  @NonNull
  public final BbKitTextView tvEnjoyBlackboard;

  @NonNull
  public final BbKitTextView tvImproveExperience;

  /**
   * Performs no lookups or checks; bind is the path that ensures every argument was actually found
   * in the layout.
   */
  public CourseListBlackboardPromptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitAvatarView bbAvatar, @NonNull BbKitButton btnLoveIt,
      @NonNull BbKitButton btnNotReally, @NonNull BbKitTextView tvEnjoyBlackboard,
      @NonNull BbKitTextView tvImproveExperience) {
    this.rootView = rootView;
    this.bbAvatar = bbAvatar;
    this.btnLoveIt = btnLoveIt;
    this.btnNotReally = btnNotReally;
    this.tvEnjoyBlackboard = tvEnjoyBlackboard;
    this.tvImproveExperience = tvImproveExperience;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListBlackboardPromptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListBlackboardPromptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to the explicit addView below, which runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.course_list_blackboard_prompt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListBlackboardPromptItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run avatar, love-it button, not-really button, then the two texts. The first missing
    // one ends the block with id still set to it, and the rest are not searched.
    missingId: {
      id = R.id.bb_avatar;
      BbKitAvatarView bbAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bbAvatar == null) {
        break missingId;
      }

      id = R.id.btn_love_it;
      BbKitButton btnLoveIt = ViewBindings.findChildViewById(rootView, id);
      if (btnLoveIt == null) {
        break missingId;
      }

      id = R.id.btn_not_really;
      BbKitButton btnNotReally = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReally == null) {
        break missingId;
      }

      id = R.id.tv_enjoy_blackboard;
      BbKitTextView tvEnjoyBlackboard = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoyBlackboard == null) {
        break missingId;
      }

      id = R.id.tv_improve_experience;
      BbKitTextView tvImproveExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveExperience == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new CourseListBlackboardPromptItemBinding((RelativeLayout) rootView, bbAvatar,
          btnLoveIt, btnNotReally, tvEnjoyBlackboard, tvImproveExperience);
    }
    // For example, if only btn_not_really is absent, the message carries its full resource name,
    // of the form package:id/btn_not_really.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
