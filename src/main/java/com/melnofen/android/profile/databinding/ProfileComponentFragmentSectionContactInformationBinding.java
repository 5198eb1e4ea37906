/*
 * Binds the contact information section layout: a root ConstraintLayout that holds a section
 * header and a contact information sub-section view. The inflate methods create the tree and pass
 * it to bind. bind checks that both children exist and wraps them together with the root, so
 * rootView and profileComponentClContactInfo refer to the same view. If a child is not found, bind
 * throws a NullPointerException that names its id.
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
import com.melnofen.android.profile.contactinformation.landing.BBProfileContactInformationSubSectionView;
import com.melnofen.android.profile.view.BbProfileSectionHeaderView;

/**
 * A view binding class for the layout R.layout.profile_component_fragment_section_contact_information
 */
public final class ProfileComponentFragmentSectionContactInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final ConstraintLayout profileComponentClContactInfo;
  
  @NonNull
  public final BbProfileSectionHeaderView profileComponentContactInfoSectionHeader;
  
  @NonNull
  public final BBProfileContactInformationSubSectionView profileComponentContactInformationSection;
  
  /**
   * Assigns the views unchanged; bind supplies them only after every lookup has succeeded.
   */
  public ProfileComponentFragmentSectionContactInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileComponentClContactInfo,
      @NonNull BbProfileSectionHeaderView profileComponentContactInfoSectionHeader,
      @NonNull BBProfileContactInformationSubSectionView profileComponentContactInformationSection) {
    this.rootView = rootView;
    this.profileComponentClContactInfo = profileComponentClContactInfo;
    this.profileComponentContactInfoSectionHeader = profileComponentContactInfoSectionHeader;
    this.profileComponentContactInformationSection = profileComponentContactInformationSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentSectionContactInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentSectionContactInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflate call passes false and the root is added afterward, parent can still
    // supply layout params when attachToParent is false.
    View root = inflater.inflate(R.layout.profile_component_fragment_section_contact_information, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentSectionContactInformationBinding bind(
      @NonNull View rootView) {
    // Keeps the id of the last attempted lookup for the error message.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any id is checked.
      ConstraintLayout profileComponentClContactInfo = (ConstraintLayout) rootView;

      id = R.id.profile_component_contact_info_section_header;
      BbProfileSectionHeaderView profileComponentContactInfoSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentContactInfoSectionHeader == null) {
        break missingId;
      }

      id = R.id.profile_component_contact_information_section;
      BBProfileContactInformationSubSectionView profileComponentContactInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentContactInformationSection == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ProfileComponentFragmentSectionContactInformationBinding((ConstraintLayout) rootView,
          profileComponentClContactInfo, profileComponentContactInfoSectionHeader,
          profileComponentContactInformationSection);
    }
    // Reports the missing view by its resource name, in the form package:id/entry, instead of the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
