/*
 * Binds the views of the course_list_instructor_prompt_item layout, a LinearLayout holding a
 * tinted image, two buttons and two text views. Both inflate overloads end in bind. bind looks up
 * each child by id and passes them all to the constructor, which stores them in final fields. A
 * binding exists only when every child was found.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class CourseListInstructorPromptItemBinding implements ViewBinding {
  public final android.widget.LinearLayout root;

  @NonNull
  public final BbKitTintImageView bbAvatar;

  @NonNull
  public final BbKitButton btnLoveIt;

  @NonNull
  public final BbKitButton btnNotReally;

  @NonNull
  public final BbKitTextView tvEnjoyBlackboard;

  @NonNull
  public final BbKitTextView tvImproveExperience;

  public CourseListInstructorPromptItemBinding(android.widget.LinearLayout root,
      BbKitTintImageView bbAvatar, BbKitButton btnLoveIt,
      BbKitButton btnNotReally, BbKitTextView tvEnjoyBlackboard,
      BbKitTextView tvImproveExperience) {
    this.root = root;
    this.bbAvatar = bbAvatar;
    this.btnLoveIt = btnLoveIt;
    this.btnNotReally = btnNotReally;
    this.tvEnjoyBlackboard = tvEnjoyBlackboard;
    this.tvImproveExperience = tvImproveExperience;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseListInstructorPromptItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent-derived layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListInstructorPromptItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.course_list_instructor_prompt_item, parent, false);
    if (attachToParent) {
      // A caller that sets attachToParent must also pass a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListInstructorPromptItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that a break leaves it naming the view that was not found.
    // For example, if the first two lookups succeed and btn_not_really is absent, the exception
    // message ends in id/btn_not_really.
    missingId: {
      id = R.id.bb_avatar;
      BbKitTintImageView bbAvatar = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CourseListInstructorPromptItemBinding((android.widget.LinearLayout) rootView,
          bbAvatar, btnLoveIt, btnNotReally, tvEnjoyBlackboard, tvImproveExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
