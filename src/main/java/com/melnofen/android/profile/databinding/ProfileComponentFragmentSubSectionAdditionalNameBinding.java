/*
 * Binds the additional name sub-section, whose views are inflated directly into a parent container
 * that then serves as the binding's root. inflate attaches the layout to parent and calls bind on
 * parent. bind finds two guidelines, a card, a text item view and a text view by id, in that
 * order. It returns a binding only when all five are present and otherwise throws a
 * NullPointerException with the first missing id's resource name.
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
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the layout R.layout.profile_component_fragment_sub_section_additional_name
 */
public final class ProfileComponentFragmentSubSectionAdditionalNameBinding implements ViewBinding {
  /**
   * The container passed to bind; through inflate it is the caller's parent, not a view this class
   * created.
   */
  @NonNull
  public final View rootView;
  
  @NonNull
  public final Guideline guidelineEnd;
  
  @NonNull
  public final Guideline guidelineStart;
  
  /**
   * The card is bound together with the views it contains, so callers can reach both the card and
   * its contents.
   */
  @NonNull
  public final MaterialCardView profileComponentAdditionalNameSectionCard;
  
  @NonNull
  public final BbProfileSectionTextItemView profileComponentItemAdditionalName;
  
  @NonNull
  public final BbKitTextView profileComponentTvDisplayFirstName;
  
  /**
   * Keeps the given references unchanged; bind calls this only after all five lookups succeed.
   */
  public ProfileComponentFragmentSubSectionAdditionalNameBinding(@NonNull View rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialCardView profileComponentAdditionalNameSectionCard,
      @NonNull BbProfileSectionTextItemView profileComponentItemAdditionalName,
      @NonNull BbKitTextView profileComponentTvDisplayFirstName) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentAdditionalNameSectionCard = profileComponentAdditionalNameSectionCard;
    this.profileComponentItemAdditionalName = profileComponentItemAdditionalName;
    this.profileComponentTvDisplayFirstName = profileComponentTvDisplayFirstName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a non-null parent because the layout has no standalone root returned to the caller; the
   * parent is the root.
   */
  @NonNull
  public static ProfileComponentFragmentSubSectionAdditionalNameBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards at run time, since @NonNull alone does not stop a null argument; the exception
    // message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; repeated calls on one parent add them again.
    inflater.inflate(R.layout.profile_component_fragment_sub_section_additional_name, parent);
    // Binds the container itself, so getRoot on the result returns parent.
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionAdditionalNameBinding bind(
      @NonNull View rootView) {
    // Remembers which id is being looked up so a failure can name it.
    int id;
    // A null from any lookup breaks out here, skipping the constructor call, and goes to the error
    // code below.
    missingId: {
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

      id = R.id.profile_component_additional_name_section_card;
      MaterialCardView profileComponentAdditionalNameSectionCard = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentAdditionalNameSectionCard == null) {
        break missingId;
      }

      id = R.id.profile_component_item_additional_name;
      BbProfileSectionTextItemView profileComponentItemAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentItemAdditionalName == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_display_first_name;
      BbKitTextView profileComponentTvDisplayFirstName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvDisplayFirstName == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any container type works.
      return new ProfileComponentFragmentSubSectionAdditionalNameBinding(rootView, guidelineEnd,
          guidelineStart, profileComponentAdditionalNameSectionCard, profileComponentItemAdditionalName,
          profileComponentTvDisplayFirstName);
    }
    // Builds the message from the failing id's resource name, in the form package:id/entry, not
    // its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
