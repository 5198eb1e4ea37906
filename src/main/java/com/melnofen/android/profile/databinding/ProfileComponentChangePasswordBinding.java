/*
 * Wraps the inflated change-password layout and exposes its required child views as final fields.
 * These include the old, new and confirm password items, a column of
 * BbProfilePasswordValidationView condition rows, the expired-password block and a scroll
 * container. inflate creates the view tree and defers to bind, which finds twenty children by id
 * in a fixed order and then passes them, together with a nested save-button binding and the root,
 * to the constructor. The root appears twice, as rootView and as rootLayout, and both fields hold
 * the same FrameLayout. Once built, the object only holds references.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.password.edit.view.BbProfilePasswordValidationView;
import com.melnofen.android.profile.view.BbProfileSectionTextItemView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, since bind casts the one root view
   * for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Declared as a LinearLayout although the id segment reads "cl"; bind looks it up with this
   * type, so the layout must place a LinearLayout, or a subclass, under that id.
   */
  @NonNull
  public final LinearLayout profileComponentClItemNewPasswordConditions;

  @NonNull
  public final FrameLayout profileComponentFlPasswordInfo;

  /**
   * Nested binding for the included save button, created in bind from the view found under
   * profile_component_job_save.
   */
  @NonNull
  public final ProfileComponentIncludeSaveButtonBinding profileComponentJobSave;

  @NonNull
  public final LinearLayoutCompat profileComponentLlPasswordSave;

  @NonNull
  public final LinearLayout profileComponentLnrPasswordExpired;

  @NonNull
  public final NestedScrollView profileComponentSvRoot;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemConfirmPasswordEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemNewPasswordEdit;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemOldPasswordEdit;

  @NonNull
  public final BbKitTextView profileComponentTvItemPasswordDescription;

  /**
   * This and the condition fields below it are separate views of the same validation type, one per
   * condition id; each is found under its own id in bind and stored independently.
   */
  @NonNull
  public final BbProfilePasswordValidationView profileComponentTvPaswordConditionLength;

  @NonNull
  public final BbProfilePasswordValidationView profileComponentTvPaswordConditionLowercase;

  @NonNull
  public final BbProfilePasswordValidationView profileComponentTvPaswordConditionMatchPassword;

  @NonNull
  public final BbProfilePasswordValidationView profileComponentTvPaswordConditionNumber;

  @NonNull
  public final BbProfilePasswordValidationView profileComponentTvPaswordConditionSpecialChar;

  @NonNull
  public final BbKitTextView profileComponentTvPaswordConditionTitle;

  @NonNull
  public final BbProfilePasswordValidationView profileComponentTvPaswordConditionUppercase;

  @NonNull
  public final View profileComponentVwItemPassword;

  /**
   * Aliases rootView: bind casts the same root to FrameLayout and passes it both as rootView and
   * as this field, so a change made through either one affects the same view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Stores the 22 arguments as given, with no lookup or null check; bind is the path that
   * guarantees they all come from one inflated tree.
   */
  public ProfileComponentChangePasswordBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull LinearLayout profileComponentClItemNewPasswordConditions,
      @NonNull FrameLayout profileComponentFlPasswordInfo,
      @NonNull ProfileComponentIncludeSaveButtonBinding profileComponentJobSave,
      @NonNull LinearLayoutCompat profileComponentLlPasswordSave,
      @NonNull LinearLayout profileComponentLnrPasswordExpired,
      @NonNull NestedScrollView profileComponentSvRoot,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemConfirmPasswordEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemNewPasswordEdit,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemOldPasswordEdit,
      @NonNull BbKitTextView profileComponentTvItemPasswordDescription,
      @NonNull BbProfilePasswordValidationView profileComponentTvPaswordConditionLength,
      @NonNull BbProfilePasswordValidationView profileComponentTvPaswordConditionLowercase,
      @NonNull BbProfilePasswordValidationView profileComponentTvPaswordConditionMatchPassword,
      @NonNull BbProfilePasswordValidationView profileComponentTvPaswordConditionNumber,
      @NonNull BbProfilePasswordValidationView profileComponentTvPaswordConditionSpecialChar,
      @NonNull BbKitTextView profileComponentTvPaswordConditionTitle,
      @NonNull BbProfilePasswordValidationView profileComponentTvPaswordConditionUppercase,
      @NonNull View profileComponentVwItemPassword, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentClItemNewPasswordConditions = profileComponentClItemNewPasswordConditions;
    this.profileComponentFlPasswordInfo = profileComponentFlPasswordInfo;
    this.profileComponentJobSave = profileComponentJobSave;
    this.profileComponentLlPasswordSave = profileComponentLlPasswordSave;
    this.profileComponentLnrPasswordExpired = profileComponentLnrPasswordExpired;
    this.profileComponentSvRoot = profileComponentSvRoot;
    this.profileComponentTvItemConfirmPasswordEdit = profileComponentTvItemConfirmPasswordEdit;
    this.profileComponentTvItemNewPasswordEdit = profileComponentTvItemNewPasswordEdit;
    this.profileComponentTvItemOldPasswordEdit = profileComponentTvItemOldPasswordEdit;
    this.profileComponentTvItemPasswordDescription = profileComponentTvItemPasswordDescription;
    this.profileComponentTvPaswordConditionLength = profileComponentTvPaswordConditionLength;
    this.profileComponentTvPaswordConditionLowercase = profileComponentTvPaswordConditionLowercase;
    this.profileComponentTvPaswordConditionMatchPassword = profileComponentTvPaswordConditionMatchPassword;
    this.profileComponentTvPaswordConditionNumber = profileComponentTvPaswordConditionNumber;
    this.profileComponentTvPaswordConditionSpecialChar = profileComponentTvPaswordConditionSpecialChar;
    this.profileComponentTvPaswordConditionTitle = profileComponentTvPaswordConditionTitle;
    this.profileComponentTvPaswordConditionUppercase = profileComponentTvPaswordConditionUppercase;
    this.profileComponentVwItemPassword = profileComponentVwItemPassword;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached and its
    // layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself; attachment happens only in the
    // addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_component_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required id is missing, the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ProfileComponentChangePasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. Each failed lookup breaks out of the labeled block with id
    // unchanged, so the message below always names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.guideline_end;
      // findChildViewById searches below rootView, so none of these ids may belong to the root
      // itself; it returns null when nothing matches.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.profile_component_cl_item_new_password_conditions;
      LinearLayout profileComponentClItemNewPasswordConditions = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentClItemNewPasswordConditions == null) {
        break missingId;
      }

      id = R.id.profile_component_fl_password_info;
      FrameLayout profileComponentFlPasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentFlPasswordInfo == null) {
        break missingId;
      }

      id = R.id.profile_component_job_save;
      // Only presence is checked here; the found view is handed to the nested binding's bind
      // immediately, before the later lookups run.
      View profileComponentJobSave = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentJobSave == null) {
        break missingId;
      }
      // Created before the later lookups, so it exists even when a later id such as
      // profile_component_ll_password_save is missing and the method then throws.
      ProfileComponentIncludeSaveButtonBinding binding_profileComponentJobSave = ProfileComponentIncludeSaveButtonBinding.bind(profileComponentJobSave);

      id = R.id.profile_component_ll_password_save;
      LinearLayoutCompat profileComponentLlPasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentLlPasswordSave == null) {
        break missingId;
      }

      id = R.id.profile_component_lnr_password_expired;
      LinearLayout profileComponentLnrPasswordExpired = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentLnrPasswordExpired == null) {
        break missingId;
      }

      id = R.id.profile_component_sv_root;
      NestedScrollView profileComponentSvRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentSvRoot == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_confirm_password_edit;
      BbProfileSectionTextItemView profileComponentTvItemConfirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemConfirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_new_password_edit;
      BbProfileSectionTextItemView profileComponentTvItemNewPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemNewPasswordEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_old_password_edit;
      BbProfileSectionTextItemView profileComponentTvItemOldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemOldPasswordEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_password_description;
      BbKitTextView profileComponentTvItemPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemPasswordDescription == null) {
        break missingId;
      }

      // The six validation condition lookups and the title lookup follow one another. For example,
      // if the length row is found but the lowercase row is not, id is left at
      // profile_component_tv_pasword_condition_lowercase and no later id is checked.
      id = R.id.profile_component_tv_pasword_condition_length;
      BbProfilePasswordValidationView profileComponentTvPaswordConditionLength = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvPaswordConditionLength == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_pasword_condition_lowercase;
      BbProfilePasswordValidationView profileComponentTvPaswordConditionLowercase = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvPaswordConditionLowercase == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_pasword_condition_match_password;
      BbProfilePasswordValidationView profileComponentTvPaswordConditionMatchPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvPaswordConditionMatchPassword == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_pasword_condition_number;
      BbProfilePasswordValidationView profileComponentTvPaswordConditionNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvPaswordConditionNumber == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_pasword_condition_special_char;
      BbProfilePasswordValidationView profileComponentTvPaswordConditionSpecialChar = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvPaswordConditionSpecialChar == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_pasword_condition_title;
      BbKitTextView profileComponentTvPaswordConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvPaswordConditionTitle == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_pasword_condition_uppercase;
      BbProfilePasswordValidationView profileComponentTvPaswordConditionUppercase = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvPaswordConditionUppercase == null) {
        break missingId;
      }

      id = R.id.profile_component_vw_item_password;
      View profileComponentVwItemPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentVwItemPassword == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout, otherwise ClassCastException is
      // thrown here. The cast rootView passed below is this same object, giving two fields one
      // view.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbouring parameters share a type, such as the six validation views and the three
      // section items, so swapping two of them would still compile but wire the wrong view to a
      // field.
      return new ProfileComponentChangePasswordBinding((FrameLayout) rootView, guidelineEnd,
          guidelineStart, profileComponentClItemNewPasswordConditions,
          profileComponentFlPasswordInfo, binding_profileComponentJobSave,
          profileComponentLlPasswordSave, profileComponentLnrPasswordExpired,
          profileComponentSvRoot, profileComponentTvItemConfirmPasswordEdit,
          profileComponentTvItemNewPasswordEdit, profileComponentTvItemOldPasswordEdit,
          profileComponentTvItemPasswordDescription, profileComponentTvPaswordConditionLength,
          profileComponentTvPaswordConditionLowercase, profileComponentTvPaswordConditionMatchPassword,
          profileComponentTvPaswordConditionNumber, profileComponentTvPaswordConditionSpecialChar,
          profileComponentTvPaswordConditionTitle, profileComponentTvPaswordConditionUppercase,
          profileComponentVwItemPassword, rootLayout);
    }
    // Runs only after a break. getResourceName resolves the numeric id to its full resource name
    // for the message, and itself throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
