/*
 * Gives typed access to the views of the layout bbcourse_announcement_new_activity. The inflate
 * overloads build the view tree and pass its root to bind, which finds the one required
 * FrameLayout child or throws; bind also works on a tree inflated elsewhere.
 */
package com.melnofen.android.bbcourse.announcementcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcementcreate.R;

public final class BbcourseAnnouncementNewActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout announcementCreateFragmentContainer;

  @NonNull
  public final LinearLayout announcementCreateRoot;

  public BbcourseAnnouncementNewActivityBinding(
      @NonNull FrameLayout announcementCreateFragmentContainer,
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout announcementCreateRoot) {
    this.rootView = rootView;
    this.announcementCreateFragmentContainer = announcementCreateFragmentContainer;
    this.announcementCreateRoot = announcementCreateRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, with parent used only for
    // layout parameters; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bbcourse_announcement_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementNewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.announcement_create_fragment_container;
      FrameLayout announcementCreateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementCreateFragmentContainer == null) {
        break missingId;
      }

      // No search is made here: the root is reused, so this field and rootView are one object, and
      // a root that is not a LinearLayout fails the cast.
      LinearLayout announcementCreateRoot = (LinearLayout) rootView;

      return new BbcourseAnnouncementNewActivityBinding(announcementCreateFragmentContainer,
          (LinearLayout) rootView, announcementCreateRoot);
    }
    // Reached only by the break, so id still holds the missing view and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
