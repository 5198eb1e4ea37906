/*
 * Binds the job information section layout: a root ConstraintLayout that holds a section header
 * and a job information sub-section view. The inflate methods build the tree and pass it to bind,
 * which finds both children by id and stores them with the root. rootView and
 * profileComponentClJobInfo are one object. If either child is missing, bind stops and throws a
 * NullPointerException naming that id.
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
import com.melnofen.android.profile.jobinformation.landing.BBProfileJobInformationSubSectionView;
import com.melnofen.android.profile.view.BbProfileSectionHeaderView;

/**
 * A view binding class for the layout R.layout.profile_component_fragment_section_job_information
 */
public final class ProfileComponentFragmentSectionJobInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  
  @NonNull
  public final ConstraintLayout profileComponentClJobInfo;
  
  @NonNull
  public final BbProfileSectionHeaderView profileComponentJobInfoSectionHeader;
  
  @NonNull
  public final BBProfileJobInformationSubSectionView profileComponentJobInformationSection;
  
  /**
   * Stores the views as given; bind is the only caller in this class.
   */
  public ProfileComponentFragmentSectionJobInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileComponentClJobInfo,
      @NonNull BbProfileSectionHeaderView profileComponentJobInfoSectionHeader,
      @NonNull BBProfileJobInformationSubSectionView profileComponentJobInformationSection) {
    this.rootView = rootView;
    this.profileComponentClJobInfo = profileComponentClJobInfo;
    this.profileComponentJobInfoSectionHeader = profileComponentJobInfoSectionHeader;
    this.profileComponentJobInformationSection = profileComponentJobInformationSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentSectionJobInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentSectionJobInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and the root is attached separately below, which keeps
    // one path for both flag values.
    View root = inflater.inflate(R.layout.profile_component_fragment_section_job_information, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentSectionJobInformationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which view failed.
    int id;
    // Any null lookup result jumps past the return to the exception code after this block.
    missingId: {
      // Casting the root first means a root of the wrong type fails with a ClassCastException
      // before the header is looked up.
      ConstraintLayout profileComponentClJobInfo = (ConstraintLayout) rootView;

      id = R.id.profile_component_job_info_section_header;
      BbProfileSectionHeaderView profileComponentJobInfoSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentJobInfoSectionHeader == null) {
        break missingId;
      }

      id = R.id.profile_component_job_information_section;
      BBProfileJobInformationSubSectionView profileComponentJobInformationSection = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentJobInformationSection == null) {
        break missingId;
      }

      // The root fills both the rootView and the section container parameters.
      return new ProfileComponentFragmentSectionJobInformationBinding((ConstraintLayout) rootView,
          profileComponentClJobInfo, profileComponentJobInfoSectionHeader,
          profileComponentJobInformationSection);
    }
    // Looks up the resource name of the failing id to put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
