/*
 * Binds the announcement content layout to typed fields: inflate builds the layout and bind finds
 * its one required edit text by id, returning a binding whose root is the layout's LinearLayout or
 * throwing when the child is missing.
 */
package com.melnofen.android.bbcourse.announcementcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

public final class BbcourseAnnouncementCreateContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitEditText announcementNewContentEt;

  public BbcourseAnnouncementCreateContentBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitEditText announcementNewContentEt) {
    this.rootView = rootView;
    this.announcementNewContentEt = announcementNewContentEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementCreateContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementCreateContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is the layout's own root view rather than the parent;
    // it is added to the parent afterwards only when asked.
    View root = inflater.inflate(R.layout.bbcourse_announcement_create_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementCreateContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.announcement_new_content_et;
      // findChildViewById searches the descendants of rootView for the id.
      BbKitEditText announcementNewContentEt = (BbKitEditText) ViewBindings.findChildViewById(rootView, id);
      if (announcementNewContentEt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new BbcourseAnnouncementCreateContentBinding((LinearLayout) rootView,
          announcementNewContentEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view exactly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
