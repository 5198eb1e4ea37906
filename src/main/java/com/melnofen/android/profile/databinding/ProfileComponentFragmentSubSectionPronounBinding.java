/*
 * Binds the pronoun layout: two guidelines, a MaterialCardView and a section text item for the
 * pronoun, all required. inflate attaches the layout's views to a parent and then binds that same
 * parent, so getRoot returns the caller's parent. bind looks up the four views in a fixed order.
 * It returns a holder of final references, or throws with the resource name of the first one
 * missing.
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
import com.google.android.material.card.MaterialCardView;

public final class ProfileComponentFragmentSubSectionPronounBinding implements ViewBinding {
  /**
   * The root passed to bind; after inflate it is the parent argument.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialCardView profileComponentPronounCard;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemPronoun;

  public ProfileComponentFragmentSubSectionPronounBinding(@NonNull View rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialCardView profileComponentPronounCard,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemPronoun) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentPronounCard = profileComponentPronounCard;
    this.profileComponentTvItemPronoun = profileComponentTvItemPronoun;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionPronounBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent cannot be null, because it both receives the inflated views and serves as the root
    // searched by bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root and no attach flag, the inflater attaches the views to parent; its
    // return value is dropped.
    inflater.inflate(R.layout.profile_component_fragment_sub_section_pronoun, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionPronounBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The first missing view in this sequence is the one reported.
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

      id = R.id.profile_component_pronoun_card;
      // The found view is cast to MaterialCardView on assignment, so a view of another type here
      // throws ClassCastException instead of the missing-view error.
      MaterialCardView profileComponentPronounCard = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentPronounCard == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_pronoun;
      BbProfileSectionTextItemView profileComponentTvItemPronoun = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemPronoun == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded.
      return new ProfileComponentFragmentSubSectionPronounBinding(rootView, guidelineEnd,
          guidelineStart, profileComponentPronounCard, profileComponentTvItemPronoun);
    }
    // Example: with the card absent, id is R.id.profile_component_pronoun_card here, and
    // getResourceName yields its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
