/*
 * Binds a layout rooted at a BBKitShimmerLayout, exposing a thumbnail View, a title View and a
 * BbKitTextView for secondary text. Both inflate overloads end in bind, which looks the children
 * up by id and constructs the binding only when all three are present.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbSkeletonCourseMessageDetailsListItemBinding implements ViewBinding {
  public final BBKitShimmerLayout root;

  @NonNull
  public final View ivThumbnail;

  @NonNull
  public final BbKitTextView tvMessageSecondaryDesc;

  @NonNull
  public final View tvMessageTitle;

  /**
   * Keeps references only; no view is looked up or checked here.
   */
  public BbSkeletonCourseMessageDetailsListItemBinding(BBKitShimmerLayout root,
      @NonNull View ivThumbnail, @NonNull BbKitTextView tvMessageSecondaryDesc,
      @NonNull View tvMessageTitle) {
    this.root = root;
    this.ivThumbnail = ivThumbnail;
    this.tvMessageSecondaryDesc = tvMessageSecondaryDesc;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbSkeletonCourseMessageDetailsListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbSkeletonCourseMessageDetailsListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_skeleton_course_message_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbSkeletonCourseMessageDetailsListItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      View ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_message_secondary_desc;
      // Only this child is bound with a specific widget type; the other two are plain Views, so
      // any view type in the layout satisfies them.
      BbKitTextView tvMessageSecondaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSecondaryDesc == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      View tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Casting rootView here means the root type is checked only after every child id resolves.
      return new BbSkeletonCourseMessageDetailsListItemBinding((BBKitShimmerLayout) rootView, ivThumbnail,
          tvMessageSecondaryDesc, tvMessageTitle);
    }
    // Reports the id that caused the break, for example tv_message_title when the first two
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
