/*
 * Wraps the inflated change-additional-name layout and exposes each of its required child views as
 * a final field. The static inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by resource id in a fixed order, then calls the constructor, which only
 * stores what it is given. The save area is exposed as a nested
 * ProfileComponentIncludeSaveButtonBinding built from the view found under its include id, so that
 * subtree is reached through its own binding. Once built, an instance keeps no other state.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.view.BbProfileSectionTextItemView;
import com.melnofen.mobile.android.bbkit.view.BBKitInfoTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentChangeAdditionalNameBinding implements ViewBinding {
  /**
   * The root passed to bind, typed as ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Holds a binding for the included save button subtree rather than a plain View; bind builds it
   * from the view found under profile_component_additional_info_save.
   */
  @NonNull
  public final ProfileComponentIncludeSaveButtonBinding profileComponentAdditionalInfoSave;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemTvAdditionalName;

  @NonNull
  public final ConstraintLayout profileComponentLlAdditionalNameOptions;

  @NonNull
  public final RecyclerView profileComponentRvAdditionalNameList;

  @NonNull
  public final BBKitInfoTextView profileComponentTvItemInfoAdditionalName;

  @NonNull
  public final BbKitTextView profileComponentTvSelectAdditionalName;

  @NonNull
  public final View profileComponentVwSelectAdditionalName;

  /**
   * Stores every reference exactly as passed, with no lookup or check, so a caller using this
   * directly must make sure all views come from one tree; bind does that by finding them all under
   * the same root.
   */
  public ProfileComponentChangeAdditionalNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ProfileComponentIncludeSaveButtonBinding profileComponentAdditionalInfoSave,
      @NonNull BbProfileSectionTextItemView profileComponentItemTvAdditionalName,
      @NonNull ConstraintLayout profileComponentLlAdditionalNameOptions,
      @NonNull RecyclerView profileComponentRvAdditionalNameList,
      @NonNull BBKitInfoTextView profileComponentTvItemInfoAdditionalName,
      @NonNull BbKitTextView profileComponentTvSelectAdditionalName,
      @NonNull View profileComponentVwSelectAdditionalName) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentAdditionalInfoSave = profileComponentAdditionalInfoSave;
    this.profileComponentItemTvAdditionalName = profileComponentItemTvAdditionalName;
    this.profileComponentLlAdditionalNameOptions = profileComponentLlAdditionalNameOptions;
    this.profileComponentRvAdditionalNameList = profileComponentRvAdditionalNameList;
    this.profileComponentTvItemInfoAdditionalName = profileComponentTvItemInfoAdditionalName;
    this.profileComponentTvSelectAdditionalName = profileComponentTvSelectAdditionalName;
    this.profileComponentVwSelectAdditionalName = profileComponentVwSelectAdditionalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentChangeAdditionalNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and attachToParent false, so the
    // returned root is detached and its layout params are not built for any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentChangeAdditionalNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachment is left to addView
    // below. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.profile_component_change_additional_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentChangeAdditionalNameBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, break leaves the labeled
    // block with id still set, so the error below names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.guideline_end;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when no view has the id.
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
      // Built before the remaining lookups, so this nested binding is created even when a later id
      // is missing and the method then throws.
      ProfileComponentIncludeSaveButtonBinding binding_profileComponentAdditionalInfoSave = ProfileComponentIncludeSaveButtonBinding.bind(profileComponentAdditionalInfoSave);

      id = R.id.profile_component_item_tv_additional_name;
      BbProfileSectionTextItemView profileComponentItemTvAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemTvAdditionalName == null) {
        break missingId;
      }

      id = R.id.profile_component_ll_additional_name_options;
      ConstraintLayout profileComponentLlAdditionalNameOptions = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentLlAdditionalNameOptions == null) {
        break missingId;
      }

      id = R.id.profile_component_rv_additional_name_list;
      RecyclerView profileComponentRvAdditionalNameList = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRvAdditionalNameList == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_info_additional_name;
      BBKitInfoTextView profileComponentTvItemInfoAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemInfoAdditionalName == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_select_additional_name;
      BbKitTextView profileComponentTvSelectAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvSelectAdditionalName == null) {
        break missingId;
      }

      id = R.id.profile_component_vw_select_additional_name;
      View profileComponentVwSelectAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentVwSelectAdditionalName == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout. Any other root type raises
      // ClassCastException here, after all nine children have been found.
      return new ProfileComponentChangeAdditionalNameBinding((ConstraintLayout) rootView,
          guidelineEnd, guidelineStart, binding_profileComponentAdditionalInfoSave,
          profileComponentItemTvAdditionalName, profileComponentLlAdditionalNameOptions,
          profileComponentRvAdditionalNameList, profileComponentTvItemInfoAdditionalName,
          profileComponentTvSelectAdditionalName, profileComponentVwSelectAdditionalName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name; for example, if guideline_end is found but guideline_start is not,
    // the message ends with the name of guideline_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
