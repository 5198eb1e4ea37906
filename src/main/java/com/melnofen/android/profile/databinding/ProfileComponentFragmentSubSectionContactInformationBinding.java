/*
 * Holds direct references to the views of the contact-information layout, so callers can reach
 * them without repeated id lookups. inflate adds the layout's views to a given parent and then
 * calls bind on that parent. bind looks up each of ten required views below a root and passes
 * them, with the root, to the constructor. The resulting object keeps no state beyond these final
 * references. A missing view stops binding with an exception that names its resource.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.view.BbProfileSectionTextItemView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentFragmentSubSectionContactInformationBinding implements ViewBinding {
  /**
   * Whatever view was handed to bind; after inflate this is the parent ViewGroup itself, not a
   * newly created view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemFax;

  /**
   * Typed as a plain BbKitTextView, unlike the fax, mobile and mailing-address items, so the view
   * under this id must be that type or a subclass for bind to succeed.
   */
  @NonNull
  public final BbKitTextView profileComponentItemHomePhone;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemMailingAddress;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemMobilePhone;

  /**
   * Like the home phone entry, a BbKitTextView rather than a section item view.
   */
  @NonNull
  public final BbKitTextView profileComponentItemWorkPhone;

  @NonNull
  public final BbKitTextView profileComponentTvItemLabelTextHome;

  @NonNull
  public final BbKitTextView profileComponentTvItemLabelTextWork;

  @NonNull
  public final View profileComponentViewDividerHome;

  public ProfileComponentFragmentSubSectionContactInformationBinding(@NonNull View rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull BbProfileSectionTextItemView profileComponentItemFax,
      @NonNull BbKitTextView profileComponentItemHomePhone,
      @NonNull BbProfileSectionTextItemView profileComponentItemMailingAddress,
      @NonNull BbProfileSectionTextItemView profileComponentItemMobilePhone,
      @NonNull BbKitTextView profileComponentItemWorkPhone,
      @NonNull BbKitTextView profileComponentTvItemLabelTextHome,
      @NonNull BbKitTextView profileComponentTvItemLabelTextWork,
      @NonNull View profileComponentViewDividerHome) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentItemFax = profileComponentItemFax;
    this.profileComponentItemHomePhone = profileComponentItemHomePhone;
    this.profileComponentItemMailingAddress = profileComponentItemMailingAddress;
    this.profileComponentItemMobilePhone = profileComponentItemMobilePhone;
    this.profileComponentItemWorkPhone = profileComponentItemWorkPhone;
    this.profileComponentTvItemLabelTextHome = profileComponentTvItemLabelTextHome;
    this.profileComponentTvItemLabelTextWork = profileComponentTvItemLabelTextWork;
    this.profileComponentViewDividerHome = profileComponentViewDividerHome;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root, which after inflate is the caller's own parent rather than a
    // separate view.
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionContactInformationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast on a null parent, because the views are attached straight into it and then bound
    // against it, leaving no detached root to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so its return value is not needed here.
    inflater.inflate(R.layout.profile_component_fragment_sub_section_contact_information, parent);
    // Binding against parent means a lookup may match any view already under parent, not only the
    // ones just added.
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionContactInformationBinding bind(
      @NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one
      // reached is reported.
      id = R.id.guideline_end;
      // The found view is cast to the declared local type on assignment; a view of another type
      // under this id raises ClassCastException rather than the missing-view error.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.profile_component_item_fax;
      BbProfileSectionTextItemView profileComponentItemFax = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemFax == null) {
        break missingId;
      }

      id = R.id.profile_component_item_home_phone;
      BbKitTextView profileComponentItemHomePhone = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemHomePhone == null) {
        break missingId;
      }

      id = R.id.profile_component_item_mailing_address;
      BbProfileSectionTextItemView profileComponentItemMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemMailingAddress == null) {
        break missingId;
      }

      id = R.id.profile_component_item_mobile_phone;
      BbProfileSectionTextItemView profileComponentItemMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemMobilePhone == null) {
        break missingId;
      }

      id = R.id.profile_component_item_work_phone;
      BbKitTextView profileComponentItemWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemWorkPhone == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_label_text_home;
      BbKitTextView profileComponentTvItemLabelTextHome = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemLabelTextHome == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_label_text_work;
      BbKitTextView profileComponentTvItemLabelTextWork = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemLabelTextWork == null) {
        break missingId;
      }

      id = R.id.profile_component_view_divider_home;
      View profileComponentViewDividerHome = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentViewDividerHome == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ProfileComponentFragmentSubSectionContactInformationBinding(rootView, guidelineEnd,
          guidelineStart, profileComponentItemFax, profileComponentItemHomePhone,
          profileComponentItemMailingAddress, profileComponentItemMobilePhone,
          profileComponentItemWorkPhone, profileComponentTvItemLabelTextHome,
          profileComponentTvItemLabelTextWork, profileComponentViewDividerHome);
    }
    // For example, if guideline_end is found but guideline_start is not, id still holds
    // R.id.guideline_start here and the message names that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
