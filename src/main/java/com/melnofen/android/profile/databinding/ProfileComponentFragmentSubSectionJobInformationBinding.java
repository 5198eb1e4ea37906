/*
 * Binds the job-information layout. inflate attaches that layout's views to a parent and then
 * calls bind on the parent. bind resolves five required views, two Guidelines and three section
 * text items, before building a holder of final references around them and the root. Any view not
 * found stops binding with an exception naming its resource, so a returned binding always has
 * every field set.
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

public final class ProfileComponentFragmentSubSectionJobInformationBinding implements ViewBinding {
  /**
   * The view passed to bind, which after inflate is the caller's parent rather than a new view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemCompany;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemDepartment;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemJobTitle;

  /**
   * Assigns the references unchecked; only bind ensures they are non-null.
   */
  public ProfileComponentFragmentSubSectionJobInformationBinding(@NonNull View rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull BbProfileSectionTextItemView profileComponentItemCompany,
      @NonNull BbProfileSectionTextItemView profileComponentItemDepartment,
      @NonNull BbProfileSectionTextItemView profileComponentItemJobTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentItemCompany = profileComponentItemCompany;
    this.profileComponentItemDepartment = profileComponentItemDepartment;
    this.profileComponentItemJobTitle = profileComponentItemJobTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionJobInformationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Needed because the layout is attached directly into parent, and parent then serves as the
    // binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, since a non-null root is given without an attach flag; the returned view
    // is ignored.
    inflater.inflate(R.layout.profile_component_fragment_sub_section_job_information, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionJobInformationBinding bind(
      @NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checked in declaration order; the first absent view ends the search, and its id is the one
      // reported.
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

      id = R.id.profile_component_item_company;
      // The lookup result is cast to BbProfileSectionTextItemView on assignment, so a differently
      // typed view with this id throws ClassCastException instead.
      BbProfileSectionTextItemView profileComponentItemCompany = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemCompany == null) {
        break missingId;
      }

      id = R.id.profile_component_item_department;
      BbProfileSectionTextItemView profileComponentItemDepartment = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemDepartment == null) {
        break missingId;
      }

      id = R.id.profile_component_item_job_title;
      BbProfileSectionTextItemView profileComponentItemJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemJobTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new ProfileComponentFragmentSubSectionJobInformationBinding(rootView, guidelineEnd,
          guidelineStart, profileComponentItemCompany, profileComponentItemDepartment,
          profileComponentItemJobTitle);
    }
    // If only the department view is absent, id is R.id.profile_component_item_department at this
    // point, and getResourceName turns it into its full package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
