/*
 * Binds one row of the course message list: a ConstraintLayout root holding a split avatar
 * thumbnail, a selection bar indicator, primary and secondary descriptions, a timestamp, a title
 * and a new indicator. inflate creates the row and passes its root to bind, which resolves the
 * seven children by ID in a fixed order and builds the binding only if all are found. When a
 * lookup returns null, control breaks out of the labeled block, and bind throws a
 * NullPointerException whose message carries that view's resource name.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSplitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseMessageListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BbKitSplitAvatarView ivThumbnail;

  @NonNull
  public final View selectionBarIndicator;

  @NonNull
  public final BbKitTextView tvMessagePrimaryDesc;

  @NonNull
  public final BbKitTextView tvMessageSecondaryDesc;

  @NonNull
  public final BbKitTextView tvMessageTimeStamp;

  @NonNull
  public final BbKitTextView tvMessageTitle;

  @NonNull
  public final View vNewIndicator;

  /**
   * The constructor takes the views in the order bind resolves them, with the root first, and
   * stores them without checks.
   */
  public CourseMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbKitSplitAvatarView ivThumbnail, @NonNull View selectionBarIndicator,
      @NonNull BbKitTextView tvMessagePrimaryDesc, @NonNull BbKitTextView tvMessageSecondaryDesc,
      @NonNull BbKitTextView tvMessageTimeStamp, @NonNull BbKitTextView tvMessageTitle,
      @NonNull View vNewIndicator) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.selectionBarIndicator = selectionBarIndicator;
    this.tvMessagePrimaryDesc = tvMessagePrimaryDesc;
    this.tvMessageSecondaryDesc = tvMessageSecondaryDesc;
    this.tvMessageTimeStamp = tvMessageTimeStamp;
    this.tvMessageTitle = tvMessageTitle;
    this.vNewIndicator = vNewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the row itself because attachToRoot is false. When attachToParent is true,
    // the row is then added to parent.
    View root = inflater.inflate(R.layout.course_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageListItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after any break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      // The thumbnail resolves to BbKitSplitAvatarView, unlike the details row's BbKitAvatarView.
      // A layout with a different class under iv_thumbnail fails this cast.
      BbKitSplitAvatarView ivThumbnail =
          (BbKitSplitAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.selection_bar_indicator;
      // The selection bar and new indicator are plain Views, so their lookups accept any view
      // class.
      View selectionBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionBarIndicator == null) {
        break missingId;
      }

      id = R.id.tv_message_primary_desc;
      BbKitTextView tvMessagePrimaryDesc =
          (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePrimaryDesc == null) {
        break missingId;
      }

      id = R.id.tv_message_secondary_desc;
      BbKitTextView tvMessageSecondaryDesc =
          (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSecondaryDesc == null) {
        break missingId;
      }

      id = R.id.tv_message_time_stamp;
      BbKitTextView tvMessageTimeStamp = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimeStamp == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      BbKitTextView tvMessageTitle = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // This is the last required child. For example, a layout lacking only v_new_indicator passes
      // the first six checks and then throws naming v_new_indicator.
      id = R.id.v_new_indicator;
      View vNewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vNewIndicator == null) {
        break missingId;
      }

      return new CourseMessageListItemBinding((ConstraintLayout) rootView, ivThumbnail,
          selectionBarIndicator, tvMessagePrimaryDesc, tvMessageSecondaryDesc, tvMessageTimeStamp,
          tvMessageTitle, vNewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
