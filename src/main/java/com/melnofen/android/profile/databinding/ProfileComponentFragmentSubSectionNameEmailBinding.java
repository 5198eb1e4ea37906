/*
 * Gives typed access to the name-and-email layout's views: a guideline pair, an email verification
 * info view with a button, and three section text items for email, first name and last name.
 * inflate attaches the layout to a parent and binds against that parent, while bind can also be
 * called on any already built view tree. bind resolves the six required views in a fixed order. It
 * either returns a holder of final references or throws, naming the first view it could not find.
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
import com.melnofen.mobile.android.bbkit.view.BBKitInfoViewWithButton;

public final class ProfileComponentFragmentSubSectionNameEmailBinding implements ViewBinding {
  /**
   * Root given to bind; equals the parent argument when created through inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Unlike the other items, a BBKitInfoViewWithButton, so the view under this id must be of that
   * type for bind's cast to succeed.
   */
  @NonNull
  public final BBKitInfoViewWithButton profileComponentInfoEmailVerification;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvEmail;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemFirstName;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemLastName;

  public ProfileComponentFragmentSubSectionNameEmailBinding(@NonNull View rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull BBKitInfoViewWithButton profileComponentInfoEmailVerification,
      @NonNull BbProfileSectionTextItemView profileComponentTvEmail,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemFirstName,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemLastName) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentInfoEmailVerification = profileComponentInfoEmailVerification;
    this.profileComponentTvEmail = profileComponentTvEmail;
    this.profileComponentTvItemFirstName = profileComponentTvItemFirstName;
    this.profileComponentTvItemLastName = profileComponentTvItemLastName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionNameEmailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required, since inflating attaches the layout into it and the same parent becomes
    // the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent without an attach flag attaches the new views to it; the return value is not
    // used.
    inflater.inflate(R.layout.profile_component_fragment_sub_section_name_email, parent);
    // Searching from parent can also pick up a matching id among views already under parent, not
    // only the freshly added ones.
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionNameEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The order of these checks decides which missing view is reported when more than one is
      // absent.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.profile_component_info_email_verification;
      // Assignment casts the found view; a different view type under this id fails with
      // ClassCastException, not the missing-view message.
      BBKitInfoViewWithButton profileComponentInfoEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentInfoEmailVerification == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_email;
      BbProfileSectionTextItemView profileComponentTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvEmail == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_first_name;
      BbProfileSectionTextItemView profileComponentTvItemFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemFirstName == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_last_name;
      BbProfileSectionTextItemView profileComponentTvItemLastName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemLastName == null) {
        break missingId;
      }

      // Only reached once all six views were found.
      return new ProfileComponentFragmentSubSectionNameEmailBinding(rootView, guidelineEnd,
          guidelineStart, profileComponentInfoEmailVerification, profileComponentTvEmail,
          profileComponentTvItemFirstName, profileComponentTvItemLastName);
    }
    // E.g. when the first-name view is missing, id equals
    // R.id.profile_component_tv_item_first_name here, and the message carries its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
