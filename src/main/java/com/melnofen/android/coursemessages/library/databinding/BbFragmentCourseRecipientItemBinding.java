/*
 * Wraps one inflated recipient-row layout and exposes its avatar, divider view and two text views
 * as final fields, so callers reach them without repeated lookups. Both inflate overloads funnel
 * into bind, which resolves each child by id in a fixed order and builds the object only when all
 * are found. The root itself doubles as the rlRoot field, so root and rlRoot always refer to the
 * same ConstraintLayout.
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
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbFragmentCourseRecipientItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  @NonNull
  public final BbKitAvatarView avRecipientAvatar;

  @NonNull
  public final View idCourseOverviewItemBottomLine;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final BbKitTextView tvRecipientItemSubTitle;

  @NonNull
  public final BbKitTextView tvRecipientItemTitle;

  /**
   * Stores the views as given and runs no checks, so a caller that skips bind must supply views
   * from one layout itself.
   */
  public BbFragmentCourseRecipientItemBinding(ConstraintLayout root,
      @NonNull BbKitAvatarView avRecipientAvatar, @NonNull View idCourseOverviewItemBottomLine,
      @NonNull ConstraintLayout rlRoot, @NonNull BbKitTextView tvRecipientItemSubTitle,
      @NonNull BbKitTextView tvRecipientItemTitle) {
    this.root = root;
    this.avRecipientAvatar = avRecipientAvatar;
    this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
    this.rlRoot = rlRoot;
    this.tvRecipientItemSubTitle = tvRecipientItemSubTitle;
    this.tvRecipientItemTitle = tvRecipientItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbFragmentCourseRecipientItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseRecipientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, and attaching is then done by hand below; with attachToParent true,
    // parent must be non-null or the addView call fails.
    View root = inflater.inflate(R.layout.bb_fragment_course_recipient_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentCourseRecipientItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.av_recipient_avatar;
      BbKitAvatarView avRecipientAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avRecipientAvatar == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_bottom_line;
      View idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemBottomLine == null) {
        break missingId;
      }

      // No lookup for this field because the root view is itself the ConstraintLayout; a root of
      // another type fails here with ClassCastException before the remaining lookups.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_recipient_item_sub_title;
      BbKitTextView tvRecipientItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_recipient_item_title;
      BbKitTextView tvRecipientItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientItemTitle == null) {
        break missingId;
      }

      return new BbFragmentCourseRecipientItemBinding((ConstraintLayout) rootView, avRecipientAvatar,
          idCourseOverviewItemBottomLine, rlRoot, tvRecipientItemSubTitle, tvRecipientItemTitle);
    }
    // id still holds the first id that failed: if the avatar was found but the bottom line was
    // not, the message names the bottom-line resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
