/*
 * Binds the additional-information section: a ConstraintLayout root holding a section header view
 * and an additional-information sub-section view. bind finds both children among the root's
 * descendants, then stores the root twice, as rootView and as profileComponentClAdditionalInfo,
 * since the root carries that id. The main fragment binding calls bind on its included section
 * view, so that view must be a ConstraintLayout with both children or the main binding fails too.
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
import com.melnofen.android.profile.view.BBProfileAdditionalInformationSubSectionView;
import com.melnofen.android.profile.view.BbProfileSectionHeaderView;

public final class ProfileComponentFragmentSectionAdditionalInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BbProfileSectionHeaderView profileComponentAdditionalInfoSectionHeader;

  @NonNull
  public final BBProfileAdditionalInformationSubSectionView profileComponentAdditionalInformationSection;

  /**
   * Alias of rootView, never looked up separately.
   */
  @NonNull
  public final ConstraintLayout profileComponentClAdditionalInfo;

  public ProfileComponentFragmentSectionAdditionalInformationBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull BbProfileSectionHeaderView profileComponentAdditionalInfoSectionHeader,
      @NonNull BBProfileAdditionalInformationSubSectionView profileComponentAdditionalInformationSection,
      @NonNull ConstraintLayout profileComponentClAdditionalInfo) {
    this.rootView = rootView;
    this.profileComponentAdditionalInfoSectionHeader = profileComponentAdditionalInfoSectionHeader;
    this.profileComponentAdditionalInformationSection = profileComponentAdditionalInformationSection;
    this.profileComponentClAdditionalInfo = profileComponentClAdditionalInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentSectionAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentSectionAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the ConstraintLayout root is what bind receives; addView then
    // attaches it when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.profile_component_fragment_section_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentSectionAdditionalInformationBinding bind(
      @NonNull View rootView) {
    // On a missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      // Header is looked up first, so if both children are absent the message names the header id.
      id = R.id.profile_component_additional_info_section_header;
      BbProfileSectionHeaderView profileComponentAdditionalInfoSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentAdditionalInfoSectionHeader == null) {
        break missingId;
      }

      id = R.id.profile_component_additional_information_section;
      BBProfileAdditionalInformationSubSectionView profileComponentAdditionalInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentAdditionalInformationSection == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, the same cast applied for
      // rootView below.
      ConstraintLayout profileComponentClAdditionalInfo = (ConstraintLayout) rootView;

      return new ProfileComponentFragmentSectionAdditionalInformationBinding((ConstraintLayout) rootView,
          profileComponentAdditionalInfoSectionHeader,
          profileComponentAdditionalInformationSection, profileComponentClAdditionalInfo);
    }
    // id is the child that was missing, e.g. the sub-section id when only the header was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
