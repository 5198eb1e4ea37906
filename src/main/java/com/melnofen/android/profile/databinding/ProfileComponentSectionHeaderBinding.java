/*
 * Binds a section header made of a close icon, an edit icon and a title, inflated directly into a
 * parent the caller supplies. inflate adds the header's views to that parent and hands the parent
 * to bind, so getRoot returns the parent. bind resolves the close icon, the edit icon and the
 * title in that order. The first view that cannot be found stops the lookup, and its resource name
 * goes into the thrown exception.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView profileComponentIvSectionHeaderClose;

  @NonNull
  public final ImageView profileComponentIvSectionHeaderEdit;

  @NonNull
  public final BbKitTextView profileComponentTvSectionHeaderTitle;

  public ProfileComponentSectionHeaderBinding(@NonNull View rootView,
      @NonNull ImageView profileComponentIvSectionHeaderClose,
      @NonNull ImageView profileComponentIvSectionHeaderEdit,
      @NonNull BbKitTextView profileComponentTvSectionHeaderTitle) {
    this.rootView = rootView;
    this.profileComponentIvSectionHeaderClose = profileComponentIvSectionHeaderClose;
    this.profileComponentIvSectionHeaderEdit = profileComponentIvSectionHeaderEdit;
    this.profileComponentTvSectionHeaderTitle = profileComponentTvSectionHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime; a null parent would
    // otherwise reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent because a non-null root is given to this overload; the returned
    // view is not needed since bind works from parent.
    inflater.inflate(R.layout.profile_component_section_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor; with the edit icon missing, for example, id is left at
    // that icon's id and the title is never looked up.
    missingId: {
      id = R.id.profile_component_iv_section_header_close;
      ImageView profileComponentIvSectionHeaderClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvSectionHeaderClose == null) {
        break missingId;
      }

      id = R.id.profile_component_iv_section_header_edit;
      ImageView profileComponentIvSectionHeaderEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvSectionHeaderEdit == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_section_header_title;
      BbKitTextView profileComponentTvSectionHeaderTitle = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvSectionHeaderTitle == null) {
        break missingId;
      }

      // All three views were found by this point, and the parent is kept unchanged as the root.
      return new ProfileComponentSectionHeaderBinding(rootView, profileComponentIvSectionHeaderClose,
          profileComponentIvSectionHeaderEdit, profileComponentTvSectionHeaderTitle);
    }
    // Converts the numeric id into its resource name so the exception identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
