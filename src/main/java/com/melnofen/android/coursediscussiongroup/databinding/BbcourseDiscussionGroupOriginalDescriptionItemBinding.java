/*
 * Binds an original-description layout whose LinearLayout root holds an interactive image button,
 * a description container, a title text view and a WebView. Both inflate overloads pass the
 * inflated view to bind, which resolves the four children by id in a fixed order and either
 * returns a binding holding them with the root or throws NullPointerException naming the first id
 * it could not find. Three of these ids are the same resource ids the grading-details binding
 * looks up.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/** View binding with its root view being the bbcourse_discussion_group_original_description_item. */
public final class BbcourseDiscussionGroupOriginalDescriptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTintImageView bbkitInteractiveButton;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final BbKitTextView idCourseOverviewGroupTitle;

  @NonNull
  public final WebView originalDescWebview;

  public BbcourseDiscussionGroupOriginalDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTintImageView bbkitInteractiveButton,
      @NonNull LinearLayout descriptionContainer,
      @NonNull BbKitTextView idCourseOverviewGroupTitle, @NonNull WebView originalDescWebview) {
    this.rootView = rootView;
    this.bbkitInteractiveButton = bbkitInteractiveButton;
    this.descriptionContainer = descriptionContainer;
    this.idCourseOverviewGroupTitle = idCourseOverviewGroupTitle;
    this.originalDescWebview = originalDescWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupOriginalDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupOriginalDescriptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater is told not to attach so it returns the
    // inflated view itself for bind.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_original_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupOriginalDescriptionItemBinding bind(
      @NonNull View rootView) {
    // Set before every lookup so that, on a break, it identifies the absent child; a layout
    // lacking only the WebView passes the first three checks and leaves id at
    // original_desc_webview.
    int id;
    missingId: {
      id = R.id.bbkit_interactive_button;
      BbKitTintImageView bbkitInteractiveButton =
          (BbKitTintImageView) ViewBindings.findChildViewById(rootView, id);
      if (bbkitInteractiveButton == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.id_course_overview_group_title;
      BbKitTextView idCourseOverviewGroupTitle =
          (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGroupTitle == null) {
        break missingId;
      }

      id = R.id.original_desc_webview;
      // A child with this id that is not a WebView throws ClassCastException instead of the
      // missing-view error.
      WebView originalDescWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (originalDescWebview == null) {
        break missingId;
      }

      return new BbcourseDiscussionGroupOriginalDescriptionItemBinding((LinearLayout) rootView,
          bbkitInteractiveButton, descriptionContainer, idCourseOverviewGroupTitle,
          originalDescWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
