/*
 * Wraps one inflated content item inner layout, whose root is a LinearLayout, and exposes
 * twenty-four of its descendant views as final typed fields so callers avoid repeated findViewById
 * lookups. Either inflate overload inflates R.layout.content_item_inner_layout and hands the root
 * to bind, which can also be used on a view inflated elsewhere. bind resolves the IDs in a fixed
 * order and passes the results to the constructor. On the first ID it cannot find, it throws a
 * NullPointerException naming that resource instead of returning a partly filled binding. The
 * fields are set once in the constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.melnofen.android.bbcoursecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class ContentItemInnerLayoutBinding implements ViewBinding {
  /**
   * Holds the ViewStub itself. Once the stub is inflated, Android replaces it in the hierarchy, so
   * this reference keeps pointing at the detached stub and not at the view that took its place.
   */
  @NonNull
  public final ViewStub bbkitAdditionalInfoViewStub;

  @NonNull
  public final BbKitTintImageView bbkitInteractiveButton;

  @NonNull
  public final RelativeLayout bbkitListItemAdditionalContainer;

  @NonNull
  public final LinearLayout bbkitListItemContentContainer;

  @NonNull
  public final RelativeLayout bbkitListItemMainContentContainer;

  @NonNull
  public final BbKitTextView bbkitListItemPrimaryText;

  @NonNull
  public final RelativeLayout bbkitListItemRootContainer;

  @NonNull
  public final BbKitTextView bbkitListItemSecondaryText;

  @NonNull
  public final RelativeLayout bbkitPrimaryGraphicalContainer;

  /**
   * Same caveat as bbkitAdditionalInfoViewStub: after inflation this still refers to the removed
   * stub, not to the inflated view.
   */
  @NonNull
  public final ViewStub bbkitPrimaryGraphicalViewStub;

  @NonNull
  public final RelativeLayout bbkitRootGraphicalContainer;

  @NonNull
  public final LinearLayout bbkitSecondaryGraphicalContainer;

  /**
   * Declared as a plain View, so code that needs a narrower type must cast it; bind only checks
   * that some view with this ID exists.
   */
  @NonNull
  public final View contentNewnessIcon;

  @NonNull
  public final View contentStateIcon;

  @NonNull
  public final View contentStateIconInSequence;

  @NonNull
  public final FrameLayout courseContentDownloadRetryIconContainer;

  @NonNull
  public final ImageView courseContentDownloadRetryIconPlaceholder;

  @NonNull
  public final ImageView courseContentDownloadStatusAnimatorView;

  @NonNull
  public final ImageView courseContentRefreshIcon;

  @NonNull
  public final LinearLayout llProgressTracker;

  @NonNull
  public final View progressTrackerView;

  @NonNull
  public final View sequenceBottomConnector;

  @NonNull
  public final LinearLayout sequenceContainer;

  @NonNull
  public final View sequenceTopConnector;

  /**
   * The LinearLayout passed to the constructor, which bind supplies by casting the view it was
   * given; getRoot returns it unchanged.
   */
  public final LinearLayout root;

  /**
   * Arguments are stored field by field with no checks. bind calls this positionally, and many
   * neighbouring parameters share a type (RelativeLayout, LinearLayout, View), so swapping two of
   * them would still compile but would bind the wrong views.
   */
  public ContentItemInnerLayoutBinding(@NonNull LinearLayout root,
      @NonNull ViewStub bbkitAdditionalInfoViewStub,
      @NonNull BbKitTintImageView bbkitInteractiveButton,
      @NonNull RelativeLayout bbkitListItemAdditionalContainer,
      @NonNull LinearLayout bbkitListItemContentContainer,
      @NonNull RelativeLayout bbkitListItemMainContentContainer,
      @NonNull BbKitTextView bbkitListItemPrimaryText,
      @NonNull RelativeLayout bbkitListItemRootContainer,
      @NonNull BbKitTextView bbkitListItemSecondaryText,
      @NonNull RelativeLayout bbkitPrimaryGraphicalContainer,
      @NonNull ViewStub bbkitPrimaryGraphicalViewStub,
      @NonNull RelativeLayout bbkitRootGraphicalContainer,
      @NonNull LinearLayout bbkitSecondaryGraphicalContainer, @NonNull View contentNewnessIcon,
      @NonNull View contentStateIcon, @NonNull View contentStateIconInSequence,
      @NonNull FrameLayout courseContentDownloadRetryIconContainer,
      @NonNull ImageView courseContentDownloadRetryIconPlaceholder,
      @NonNull ImageView courseContentDownloadStatusAnimatorView,
      @NonNull ImageView courseContentRefreshIcon, @NonNull LinearLayout llProgressTracker,
      @NonNull View progressTrackerView, @NonNull View sequenceBottomConnector,
      @NonNull LinearLayout sequenceContainer, @NonNull View sequenceTopConnector) {
    this.root = root;
    this.bbkitAdditionalInfoViewStub = bbkitAdditionalInfoViewStub;
    this.bbkitInteractiveButton = bbkitInteractiveButton;
    this.bbkitListItemAdditionalContainer = bbkitListItemAdditionalContainer;
    this.bbkitListItemContentContainer = bbkitListItemContentContainer;
    this.bbkitListItemMainContentContainer = bbkitListItemMainContentContainer;
    this.bbkitListItemPrimaryText = bbkitListItemPrimaryText;
    this.bbkitListItemRootContainer = bbkitListItemRootContainer;
    this.bbkitListItemSecondaryText = bbkitListItemSecondaryText;
    this.bbkitPrimaryGraphicalContainer = bbkitPrimaryGraphicalContainer;
    this.bbkitPrimaryGraphicalViewStub = bbkitPrimaryGraphicalViewStub;
    this.bbkitRootGraphicalContainer = bbkitRootGraphicalContainer;
    this.bbkitSecondaryGraphicalContainer = bbkitSecondaryGraphicalContainer;
    this.contentNewnessIcon = contentNewnessIcon;
    this.contentStateIcon = contentStateIcon;
    this.contentStateIconInSequence = contentStateIconInSequence;
    this.courseContentDownloadRetryIconContainer = courseContentDownloadRetryIconContainer;
    this.courseContentDownloadRetryIconPlaceholder = courseContentDownloadRetryIconPlaceholder;
    this.courseContentDownloadStatusAnimatorView = courseContentDownloadStatusAnimatorView;
    this.courseContentRefreshIcon = courseContentRefreshIcon;
    this.llProgressTracker = llProgressTracker;
    this.progressTrackerView = progressTrackerView;
    this.sequenceBottomConnector = sequenceBottomConnector;
    this.sequenceContainer = sequenceContainer;
    this.sequenceTopConnector = sequenceTopConnector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentItemInnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, so the layout_*
    // attributes on the root element are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentItemInnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams from the root's
    // layout_* attributes. attachToRoot stays false so that inflate returns the layout root itself
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.content_item_inner_layout, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the new view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ContentItemInnerLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the code after the block turns into a resource name.
    int id;
    // Each lookup below assigns id first and breaks out of this block on null; reaching the return
    // means all twenty-four views were found. The IDs are checked in alphabetical order, so if
    // several are absent only the first in that order is reported.
    missingId: {
      id = R.id.bbkit_additional_info_view_stub;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when rootView is not a ViewGroup. The generic result is cast to
      // the declared type, so a view of another class under this ID throws ClassCastException
      // instead of breaking out.
      ViewStub bbkitAdditionalInfoViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bbkitAdditionalInfoViewStub == null) {
        break missingId;
      }

      id = R.id.bbkit_interactive_button;
      BbKitTintImageView bbkitInteractiveButton = ViewBindings.findChildViewById(rootView, id);
      if (bbkitInteractiveButton == null) {
        break missingId;
      }

      id = R.id.bbkit_list_item_additional_container;
      RelativeLayout bbkitListItemAdditionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbkitListItemAdditionalContainer == null) {
        break missingId;
      }

      id = R.id.bbkit_list_item_content_container;
      LinearLayout bbkitListItemContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbkitListItemContentContainer == null) {
        break missingId;
      }

      id = R.id.bbkit_list_item_main_content_container;
      RelativeLayout bbkitListItemMainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbkitListItemMainContentContainer == null) {
        break missingId;
      }

      id = R.id.bbkit_list_item_primary_text;
      BbKitTextView bbkitListItemPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (bbkitListItemPrimaryText == null) {
        break missingId;
      }

      id = R.id.bbkit_list_item_root_container;
      RelativeLayout bbkitListItemRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbkitListItemRootContainer == null) {
        break missingId;
      }

      id = R.id.bbkit_list_item_secondary_text;
      BbKitTextView bbkitListItemSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (bbkitListItemSecondaryText == null) {
        break missingId;
      }

      id = R.id.bbkit_primary_graphical_container;
      RelativeLayout bbkitPrimaryGraphicalContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbkitPrimaryGraphicalContainer == null) {
        break missingId;
      }

      id = R.id.bbkit_primary_graphical_view_stub;
      ViewStub bbkitPrimaryGraphicalViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bbkitPrimaryGraphicalViewStub == null) {
        break missingId;
      }

      id = R.id.bbkit_root_graphical_container;
      RelativeLayout bbkitRootGraphicalContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbkitRootGraphicalContainer == null) {
        break missingId;
      }

      id = R.id.bbkit_secondary_graphical_container;
      LinearLayout bbkitSecondaryGraphicalContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbkitSecondaryGraphicalContainer == null) {
        break missingId;
      }

      id = R.id.content_newness_icon;
      View contentNewnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentNewnessIcon == null) {
        break missingId;
      }

      id = R.id.content_state_icon;
      View contentStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentStateIcon == null) {
        break missingId;
      }

      id = R.id.content_state_icon_in_sequence;
      View contentStateIconInSequence = ViewBindings.findChildViewById(rootView, id);
      if (contentStateIconInSequence == null) {
        break missingId;
      }

      id = R.id.course_content_download_retry_icon_container;
      FrameLayout courseContentDownloadRetryIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContentDownloadRetryIconContainer == null) {
        break missingId;
      }

      id = R.id.course_content_download_retry_icon_placeholder;
      ImageView courseContentDownloadRetryIconPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (courseContentDownloadRetryIconPlaceholder == null) {
        break missingId;
      }

      id = R.id.course_content_download_status_animator_view;
      ImageView courseContentDownloadStatusAnimatorView = ViewBindings.findChildViewById(rootView, id);
      if (courseContentDownloadStatusAnimatorView == null) {
        break missingId;
      }

      id = R.id.course_content_refresh_icon;
      ImageView courseContentRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (courseContentRefreshIcon == null) {
        break missingId;
      }

      id = R.id.ll_progress_tracker;
      LinearLayout llProgressTracker = ViewBindings.findChildViewById(rootView, id);
      if (llProgressTracker == null) {
        break missingId;
      }

      id = R.id.progress_tracker_view;
      View progressTrackerView = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerView == null) {
        break missingId;
      }

      id = R.id.sequence_bottom_connector;
      View sequenceBottomConnector = ViewBindings.findChildViewById(rootView, id);
      if (sequenceBottomConnector == null) {
        break missingId;
      }

      id = R.id.sequence_container;
      LinearLayout sequenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sequenceContainer == null) {
        break missingId;
      }

      id = R.id.sequence_top_connector;
      View sequenceTopConnector = ViewBindings.findChildViewById(rootView, id);
      if (sequenceTopConnector == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // LinearLayout throws ClassCastException here even though all lookups succeeded.
      return new ContentItemInnerLayoutBinding((LinearLayout) rootView, bbkitAdditionalInfoViewStub,
          bbkitInteractiveButton, bbkitListItemAdditionalContainer, bbkitListItemContentContainer,
          bbkitListItemMainContentContainer, bbkitListItemPrimaryText, bbkitListItemRootContainer,
          bbkitListItemSecondaryText, bbkitPrimaryGraphicalContainer, bbkitPrimaryGraphicalViewStub,
          bbkitRootGraphicalContainer, bbkitSecondaryGraphicalContainer, contentNewnessIcon,
          contentStateIcon, contentStateIconInSequence, courseContentDownloadRetryIconContainer,
          courseContentDownloadRetryIconPlaceholder, courseContentDownloadStatusAnimatorView,
          courseContentRefreshIcon, llProgressTracker, progressTrackerView,
          sequenceBottomConnector, sequenceContainer, sequenceTopConnector);
    }
    // Reached only through a break. Example: if course_content_refresh_icon is absent but every
    // earlier ID resolves, id holds R.id.course_content_refresh_icon and the message ends with its
    // full resource name in package:id/course_content_refresh_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric ID, and the exception is
    // unchecked, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
