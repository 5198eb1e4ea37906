/*
 * Binds an inflated appkit_bottom_sheet_option_dialog tree and keeps typed references to its
 * FrameLayout root, an inner ConstraintLayout container, an apply text view and a RecyclerView of
 * options. inflate builds the tree from the layout resource and passes it to bind. bind checks the
 * three descendants in order and either returns the binding or throws a NullPointerException
 * naming the first missing id. The root is held twice, as rootView and frmRootLayout.
 */
package com.melnofen.android.appkit.databinding;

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

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * A view binding class for the layout {@code appkit_bottom_sheet_option_dialog} that provides
 * type-safe references to the views within the layout file.
 */
public final class AppkitBottomSheetOptionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final FrameLayout frmRootLayout;

  @NonNull
  public final ConstraintLayout profileComponentBottomSheetContainer;

  @NonNull
  public final BbKitTextView profileComponentButtonBottomSheetApply;

  @NonNull
  public final RecyclerView profileComponentRvBottomSheetOptions;

  public AppkitBottomSheetOptionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frmRootLayout,
      @NonNull ConstraintLayout profileComponentBottomSheetContainer,
      @NonNull BbKitTextView profileComponentButtonBottomSheetApply,
      @NonNull RecyclerView profileComponentRvBottomSheetOptions) {
    this.rootView = rootView;
    this.frmRootLayout = frmRootLayout;
    this.profileComponentBottomSheetContainer = profileComponentBottomSheetContainer;
    this.profileComponentButtonBottomSheetApply = profileComponentButtonBottomSheetApply;
    this.profileComponentRvBottomSheetOptions = profileComponentRvBottomSheetOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitBottomSheetOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitBottomSheetOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false yields parent-appropriate layout parameters, while attaching
    // waits for the explicit addView below.
    View root = inflater.inflate(R.layout.appkit_bottom_sheet_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitBottomSheetOptionDialogBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast rather than found, since this view is the root; a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout frmRootLayout = (FrameLayout) rootView;

      id = R.id.profile_component_bottom_sheet_container;
      // The inferred generic type is checked at assignment, so a view with this id but the wrong
      // class fails with ClassCastException, not the missing-id exception.
      ConstraintLayout profileComponentBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentBottomSheetContainer == null) {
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

      // Only reachable when all three lookups returned views.
      return new AppkitBottomSheetOptionDialogBinding((FrameLayout) rootView, frmRootLayout,
          profileComponentBottomSheetContainer, profileComponentButtonBottomSheetApply,
          profileComponentRvBottomSheetOptions);
    }
    // id holds whichever lookup came back null; for example, a missing RecyclerView reports the
    // name of profile_component_rv_bottom_sheet_options.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
