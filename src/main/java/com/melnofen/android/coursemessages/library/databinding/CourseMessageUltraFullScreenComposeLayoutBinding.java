/*
 * Binds the views of the full-screen compose layout resource into one object, with a typed field
 * for the RelativeLayout root and for each required child. inflate builds the view tree and
 * delegates to bind. bind searches for every child by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Unlike the detail layout binding, no
 * child here is optional, so an object returned by bind holds no null field.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;

/**
 * A view binding class for the layout R.layout.course_message_ultra_full_screen_compose_layout
 */
public final class CourseMessageUltraFullScreenComposeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbEditorView bbEditorViewFullView;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final FrameLayout composeUltraContainer;

  @NonNull
  public final ImageView ivUltraFullViewCollapse;

  @NonNull
  public final ImageView ivUltraFullViewComposeSend;

  /**
   * Assigns the references without validation; only bind checks that the views exist.
   */
  public CourseMessageUltraFullScreenComposeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BbEditorView bbEditorViewFullView,
      @NonNull ConstraintLayout bottomSheetHeaderBar,
      @NonNull FrameLayout composeUltraContainer,
      @NonNull ImageView ivUltraFullViewCollapse,
      @NonNull ImageView ivUltraFullViewComposeSend) {
    this.rootView = rootView;
    this.bbEditorViewFullView = bbEditorViewFullView;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.composeUltraContainer = composeUltraContainer;
    this.ivUltraFullViewCollapse = ivUltraFullViewCollapse;
    this.ivUltraFullViewComposeSend = ivUltraFullViewComposeSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageUltraFullScreenComposeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, which leaves the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageUltraFullScreenComposeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does that separately when attachToParent is true,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.course_message_ultra_full_screen_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageUltraFullScreenComposeLayoutBinding bind(@NonNull View rootView) {
    // Set before each search so the code after the labeled block can report which ID failed. For
    // example, a layout missing both the header bar and the send icon reports
    // bottom_sheet_header_bar, because that lookup runs first.
    int id;
    missingId: {
      id = R.id.bbEditorView_full_view;
      BbEditorView bbEditorViewFullView = ViewBindings.findChildViewById(rootView, id);
      if (bbEditorViewFullView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header_bar;
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      id = R.id.compose_ultra_container;
      FrameLayout composeUltraContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeUltraContainer == null) {
        break missingId;
      }

      id = R.id.iv_ultra_full_view_collapse;
      ImageView ivUltraFullViewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraFullViewCollapse == null) {
        break missingId;
      }

      id = R.id.iv_ultra_full_view_compose_send;
      ImageView ivUltraFullViewComposeSend = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraFullViewComposeSend == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all five lookups succeed, so a root of another
      // type yields a ClassCastException instead of the missing-ID message.
      return new CourseMessageUltraFullScreenComposeLayoutBinding((RelativeLayout) rootView,
          bbEditorViewFullView, bottomSheetHeaderBar, composeUltraContainer,
          ivUltraFullViewCollapse, ivUltraFullViewComposeSend);
    }
    // Only reachable through a break, at which point id holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
