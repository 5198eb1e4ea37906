/*
 * Holds the password layout's root plus two guidelines and a single section text item for the
 * password. inflate attaches the layout into a parent and binds that parent. bind finds the three
 * required views in order and throws, naming the resource, at the first one absent.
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

public final class ProfileComponentFragmentSubSectionPasswordBinding implements ViewBinding {
  /**
   * After inflate, this is the parent passed in, not a new view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemPassword;

  /**
   * Stores references without null checks; bind is what guarantees they exist.
   */
  public ProfileComponentFragmentSubSectionPasswordBinding(@NonNull View rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemPassword) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentTvItemPassword = profileComponentTvItemPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the views go straight into parent, and parent is then the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root with no attach flag means the views are attached to parent.
    inflater.inflate(R.layout.profile_component_fragment_sub_section_password, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // If both guidelines are missing, this one is reported because it is checked first.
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

      id = R.id.profile_component_tv_item_password;
      // Cast on assignment; a view of another type under this id throws ClassCastException.
      BbProfileSectionTextItemView profileComponentTvItemPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemPassword == null) {
        break missingId;
      }

      return new ProfileComponentFragmentSubSectionPasswordBinding(rootView, guidelineEnd,
          guidelineStart, profileComponentTvItemPassword);
    }
    // For instance, with only the password item missing, id is
    // R.id.profile_component_tv_item_password, and the message names it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
