/*
 * Binds the profile_component_bottom_sheet_basic_info layout to typed fields: one per required
 * child view, plus the ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind, which looks up each id in turn and calls the constructor only when every lookup succeeds.
 * The first absent id ends the search and is reported in a NullPointerException. Unlike the
 * additional-info binding, the save control here is a plain BbKitButton with its own
 * LinearLayoutCompat container, not a nested binding.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.view.BbProfileSectionHeaderView;
import com.melnofen.android.profile.view.BbProfileSectionTextItemView;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

/**
 * All fields are public and final, set once from bind or a direct constructor call.
 */
public final class ProfileComponentBottomSheetBasicInfoBinding implements ViewBinding {
  /**
   * The layout root, also returned by getRoot; bind casts it to ConstraintLayout only when
   * building the instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout profileComponentBasicInfoContainer;

  /**
   * Looked up separately from profileComponentLnrBasicSave, so the button and that container each
   * need their own id in the layout.
   */
  @NonNull
  public final BbKitButton profileComponentBasicSave;

  @NonNull
  public final FrameLayout profileComponentFlOfflineBar;

  @NonNull
  public final LinearLayoutCompat profileComponentLnrBasicSave;

  @NonNull
  public final ConstraintLayout profileComponentMainContainer;

  @NonNull
  public final RelativeLayout profileComponentRylBasicEditHeader;

  @NonNull
  public final BbProfileSectionHeaderView profileComponentSectionHeaderEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemEmailEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemFirstNameEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemLastNameEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemPronounEdit;

  @NonNull
  public final View viewTopBgBlack;

  /**
   * Takes the views as given, without checks; bind is what guarantees each one was found.
   */
  public ProfileComponentBottomSheetBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout profileComponentBasicInfoContainer,
      @NonNull BbKitButton profileComponentBasicSave,
      @NonNull FrameLayout profileComponentFlOfflineBar,
      @NonNull LinearLayoutCompat profileComponentLnrBasicSave,
      @NonNull ConstraintLayout profileComponentMainContainer,
      @NonNull RelativeLayout profileComponentRylBasicEditHeader,
      @NonNull BbProfileSectionHeaderView profileComponentSectionHeaderEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemEmailEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemFirstNameEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemLastNameEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemPronounEdit,
      @NonNull View viewTopBgBlack) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentBasicInfoContainer = profileComponentBasicInfoContainer;
    this.profileComponentBasicSave = profileComponentBasicSave;
    this.profileComponentFlOfflineBar = profileComponentFlOfflineBar;
    this.profileComponentLnrBasicSave = profileComponentLnrBasicSave;
    this.profileComponentMainContainer = profileComponentMainContainer;
    this.profileComponentRylBasicEditHeader = profileComponentRylBasicEditHeader;
    this.profileComponentSectionHeaderEdit = profileComponentSectionHeaderEdit;
    this.profileComponentTvItemEmailEdit = profileComponentTvItemEmailEdit;
    this.profileComponentTvItemFirstNameEdit = profileComponentTvItemFirstNameEdit;
    this.profileComponentTvItemLastNameEdit = profileComponentTvItemLastNameEdit;
    this.profileComponentTvItemPronounEdit = profileComponentTvItemPronounEdit;
    this.viewTopBgBlack = viewTopBgBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ProfileComponentBottomSheetBasicInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentBottomSheetBasicInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; a given parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.profile_component_bottom_sheet_basic_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing required id, and ClassCastException if a
   * found view, or the root at the final return, is not of its declared type.
   */
  @NonNull
  public static ProfileComponentBottomSheetBasicInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id being looked up when a check broke out is still
    // available for the error message.
    int id;
    // Lookups run in a fixed order and a break skips all later ones, so only the first missing id
    // is ever reported.
    missingId: {
      id = R.id.guideline_end;
      // findChildViewById searches below rootView and never matches rootView itself.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.profile_component_basic_info_container;
      ConstraintLayout profileComponentBasicInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentBasicInfoContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_basic_save;
      BbKitButton profileComponentBasicSave = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentBasicSave == null) {
        break missingId;
      }

      id = R.id.profile_component_fl_offline_bar;
      FrameLayout profileComponentFlOfflineBar = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentFlOfflineBar == null) {
        break missingId;
      }

      id = R.id.profile_component_lnr_basic_save;
      LinearLayoutCompat profileComponentLnrBasicSave = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentLnrBasicSave == null) {
        break missingId;
      }

      id = R.id.profile_component_main_container;
      ConstraintLayout profileComponentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_ryl_basic_edit_header;
      RelativeLayout profileComponentRylBasicEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRylBasicEditHeader == null) {
        break missingId;
      }

      id = R.id.profile_component_section_header_edit;
      BbProfileSectionHeaderView profileComponentSectionHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentSectionHeaderEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_email_edit;
      BbProfileSectionTextItemView profileComponentTvItemEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemEmailEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_first_name_edit;
      BbProfileSectionTextItemView profileComponentTvItemFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_last_name_edit;
      BbProfileSectionTextItemView profileComponentTvItemLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemLastNameEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_pronoun_edit;
      BbProfileSectionTextItemView profileComponentTvItemPronounEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemPronounEdit == null) {
        break missingId;
      }

      id = R.id.view_top_bg_black;
      View viewTopBgBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBgBlack == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root that is not a
      // ConstraintLayout is detected only once all lookups have passed.
      return new ProfileComponentBottomSheetBasicInfoBinding((ConstraintLayout) rootView,
          guidelineEnd, guidelineStart, profileComponentBasicInfoContainer, profileComponentBasicSave,
          profileComponentFlOfflineBar, profileComponentLnrBasicSave, profileComponentMainContainer,
          profileComponentRylBasicEditHeader, profileComponentSectionHeaderEdit,
          profileComponentTvItemEmailEdit, profileComponentTvItemFirstNameEdit,
          profileComponentTvItemLastNameEdit, profileComponentTvItemPronounEdit, viewTopBgBlack);
    }
    // Example: with profile_component_lnr_basic_save absent, the checks for the two guidelines,
    // the container, the button and the offline bar pass, id is left at that value, and the
    // message ends in id/profile_component_lnr_basic_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
