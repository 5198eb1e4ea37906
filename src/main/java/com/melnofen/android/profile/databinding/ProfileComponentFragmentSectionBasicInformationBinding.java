/*
 * Holds typed references to the views of the basic information section layout, so callers need no
 * view lookups or casts of their own. A caller gets an instance from either inflate method, which
 * builds the view tree and passes it to bind, or calls bind directly on a tree that is already
 * inflated. bind looks up six required children by resource id and returns a binding only when it
 * finds all of them. Otherwise it throws a NullPointerException that names the first missing id.
 * The binding has no state beyond its final view references, which stay valid only as long as that
 * view tree exists.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.basicinformation.landing.BBProfileNameEmailSubSectionView;
import com.melnofen.android.profile.password.landing.BBProfilePasswordSubSectionView;
import com.melnofen.android.profile.pronoun.landing.BBProfilePronounSubSectionView;
import com.melnofen.android.profile.pronunciation.landing.BBProfilePronounciationSubSectionView;
import com.melnofen.android.profile.view.BBProfileAdditionalNameSectionView;
import com.melnofen.android.profile.view.BbProfileSectionHeaderView;

/**
 * A view binding class for the layout R.layout.profile_component_fragment_section_basic_information
 */
public final class ProfileComponentFragmentSectionBasicInformationBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final BBProfileAdditionalNameSectionView profileComponentAdditionalName;
  
  @NonNull
  public final BbProfileSectionHeaderView profileComponentBasicInfoSectionHeader;
  
  /**
   * This is the same object as rootView, because bind fills both from one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout profileComponentClBasicInfo;
  
  @NonNull
  public final BBProfilePasswordSubSectionView profileComponentPassword;
  
  @NonNull
  public final BBProfilePronounSubSectionView profileComponentPronoun;
  
  @NonNull
  public final BBProfilePronounciationSubSectionView profileComponentPronunciation;
  
  @NonNull
  public final BBProfileNameEmailSubSectionView profileComponentSectionNameEmail;
  
  /**
   * Stores the given views unchanged; bind is the usual caller and passes only views it has found.
   */
  public ProfileComponentFragmentSectionBasicInformationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BBProfileAdditionalNameSectionView profileComponentAdditionalName,
      @NonNull BbProfileSectionHeaderView profileComponentBasicInfoSectionHeader,
      @NonNull ConstraintLayout profileComponentClBasicInfo,
      @NonNull BBProfilePasswordSubSectionView profileComponentPassword,
      @NonNull BBProfilePronounSubSectionView profileComponentPronoun,
      @NonNull BBProfilePronounciationSubSectionView profileComponentPronunciation,
      @NonNull BBProfileNameEmailSubSectionView profileComponentSectionNameEmail) {
    this.rootView = rootView;
    this.profileComponentAdditionalName = profileComponentAdditionalName;
    this.profileComponentBasicInfoSectionHeader = profileComponentBasicInfoSectionHeader;
    this.profileComponentClBasicInfo = profileComponentClBasicInfo;
    this.profileComponentPassword = profileComponentPassword;
    this.profileComponentPronoun = profileComponentPronoun;
    this.profileComponentPronunciation = profileComponentPronunciation;
    this.profileComponentSectionNameEmail = profileComponentSectionNameEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with no parent and no attach, so the root gets no layout
   * params from a container and the caller must add it somewhere.
   */
  @NonNull
  public static ProfileComponentFragmentSectionBasicInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentSectionBasicInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and the root is added by hand below, so parent only
    // supplies layout params when attachToParent is false; bind then runs on the same root in both
    // cases.
    View root = inflater.inflate(R.layout.profile_component_fragment_section_basic_information, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentSectionBasicInformationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A missing view breaks out of this labeled block to the error path below, and the return is
    // reached only if every lookup succeeds. Lookups run in the order shown, so when two ids are
    // missing the earlier one in this order is reported.
    missingId: {
      id = R.id.profile_component_additional_name;
      BBProfileAdditionalNameSectionView profileComponentAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentAdditionalName == null) {
        break missingId;
      }

      id = R.id.profile_component_basic_info_section_header;
      BbProfileSectionHeaderView profileComponentBasicInfoSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentBasicInfoSectionHeader == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast here, so a root of another type fails with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout profileComponentClBasicInfo = (ConstraintLayout) rootView;

      id = R.id.profile_component_password;
      BBProfilePasswordSubSectionView profileComponentPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentPassword == null) {
        break missingId;
      }

      id = R.id.profile_component_pronoun;
      BBProfilePronounSubSectionView profileComponentPronoun = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentPronoun == null) {
        break missingId;
      }

      id = R.id.profile_component_pronunciation;
      BBProfilePronounciationSubSectionView profileComponentPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentPronunciation == null) {
        break missingId;
      }

      id = R.id.profile_component_section_name_email;
      BBProfileNameEmailSubSectionView profileComponentSectionNameEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentSectionNameEmail == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as the section container.
      return new ProfileComponentFragmentSectionBasicInformationBinding((ConstraintLayout) rootView,
          profileComponentAdditionalName, profileComponentBasicInfoSectionHeader,
          profileComponentClBasicInfo, profileComponentPassword, profileComponentPronoun,
          profileComponentPronunciation, profileComponentSectionNameEmail);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
