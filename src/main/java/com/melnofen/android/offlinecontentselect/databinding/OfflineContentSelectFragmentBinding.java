/*
 * Holds typed references to the offline content select screen: a search container, a RecyclerView,
 * an empty-state block with image, title and description, and a nested button-bar binding. inflate
 * creates the root from the layout resource and hands it to bind, which resolves every required
 * child by ID in a fixed order and either returns a fully populated binding or throws with the
 * resource name of the first child it could not find. The bottom bar is bound through
 * OfflineContentSelectButtonBinding.bind, so its cancel and save buttons are checked in the same
 * pass.
 */
package com.melnofen.android.offlinecontentselect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.offlinecontentselect.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class OfflineContentSelectFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseContentEmptyContainer;

  @NonNull
  public final BbKitTextView courseContentEmptyDescription;

  @NonNull
  public final BbKitTintImageView courseContentEmptyImage;

  @NonNull
  public final BbKitTextView courseContentEmptyTitle;

  /**
   * This is a nested binding rather than a plain view, so the bar's buttons are reached as
   * llBottomButtonContainer.btnCancel and llBottomButtonContainer.btnSave.
   */
  @NonNull
  public final OfflineContentSelectButtonBinding llBottomButtonContainer;

  @NonNull
  public final LinearLayout lnrSearchContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public OfflineContentSelectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseContentEmptyContainer,
      @NonNull BbKitTextView courseContentEmptyDescription,
      @NonNull BbKitTintImageView courseContentEmptyImage,
      @NonNull BbKitTextView courseContentEmptyTitle,
      @NonNull OfflineContentSelectButtonBinding llBottomButtonContainer,
      @NonNull LinearLayout lnrSearchContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.courseContentEmptyContainer = courseContentEmptyContainer;
    this.courseContentEmptyDescription = courseContentEmptyDescription;
    this.courseContentEmptyImage = courseContentEmptyImage;
    this.courseContentEmptyTitle = courseContentEmptyTitle;
    this.llBottomButtonContainer = llBottomButtonContainer;
    this.lnrSearchContainer = lnrSearchContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineContentSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineContentSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params without attaching; the explicit
    // addView below attaches the view at most once.
    View root = inflater.inflate(R.layout.offline_content_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineContentSelectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that was missing,
    // and the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.course_content_empty_container;
      LinearLayout courseContentEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContentEmptyContainer == null) {
        break missingId;
      }

      id = R.id.course_content_empty_description;
      BbKitTextView courseContentEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseContentEmptyDescription == null) {
        break missingId;
      }

      id = R.id.course_content_empty_image;
      BbKitTintImageView courseContentEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (courseContentEmptyImage == null) {
        break missingId;
      }

      id = R.id.course_content_empty_title;
      BbKitTextView courseContentEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseContentEmptyTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_button_container;
      View llBottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtonContainer == null) {
        break missingId;
      }
      // The bar is bound as soon as it is found; if its own cancel or save button is absent, that
      // nested bind throws with the button's ID before the search container and list are checked.
      OfflineContentSelectButtonBinding binding_llBottomButtonContainer = OfflineContentSelectButtonBinding.bind(llBottomButtonContainer);

      id = R.id.lnr_search_container;
      LinearLayout lnrSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrSearchContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another view type fails
      // here with a ClassCastException.
      return new OfflineContentSelectFragmentBinding((LinearLayout) rootView,
          courseContentEmptyContainer, courseContentEmptyDescription, courseContentEmptyImage,
          courseContentEmptyTitle, binding_llBottomButtonContainer, lnrSearchContainer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
