/*
 * Binds the main profile screen, a FrameLayout root that contains four section layouts, each
 * wrapped in its own binding class. bind locates every section view among the root's descendants
 * by id, passes it to that section's bind, and stores the resulting nested bindings; the root
 * itself is stored twice, as rootView and as rootLayout. Either inflate overload ends in bind, so
 * the nested bindings are built whenever this one is. A missing section, or a failure inside a
 * nested bind, stops the whole binding with an exception.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;

public final class ProfileComponentFragmentMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the additional-information section; its bind requires the found view to be
   * a ConstraintLayout holding its header and sub-section children.
   */
  @NonNull
  public final ProfileComponentFragmentSectionAdditionalInformationBinding profileComponentMainSectionAdditionalInfo;

  @NonNull
  public final ProfileComponentFragmentSectionBasicInformationBinding profileComponentMainSectionBasicInfo;

  @NonNull
  public final ProfileComponentFragmentSectionContactInformationBinding profileComponentMainSectionContactInfo;

  @NonNull
  public final ProfileComponentFragmentSectionJobInformationBinding profileComponentMainSectionJobInfo;

  /**
   * Same object as rootView: the layout's root carries this id, so it is taken from the root
   * rather than looked up.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public ProfileComponentFragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileComponentFragmentSectionAdditionalInformationBinding profileComponentMainSectionAdditionalInfo,
      @NonNull ProfileComponentFragmentSectionBasicInformationBinding profileComponentMainSectionBasicInfo,
      @NonNull ProfileComponentFragmentSectionContactInformationBinding profileComponentMainSectionContactInfo,
      @NonNull ProfileComponentFragmentSectionJobInformationBinding profileComponentMainSectionJobInfo,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.profileComponentMainSectionAdditionalInfo = profileComponentMainSectionAdditionalInfo;
    this.profileComponentMainSectionBasicInfo = profileComponentMainSectionBasicInfo;
    this.profileComponentMainSectionContactInfo = profileComponentMainSectionContactInfo;
    this.profileComponentMainSectionJobInfo = profileComponentMainSectionJobInfo;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself; addView attaches it
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.profile_component_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      id = R.id.profile_component_main_section_additional_info;
      // Each section is found as a plain View and converted by its section's bind; the
      // additional-info bind throws its own NullPointerException when one of its children is
      // missing, so the error then names that child's id, not the section id held here.
      View profileComponentMainSectionAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainSectionAdditionalInfo == null) {
        break missingId;
      }
      ProfileComponentFragmentSectionAdditionalInformationBinding binding_profileComponentMainSectionAdditionalInfo = ProfileComponentFragmentSectionAdditionalInformationBinding.bind(profileComponentMainSectionAdditionalInfo);

      id = R.id.profile_component_main_section_basic_info;
      View profileComponentMainSectionBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainSectionBasicInfo == null) {
        break missingId;
      }
      ProfileComponentFragmentSectionBasicInformationBinding binding_profileComponentMainSectionBasicInfo = ProfileComponentFragmentSectionBasicInformationBinding.bind(profileComponentMainSectionBasicInfo);

      id = R.id.profile_component_main_section_contact_info;
      View profileComponentMainSectionContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainSectionContactInfo == null) {
        break missingId;
      }
      ProfileComponentFragmentSectionContactInformationBinding binding_profileComponentMainSectionContactInfo = ProfileComponentFragmentSectionContactInformationBinding.bind(profileComponentMainSectionContactInfo);

      id = R.id.profile_component_main_section_job_info;
      View profileComponentMainSectionJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainSectionJobInfo == null) {
        break missingId;
      }
      ProfileComponentFragmentSectionJobInformationBinding binding_profileComponentMainSectionJobInfo = ProfileComponentFragmentSectionJobInformationBinding.bind(profileComponentMainSectionJobInfo);

      // The root is used directly because findChildViewById only searches descendants, so looking
      // up the root's own id would return null.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ProfileComponentFragmentMainBinding((FrameLayout) rootView,
          binding_profileComponentMainSectionAdditionalInfo,
          binding_profileComponentMainSectionBasicInfo,
          binding_profileComponentMainSectionContactInfo,
          binding_profileComponentMainSectionJobInfo, rootLayout);
    }
    // Reached only via break, so id is the section id that was not found, e.g. the job section id
    // when the first three sections were bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
