/*
 * Binds one entry of the message details list: a ConstraintLayout root with a divider, an avatar
 * thumbnail, a WebView for the secondary description, a timestamp and a title. inflate creates the
 * row, and bind resolves the five children by ID in the order they are declared, returning the
 * binding only when all are present. A missing child ends the lookup early, and bind throws a
 * NullPointerException carrying that child's resource name.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseMessageDetailsListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final BbKitAvatarView ivThumbnail;

  @NonNull
  public final WebView tvMessageSecondaryDesc;

  @NonNull
  public final BbKitTextView tvMessageTimeStamp;

  @NonNull
  public final BbKitTextView tvMessageTitle;

  public CourseMessageDetailsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull BbKitAvatarView ivThumbnail,
      @NonNull WebView tvMessageSecondaryDesc, @NonNull BbKitTextView tvMessageTimeStamp,
      @NonNull BbKitTextView tvMessageTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivThumbnail = ivThumbnail;
    this.tvMessageSecondaryDesc = tvMessageSecondaryDesc;
    this.tvMessageTimeStamp = tvMessageTimeStamp;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, with parent used only for layout params, so bind receives
    // the row root itself.
    View root = inflater.inflate(R.layout.course_message_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageDetailsListItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the throw after the labeled block can name
    // whichever view was absent.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is kept as a plain View, so this lookup needs no cast and accepts any view
      // class with this ID.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      BbKitAvatarView ivThumbnail = (BbKitAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_message_secondary_desc;
      // The secondary description is a WebView, not a text view. A layout that puts a text view
      // under this ID fails here with ClassCastException.
      WebView tvMessageSecondaryDesc = (WebView) ViewBindings.findChildViewById(rootView, id);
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

      // All five children are non-null at this point, so only the root cast to ConstraintLayout
      // can still fail.
      return new CourseMessageDetailsListItemBinding((ConstraintLayout) rootView, divider,
          ivThumbnail, tvMessageSecondaryDesc, tvMessageTimeStamp, tvMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
