/*
 * Wraps the profile_component_bottom_sheet_selection_dialog layout, whose root is a FrameLayout,
 * in a holder of typed view fields. inflate builds the layout and hands the root to bind. bind
 * casts the root, then finds the container, header, divider, apply button and option list by id,
 * in that order. The first absent child ends the search with a NullPointerException naming it;
 * otherwise it returns the holder, whose fields are final.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentBottomSheetSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout frmRootLayout;

  @NonNull
  public final ConstraintLayout profileComponentBottomSheetContainer;

  @NonNull
  public final BbKitTextView profileComponentBottomSheetHeader;

  /**
   * Plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View profileComponentBottomSheetHeaderDivider;

  @NonNull
  public final BbKitTextView profileComponentButtonBottomSheetApply;

  /**
   * The option list is the last view checked, so a layout missing it still passes every earlier
   * lookup before bind fails.
   */
  @NonNull
  public final RecyclerView profileComponentRvBottomSheetOptions;

  public ProfileComponentBottomSheetSelectionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frmRootLayout,
      @NonNull ConstraintLayout profileComponentBottomSheetContainer,
      @NonNull BbKitTextView profileComponentBottomSheetHeader,
      @NonNull View profileComponentBottomSheetHeaderDivider,
      @NonNull BbKitTextView profileComponentButtonBottomSheetApply,
      @NonNull RecyclerView profileComponentRvBottomSheetOptions) {
    this.rootView = rootView;
    this.frmRootLayout = frmRootLayout;
    this.profileComponentBottomSheetContainer = profileComponentBottomSheetContainer;
    this.profileComponentBottomSheetHeader = profileComponentBottomSheetHeader;
    this.profileComponentBottomSheetHeaderDivider = profileComponentBottomSheetHeaderDivider;
    this.profileComponentButtonBottomSheetApply = profileComponentButtonBottomSheetApply;
    this.profileComponentRvBottomSheetOptions = profileComponentRvBottomSheetOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not applied and the view is not
   * attached.
   */
  @NonNull
  public static ProfileComponentBottomSheetSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentBottomSheetSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, since inflate with true would return parent rather
    // than this FrameLayout root. parent only shapes the layout parameters; addView below attaches
    // the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.profile_component_bottom_sheet_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentBottomSheetSelectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast happens before any child lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if children are also missing.
      FrameLayout frmRootLayout = (FrameLayout) rootView;

      id = R.id.profile_component_bottom_sheet_container;
      // Each lookup assigns through a generic method with an unchecked cast. A view found under
      // the id but of another class throws ClassCastException at the assignment, not the
      // missing-view error.
      ConstraintLayout profileComponentBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_bottom_sheet_header;
      BbKitTextView profileComponentBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentBottomSheetHeader == null) {
        break missingId;
      }

      id = R.id.profile_component_bottom_sheet_header_divider;
      View profileComponentBottomSheetHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentBottomSheetHeaderDivider == null) {
        break missingId;
      }

      id = R.id.profile_component_button_bottom_sheet_apply;
      BbKitTextView profileComponentButtonBottomSheetApply = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentButtonBottomSheetApply == null) {
        break missingId;
      }

      id = R.id.profile_component_rv_bottom_sheet_options;
      RecyclerView profileComponentRvBottomSheetOptions = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRvBottomSheetOptions == null) {
        break missingId;
      }

      // The cast here always succeeds, because the same root already passed the FrameLayout cast
      // at the start of the block.
      return new ProfileComponentBottomSheetSelectionDialogBinding((FrameLayout) rootView,
          frmRootLayout, profileComponentBottomSheetContainer, profileComponentBottomSheetHeader,
          profileComponentBottomSheetHeaderDivider, profileComponentButtonBottomSheetApply,
          profileComponentRvBottomSheetOptions);
    }
    // Reached only by a break, so id names the first absent child. If both the header and the
    // apply button are absent, only the header is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
