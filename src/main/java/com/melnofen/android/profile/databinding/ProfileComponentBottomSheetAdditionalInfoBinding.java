/*
 * Holds typed references to the views of the profile_component_bottom_sheet_additional_info
 * layout, so callers can reach each view without their own id lookups. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind finds every required child by id
 * in a fixed order and hands them all to the constructor. If any lookup comes back empty, bind
 * stops there and throws a NullPointerException naming that id, so a returned instance has every
 * field set. The save area is held as its own nested binding, built by
 * ProfileComponentIncludeSaveButtonBinding.bind on the included view.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.view.BbProfileSectionHeaderView;
import com.melnofen.android.profile.view.BbProfileSectionTextItemView;

/**
 * Every field is public and final and is set once, either by bind or by a direct constructor call.
 */
public final class ProfileComponentBottomSheetAdditionalInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind also stores this same object
   * in rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A binding rather than a View: it wraps the included save-button layout and exposes that
   * layout's own children.
   */
  @NonNull
  public final ProfileComponentIncludeSaveButtonBinding profileComponentAdditionalInfoSave;

  @NonNull
  public final FrameLayout profileComponentFlOfflineBar;

  @NonNull
  public final RelativeLayout profileComponentMainContainer;

  @NonNull
  public final RelativeLayout profileComponentRlAdditionalInfoEditHeader;

  @NonNull
  public final BbProfileSectionHeaderView profileComponentSectionHeaderEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemBirthdayEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemEducationLevelEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemGenderEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemMiddleNameEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemPrefixEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemStudentIdEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemSuffixEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemWebsiteEdit;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup, so it can
   * never cause the missing-view error.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View viewTopBgBlack;

  /**
   * Stores the given references as they are, with no null checks; bind is the path that confirms
   * each view exists before calling this.
   */
  public ProfileComponentBottomSheetAdditionalInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ProfileComponentIncludeSaveButtonBinding profileComponentAdditionalInfoSave,
      @NonNull FrameLayout profileComponentFlOfflineBar,
      @NonNull RelativeLayout profileComponentMainContainer,
      @NonNull RelativeLayout profileComponentRlAdditionalInfoEditHeader,
      @NonNull BbProfileSectionHeaderView profileComponentSectionHeaderEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemBirthdayEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemEducationLevelEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemGenderEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemMiddleNameEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemPrefixEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemStudentIdEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemSuffixEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemWebsiteEdit,
      @NonNull FrameLayout rootLayout, @NonNull View viewTopBgBlack) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentAdditionalInfoSave = profileComponentAdditionalInfoSave;
    this.profileComponentFlOfflineBar = profileComponentFlOfflineBar;
    this.profileComponentMainContainer = profileComponentMainContainer;
    this.profileComponentRlAdditionalInfoEditHeader = profileComponentRlAdditionalInfoEditHeader;
    this.profileComponentSectionHeaderEdit = profileComponentSectionHeaderEdit;
    this.profileComponentTvItemBirthdayEdit = profileComponentTvItemBirthdayEdit;
    this.profileComponentTvItemEducationLevelEdit = profileComponentTvItemEducationLevelEdit;
    this.profileComponentTvItemGenderEdit = profileComponentTvItemGenderEdit;
    this.profileComponentTvItemMiddleNameEdit = profileComponentTvItemMiddleNameEdit;
    this.profileComponentTvItemPrefixEdit = profileComponentTvItemPrefixEdit;
    this.profileComponentTvItemStudentIdEdit = profileComponentTvItemStudentIdEdit;
    this.profileComponentTvItemSuffixEdit = profileComponentTvItemSuffixEdit;
    this.profileComponentTvItemWebsiteEdit = profileComponentTvItemWebsiteEdit;
    this.rootLayout = rootLayout;
    this.viewTopBgBlack = viewTopBgBlack;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ProfileComponentBottomSheetAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentBottomSheetAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs; a non-null parent still supplies layout params for that root, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.profile_component_bottom_sheet_additional_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required id that is absent. Throws
   * ClassCastException if the root is not a FrameLayout or if a found view is not of its declared
   * type, because findChildViewById is generic and its result is cast on assignment.
   */
  @NonNull
  public static ProfileComponentBottomSheetAdditionalInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each check breaks out of this block on the first missing view, and only the return at the
    // end avoids the throw below, so no later lookups run once one fails.
    missingId: {
      id = R.id.guideline_end;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.profile_component_additional_info_save;
      View profileComponentAdditionalInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentAdditionalInfoSave == null) {
        break missingId;
      }
      // The included layout's own children are bound here, so any failure in that nested bind
      // surfaces at this point, before the remaining lookups run.
      ProfileComponentIncludeSaveButtonBinding binding_profileComponentAdditionalInfoSave = ProfileComponentIncludeSaveButtonBinding.bind(profileComponentAdditionalInfoSave);

      id = R.id.profile_component_fl_offline_bar;
      FrameLayout profileComponentFlOfflineBar = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentFlOfflineBar == null) {
        break missingId;
      }

      id = R.id.profile_component_main_container;
      RelativeLayout profileComponentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_rl_additional_info_edit_header;
      RelativeLayout profileComponentRlAdditionalInfoEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRlAdditionalInfoEditHeader == null) {
        break missingId;
      }

      id = R.id.profile_component_section_header_edit;
      BbProfileSectionHeaderView profileComponentSectionHeaderEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentSectionHeaderEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_birthday_edit;
      BbProfileSectionTextItemView profileComponentTvItemBirthdayEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemBirthdayEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_education_level_edit;
      BbProfileSectionTextItemView profileComponentTvItemEducationLevelEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemEducationLevelEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_gender_edit;
      BbProfileSectionTextItemView profileComponentTvItemGenderEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemGenderEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_middle_name_edit;
      BbProfileSectionTextItemView profileComponentTvItemMiddleNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemMiddleNameEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_prefix_edit;
      BbProfileSectionTextItemView profileComponentTvItemPrefixEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemPrefixEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_student_id_edit;
      BbProfileSectionTextItemView profileComponentTvItemStudentIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemStudentIdEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_suffix_edit;
      BbProfileSectionTextItemView profileComponentTvItemSuffixEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemSuffixEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_website_edit;
      BbProfileSectionTextItemView profileComponentTvItemWebsiteEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemWebsiteEdit == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches below
      // rootView; this cast runs before the last lookup, so a non-FrameLayout root fails with
      // ClassCastException even if view_top_bg_black is also missing.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.view_top_bg_black;
      View viewTopBgBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBgBlack == null) {
        break missingId;
      }

      return new ProfileComponentBottomSheetAdditionalInfoBinding((FrameLayout) rootView,
          guidelineEnd, guidelineStart, binding_profileComponentAdditionalInfoSave,
          profileComponentFlOfflineBar, profileComponentMainContainer,
          profileComponentRlAdditionalInfoEditHeader, profileComponentSectionHeaderEdit,
          profileComponentTvItemBirthdayEdit, profileComponentTvItemEducationLevelEdit,
          profileComponentTvItemGenderEdit, profileComponentTvItemMiddleNameEdit,
          profileComponentTvItemPrefixEdit, profileComponentTvItemStudentIdEdit,
          profileComponentTvItemSuffixEdit, profileComponentTvItemWebsiteEdit, rootLayout,
          viewTopBgBlack);
    }
    // Example: if profile_component_tv_item_gender_edit is absent, id still holds that value after
    // the break, getResourceName returns a name ending in
    // id/profile_component_tv_item_gender_edit, and the message is "Missing required view with ID:
    // " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
