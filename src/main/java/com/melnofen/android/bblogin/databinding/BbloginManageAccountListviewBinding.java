/*
 * Holds typed references to the views of the bblogin_manage_account_listview layout, whose root is
 * a LinearLayout. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by ID, in field order. It either returns a binding whose fields are all
 * non-null or throws an exception naming the first ID it could not find. Fields are final and set
 * once in the constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbloginManageAccountListviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final BbKitTintImageView courseContentEmptyImage;

  @NonNull
  public final BbKitTextView courseContentEmptyTitle;

  @NonNull
  public final View idCourseOverviewItemBottomLine;

  @NonNull
  public final ImageView ivCloseRecipient;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ConstraintLayout manageAccountEmptyContainer;

  @NonNull
  public final RecyclerView rvManageAccountParticipant;

  @NonNull
  public final BbKitTextView tvDiscussionParticipantsTitle;

  public BbloginManageAccountListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomSheetHeaderBar,
      @NonNull BbKitTintImageView courseContentEmptyImage,
      @NonNull BbKitTextView courseContentEmptyTitle, @NonNull View idCourseOverviewItemBottomLine,
      @NonNull ImageView ivCloseRecipient, @NonNull LinearLayout listContainer,
      @NonNull LinearLayout llRoot, @NonNull ConstraintLayout manageAccountEmptyContainer,
      @NonNull RecyclerView rvManageAccountParticipant,
      @NonNull BbKitTextView tvDiscussionParticipantsTitle) {
    this.rootView = rootView;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.courseContentEmptyImage = courseContentEmptyImage;
    this.courseContentEmptyTitle = courseContentEmptyTitle;
    this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
    this.ivCloseRecipient = ivCloseRecipient;
    this.listContainer = listContainer;
    this.llRoot = llRoot;
    this.manageAccountEmptyContainer = manageAccountEmptyContainer;
    this.rvManageAccountParticipant = rvManageAccountParticipant;
    this.tvDiscussionParticipantsTitle = tvDiscussionParticipantsTitle;
  }

  /**
   * The root passed to the constructor; llRoot refers to this same object, since bind casts
   * rootView for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginManageAccountListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginManageAccountListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the inflated root instead of parent; the root is then attached
    // by hand below.
    View root = inflater.inflate(R.layout.bblogin_manage_account_listview, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginManageAccountListviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup stores its ID in id before searching; a null result breaks out of this labelled
    // block to the throw below and skips the constructor, so no partly filled binding is ever
    // returned.
    missingId: {
      id = R.id.bottom_sheet_header_bar;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when none carries the ID.
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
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

      id = R.id.id_course_overview_item_bottom_line;
      View idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_close_recipient;
      ImageView ivCloseRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRecipient == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // The root itself serves as llRoot, so it is cast rather than searched for; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.manage_account_empty_container;
      ConstraintLayout manageAccountEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageAccountEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rv_manage_account_participant;
      RecyclerView rvManageAccountParticipant = ViewBindings.findChildViewById(rootView, id);
      if (rvManageAccountParticipant == null) {
        break missingId;
      }

      id = R.id.tv_discussion_participants_title;
      BbKitTextView tvDiscussionParticipantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionParticipantsTitle == null) {
        break missingId;
      }

      return new BbloginManageAccountListviewBinding((LinearLayout) rootView,
          bottomSheetHeaderBar, courseContentEmptyImage, courseContentEmptyTitle,
          idCourseOverviewItemBottomLine, ivCloseRecipient, listContainer, llRoot,
          manageAccountEmptyContainer, rvManageAccountParticipant, tvDiscussionParticipantsTitle);
    }
    // getResourceName turns the int ID into its readable name, so a missing header bar gives a
    // message ending in id/bottom_sheet_header_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
