/*
 * Binds a RelativeLayout-rooted layout with a BbKitTextView title, a down-arrow ImageView, a
 * BBKitShimmerLayout and a LinearLayout tab container. inflate builds the view tree and calls
 * bind. bind resolves four children by ID and throws a NullPointerException naming the first one
 * missing.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseMessageSelectionTabLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final BBKitShimmerLayout slFolderLayout;

  @NonNull
  public final LinearLayout tabSelectionContainer;

  @NonNull
  public final BbKitTextView tvMessageSelectionTitle;

  /**
   * The root view. It is also stored in itemContainer, so both fields refer to the same object.
   */
  public final RelativeLayout rootView;

  public CourseMessageSelectionTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull ImageView ivDownArrow,
      @NonNull BBKitShimmerLayout slFolderLayout, @NonNull LinearLayout tabSelectionContainer,
      @NonNull BbKitTextView tvMessageSelectionTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivDownArrow = ivDownArrow;
    this.slFolderLayout = slFolderLayout;
    this.tabSelectionContainer = tabSelectionContainer;
    this.tvMessageSelectionTitle = tvMessageSelectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageSelectionTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageSelectionTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_message_selection_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageSelectionTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemContainer is taken from the root itself without a lookup, so it can never trigger the
      // missing-ID path. If the root is not a RelativeLayout, the cast throws ClassCastException
      // before any lookup runs.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      // From here on, each lookup sets id first, so a break leaves the failing ID in place for the
      // error message.
      id = R.id.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.sl_folder_layout;
      BBKitShimmerLayout slFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (slFolderLayout == null) {
        break missingId;
      }

      id = R.id.tab_selection_container;
      LinearLayout tabSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabSelectionContainer == null) {
        break missingId;
      }

      id = R.id.tv_message_selection_title;
      BbKitTextView tvMessageSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSelectionTitle == null) {
        break missingId;
      }

      return new CourseMessageSelectionTabLayoutBinding((RelativeLayout) rootView, itemContainer,
          ivDownArrow, slFolderLayout, tabSelectionContainer, tvMessageSelectionTitle);
    }
    // For example, a layout without tv_message_selection_title passes the first three checks,
    // breaks on the fourth, and the exception names tv_message_selection_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
