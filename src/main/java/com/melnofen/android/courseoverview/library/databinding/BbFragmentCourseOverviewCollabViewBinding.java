/*
 * Binds the collab view layout, a relative layout root holding a start icon and an end icon, both
 * tint image views. inflate builds the tree from the layout resource and hands the root to bind.
 * bind finds the end icon first and then the start icon, and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbFragmentCourseOverviewCollabViewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTintImageView idCourseOverviewItemEndIcon;

  @NonNull
  public final BbKitTintImageView idCourseOverviewItemStartIcon;

  public BbFragmentCourseOverviewCollabViewBinding(RelativeLayout rootView,
      BbKitTintImageView idCourseOverviewItemEndIcon,
      BbKitTintImageView idCourseOverviewItemStartIcon) {
    this.rootView = rootView;
    this.idCourseOverviewItemEndIcon = idCourseOverviewItemEndIcon;
    this.idCourseOverviewItemStartIcon = idCourseOverviewItemStartIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentCourseOverviewCollabViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes in the layout file have nothing to be resolved
    // against. The root therefore carries no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseOverviewCollabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_fragment_course_overview_collab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentCourseOverviewCollabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.id_course_overview_item_end_icon;
      // Looked up before the start icon, so when both icons are missing the error names the end
      // icon id.
      BbKitTintImageView idCourseOverviewItemEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemEndIcon == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_start_icon;
      BbKitTintImageView idCourseOverviewItemStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemStartIcon == null) {
        break missingId;
      }

      return new BbFragmentCourseOverviewCollabViewBinding((RelativeLayout) rootView,
          idCourseOverviewItemEndIcon, idCourseOverviewItemStartIcon);
    }
    // getResourceName turns the int id into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
