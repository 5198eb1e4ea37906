/*
 * Binds a LinearLayout row holding a tint image button, a nested LinearLayout container and two
 * BbKitTextViews. The root is inflated, then each child is looked up by id in a fixed order. The
 * first lookup that comes back empty aborts binding with an exception naming that id; otherwise
 * every view is kept in a final field.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbcourseDiscussionGroupDescriptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTintImageView bbkitInteractiveButton;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final BbKitTextView idCourseContentDescription;

  @NonNull
  public final BbKitTextView idCourseOverviewGroupTitle;

  /**
   * Parameters come in a different order from the fields, with the button last. The two
   * BbKitTextView arguments sit side by side, so swapping them would still compile and silently
   * bind the wrong views.
   */
  public BbcourseDiscussionGroupDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionContainer, @NonNull BbKitTextView idCourseContentDescription,
      @NonNull BbKitTextView idCourseOverviewGroupTitle,
      @NonNull BbKitTintImageView bbkitInteractiveButton) {
    this.rootView = rootView;
    this.bbkitInteractiveButton = bbkitInteractiveButton;
    this.descriptionContainer = descriptionContainer;
    this.idCourseContentDescription = idCourseContentDescription;
    this.idCourseOverviewGroupTitle = idCourseOverviewGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupDescriptionItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block can name whichever view
    // was missing.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = R.id.bbkit_interactive_button;
      // The search looks below rootView, not at rootView itself. Lookups run in this order, so
      // only the first missing view is ever reported.
      BbKitTintImageView bbkitInteractiveButton = ViewBindings.findChildViewById(rootView, id);
      if (bbkitInteractiveButton == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      // For example, if description_container is absent, id still equals
      // R.id.description_container when the break happens, and the exception names that resource.
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.id_course_content_description;
      BbKitTextView idCourseContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (idCourseContentDescription == null) {
        break missingId;
      }

      id = R.id.id_course_overview_group_title;
      BbKitTextView idCourseOverviewGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGroupTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException after every child lookup has succeeded.
      return new BbcourseDiscussionGroupDescriptionItemBinding((LinearLayout) rootView,
          descriptionContainer, idCourseContentDescription, idCourseOverviewGroupTitle,
          bbkitInteractiveButton);
    }
    // getResourceName returns the qualified package:type/entry form, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
