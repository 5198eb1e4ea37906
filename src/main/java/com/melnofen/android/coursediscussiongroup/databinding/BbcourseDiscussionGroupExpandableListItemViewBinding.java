/*
 * Binds a layout whose root is an ExpandableListItemView holding one ListItemViewExt child.
 * inflate builds the root and passes it to bind, which looks up that one child by id and wraps
 * both views. If the child is missing, binding fails with a NullPointerException naming the id.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.view.ExpandableListItemView;
import com.melnofen.android.coursediscussiongroup.view.ListItemViewExt;

public final class BbcourseDiscussionGroupExpandableListItemViewBinding implements ViewBinding {
  @NonNull
  public final ExpandableListItemView rootView;

  @NonNull
  public final ListItemViewExt lvContentItemView;

  /**
   * Both views must be non-null; bind only calls this after the child lookup has succeeded.
   */
  public BbcourseDiscussionGroupExpandableListItemViewBinding(
      @NonNull ExpandableListItemView rootView, @NonNull ListItemViewExt lvContentItemView) {
    this.rootView = rootView;
    this.lvContentItemView = lvContentItemView;
  }

  @Override
  @NonNull
  public ExpandableListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupExpandableListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupExpandableListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for the root's layout parameters; attaching, when requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_expandable_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupExpandableListItemViewBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.lv_content_item_view when the block is left
    // early.
    int id;
    // A labelled block used as an early exit: a null lookup jumps past the return straight to the
    // throw.
    missingId: {
      id = R.id.lv_content_item_view;
      // The search covers the root's descendants, so the child may sit at any depth below the
      // ExpandableListItemView.
      ListItemViewExt lvContentItemView = ViewBindings.findChildViewById(rootView, id);
      if (lvContentItemView == null) {
        break missingId;
      }

      // The root is cast to ExpandableListItemView with no check; any other root type throws
      // ClassCastException here.
      return new BbcourseDiscussionGroupExpandableListItemViewBinding((ExpandableListItemView) rootView, lvContentItemView);
    }
    // The message carries the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
