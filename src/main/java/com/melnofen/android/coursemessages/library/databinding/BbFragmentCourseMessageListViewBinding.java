/*
 * Binds the course message list layout: a LinearLayout root, a header bar with a title, close icon
 * and divider, the RecyclerView for the course list, and an optional tablet container. bind
 * requires five children and stops at the first missing one with a NullPointerException naming its
 * id. Only the tablet frame may be absent, and it then stays null. Both inflate overloads build
 * the layout and delegate to bind.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbFragmentCourseMessageListViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout bbcourseCourseMessageListViewRoot;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @Nullable
  public final FrameLayout frameTabletContainer;

  @NonNull
  public final RecyclerView idCourseOverviewRv;

  @NonNull
  public final ImageView ivCloseRecipient;

  @NonNull
  public final View recipientHeaderDivider;

  @NonNull
  public final BbKitTextView tvComposeMessageTitle;

  public BbFragmentCourseMessageListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbcourseCourseMessageListViewRoot,
      @NonNull ConstraintLayout bottomSheetHeaderBar, @Nullable FrameLayout frameTabletContainer,
      @NonNull RecyclerView idCourseOverviewRv, @NonNull ImageView ivCloseRecipient,
      @NonNull View recipientHeaderDivider, @NonNull BbKitTextView tvComposeMessageTitle) {
    this.rootView = rootView;
    this.bbcourseCourseMessageListViewRoot = bbcourseCourseMessageListViewRoot;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.frameTabletContainer = frameTabletContainer;
    this.idCourseOverviewRv = idCourseOverviewRv;
    this.ivCloseRecipient = ivCloseRecipient;
    this.recipientHeaderDivider = recipientHeaderDivider;
    this.tvComposeMessageTitle = tvComposeMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentCourseMessageListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseMessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bb_fragment_course_message_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentCourseMessageListViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each required lookup, so after a break it names the missing view.
    // Checks run in the order header bar, list, close icon, divider, title, and only the first
    // miss is reported. For example, with both the list and the title gone, the message names
    // R.id.id_course_overview_rv.
    missingId: {
      // Throws a ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout bbcourseCourseMessageListViewRoot = (LinearLayout) rootView;

      id = R.id.bottom_sheet_header_bar;
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      // Only present in the tablet layout, so it may be null.
      FrameLayout frameTabletContainer = ViewBindings.findChildViewById(rootView,
          R.id.frame_tablet_container);

      // The tablet lookup above does not assign id, so a later miss is never misreported as the
      // tablet frame.
      id = R.id.id_course_overview_rv;
      RecyclerView idCourseOverviewRv = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewRv == null) {
        break missingId;
      }

      id = R.id.iv_close_recipient;
      ImageView ivCloseRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRecipient == null) {
        break missingId;
      }

      id = R.id.recipient_header_divider;
      View recipientHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (recipientHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tv_compose_message_title;
      BbKitTextView tvComposeMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeMessageTitle == null) {
        break missingId;
      }

      return new BbFragmentCourseMessageListViewBinding((LinearLayout) rootView,
          bbcourseCourseMessageListViewRoot, bottomSheetHeaderBar, frameTabletContainer,
          idCourseOverviewRv, ivCloseRecipient, recipientHeaderDivider, tvComposeMessageTitle);
    }
    // Runs only after a break; getResourceName yields the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
