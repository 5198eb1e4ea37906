/*
 * Binds the additional information sub-section, whose views are inflated straight into a caller's
 * container rather than under a root of their own. inflate adds the layout's views to parent and
 * then binds parent itself, so getRoot returns that container, not a view created here. bind finds
 * two guidelines and eight text item views by id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find. Because rootView is the parent, the
 * binding shares that container with any other views the caller has put in it.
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

/**
 * A view binding class for the layout R.layout.profile_component_fragment_sub_section_additional_information
 */
public final class ProfileComponentFragmentSubSectionAdditionalInformationBinding implements ViewBinding {
  /**
   * The container the views were bound from; with inflate this is the parent passed in. It is
   * typed as View because bind accepts any view.
   */
  @NonNull
  public final View rootView;
  
  /**
   * Both guidelines are required, so a layout that lacks either id fails bind even though
   * guidelines only position other views.
   */
  @NonNull
  public final Guideline guidelineEnd;
  
  @NonNull
  public final Guideline guidelineStart;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemBirthDay;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemEducationLevel;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemGender;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemMiddleName;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemPrefix;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemStudentId;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemSuffix;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemWebsite;
  
  /**
   * Stores each view as given; every argument comes from a successful lookup in bind.
   */
  public ProfileComponentFragmentSubSectionAdditionalInformationBinding(@NonNull View rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull BbProfileSectionTextItemView profileComponentItemBirthDay,
      @NonNull BbProfileSectionTextItemView profileComponentItemEducationLevel,
      @NonNull BbProfileSectionTextItemView profileComponentItemGender,
      @NonNull BbProfileSectionTextItemView profileComponentItemMiddleName,
      @NonNull BbProfileSectionTextItemView profileComponentItemPrefix,
      @NonNull BbProfileSectionTextItemView profileComponentItemStudentId,
      @NonNull BbProfileSectionTextItemView profileComponentItemSuffix,
      @NonNull BbProfileSectionTextItemView profileComponentItemWebsite) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentItemBirthDay = profileComponentItemBirthDay;
    this.profileComponentItemEducationLevel = profileComponentItemEducationLevel;
    this.profileComponentItemGender = profileComponentItemGender;
    this.profileComponentItemMiddleName = profileComponentItemMiddleName;
    this.profileComponentItemPrefix = profileComponentItemPrefix;
    this.profileComponentItemStudentId = profileComponentItemStudentId;
    this.profileComponentItemSuffix = profileComponentItemSuffix;
    this.profileComponentItemWebsite = profileComponentItemWebsite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout's views must be added to a container, and that container
   * becomes the binding's root.
   */
  @NonNull
  public static ProfileComponentFragmentSubSectionAdditionalInformationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check runs despite @NonNull, because the annotation is not enforced at run
    // time; a null parent fails here with the message parent rather than deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so calling this twice on one
    // parent adds a second copy of them.
    inflater.inflate(R.layout.profile_component_fragment_sub_section_additional_information, parent);
    // Binds parent, not the view returned by inflate, so the lookups search the container the
    // views were added to.
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionAdditionalInformationBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so the error path can name it.
    int id;
    // Each lookup that returns null breaks to the code after this block; the return is reached
    // only if all ten views are found.
    missingId: {
      // Lookups start with the guidelines, so a layout missing guideline_end reports that id even
      // when later item views are missing too.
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

      id = R.id.profile_component_item_birth_day;
      BbProfileSectionTextItemView profileComponentItemBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemBirthDay == null) {
        break missingId;
      }

      id = R.id.profile_component_item_education_level;
      BbProfileSectionTextItemView profileComponentItemEducationLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemEducationLevel == null) {
        break missingId;
      }

      id = R.id.profile_component_item_gender;
      BbProfileSectionTextItemView profileComponentItemGender = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemGender == null) {
        break missingId;
      }

      id = R.id.profile_component_item_middle_name;
      BbProfileSectionTextItemView profileComponentItemMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemMiddleName == null) {
        break missingId;
      }

      id = R.id.profile_component_item_prefix;
      BbProfileSectionTextItemView profileComponentItemPrefix = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemPrefix == null) {
        break missingId;
      }

      id = R.id.profile_component_item_student_id;
      BbProfileSectionTextItemView profileComponentItemStudentId = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemStudentId == null) {
        break missingId;
      }

      id = R.id.profile_component_item_suffix;
      BbProfileSectionTextItemView profileComponentItemSuffix = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemSuffix == null) {
        break missingId;
      }

      id = R.id.profile_component_item_website;
      BbProfileSectionTextItemView profileComponentItemWebsite = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemWebsite == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so bind accepts a container of any type.
      return new ProfileComponentFragmentSubSectionAdditionalInformationBinding(rootView,
          guidelineEnd, guidelineStart, profileComponentItemBirthDay,
          profileComponentItemEducationLevel, profileComponentItemGender, profileComponentItemMiddleName,
          profileComponentItemPrefix, profileComponentItemStudentId, profileComponentItemSuffix,
          profileComponentItemWebsite);
    }
    // Converts the last attempted id to its resource name, in the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
