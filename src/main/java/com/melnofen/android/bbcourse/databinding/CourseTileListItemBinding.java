/*
 * Binds the course_tile_list_item layout, a RelativeLayout with six required descendants. These
 * are an accessibility-named text view, a BbKitAvatarView for the course image, a more-options
 * image, a BarrierStatusLinearLayout, a status LinearLayout and an image RelativeLayout. inflate
 * produces the tree from the layout and hands it to bind. bind resolves the six views in
 * constructor order and stores them in final fields. The first one not found ends the lookups with
 * a NullPointerException naming its id.
 */
package com.melnofen.android.bbcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.BarrierStatusLinearLayout;
import com.melnofen.android.bbcourse.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;

public final class CourseTileListItemBinding implements ViewBinding {
  public final RelativeLayout root;

  @NonNull
  public final TextView axAssistantInfoView;

  /**
   * The course image is held in a BbKitAvatarView, so the layout's course_image view must be of
   * that type.
   */
  @NonNull
  public final BbKitAvatarView courseImage;

  @NonNull
  public final ImageView ivCourseItemMoreOption;

  /**
   * Shares the ll_course_content_root_container id and BarrierStatusLinearLayout type with the
   * list-item layout, so both item layouts expose the same container type.
   */
  @NonNull
  public final BarrierStatusLinearLayout llCourseContentRootContainer;

  @NonNull
  public final LinearLayout llCourseStatus;

  @NonNull
  public final RelativeLayout rlCourseImage;

  /**
   * Direct callers must pass non-null views; only bind checks them before construction.
   */
  public CourseTileListItemBinding(RelativeLayout root,
      TextView axAssistantInfoView, BbKitAvatarView courseImage,
      ImageView ivCourseItemMoreOption, BarrierStatusLinearLayout llCourseContentRootContainer,
      LinearLayout llCourseStatus, RelativeLayout rlCourseImage) {
    this.root = root;
    this.axAssistantInfoView = axAssistantInfoView;
    this.courseImage = courseImage;
    this.ivCourseItemMoreOption = ivCourseItemMoreOption;
    this.llCourseContentRootContainer = llCourseContentRootContainer;
    this.llCourseStatus = llCourseStatus;
    this.rlCourseImage = rlCourseImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseTileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the tile's RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.course_tile_list_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTileListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in order, each setting id first. For example, if ll_course_status is absent,
    // the fifth lookup breaks out, rl_course_image is never searched, and the message names
    // ll_course_status.
    missingId: {
      id = R.id.ax_assistant_info_view;
      TextView axAssistantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (axAssistantInfoView == null) {
        break missingId;
      }

      id = R.id.course_image;
      BbKitAvatarView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.iv_course_item_more_option;
      ImageView ivCourseItemMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseItemMoreOption == null) {
        break missingId;
      }

      id = R.id.ll_course_content_root_container;
      BarrierStatusLinearLayout llCourseContentRootContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (llCourseContentRootContainer == null) {
        break missingId;
      }

      id = R.id.ll_course_status;
      LinearLayout llCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCourseStatus == null) {
        break missingId;
      }

      id = R.id.rl_course_image;
      RelativeLayout rlCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseImage == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a RelativeLayout for the
      // cast.
      return new CourseTileListItemBinding((RelativeLayout) rootView, axAssistantInfoView,
          courseImage, ivCourseItemMoreOption, llCourseContentRootContainer, llCourseStatus,
          rlCourseImage);
    }
    // Resolves the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
