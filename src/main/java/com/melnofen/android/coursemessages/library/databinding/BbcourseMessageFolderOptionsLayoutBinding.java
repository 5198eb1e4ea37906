/*
 * Binds the folder options layout, whose root is itself the item container, to typed fields for
 * the tab selection container and the selection title. inflate creates the tree and hands its root
 * to bind. bind checks the two children by id and throws, naming the first one that is absent.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseMessageFolderOptionsLayoutBinding implements ViewBinding {
  /**
   * Same object as itemContainer, because bind uses the root view for both.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final LinearLayout tabSelectionContainer;

  @NonNull
  public final BbKitTextView tvMessageSelectionTitle;

  public BbcourseMessageFolderOptionsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContainer, @NonNull LinearLayout tabSelectionContainer,
      @NonNull BbKitTextView tvMessageSelectionTitle) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tabSelectionContainer = tabSelectionContainer;
    this.tvMessageSelectionTitle = tvMessageSelectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseMessageFolderOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards, so bind receives the layout
   * root. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BbcourseMessageFolderOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_message_folder_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessageFolderOptionsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as the item container, so it needs no lookup and no id. A root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      // The title is looked up only after this succeeds, so when both views are absent the error
      // names tab_selection_container.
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

      return new BbcourseMessageFolderOptionsLayoutBinding((RelativeLayout) rootView, itemContainer,
          tabSelectionContainer, tvMessageSelectionTitle);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
