/*
 * Binds the main profile layout: a LinearLayout root containing a header with avatar, name and
 * school text, two item containers, a frame container, a divider included from another layout, and
 * two ViewStubs for the phone and table change-avatar layouts. bind looks up each child by id in a
 * fixed order and builds the holder, wrapping the divider in its own binding; either inflate
 * overload calls bind on the new root. The stubs are captured as stubs, so the holder keeps those
 * references even after a stub is inflated and removed from the hierarchy. Any missing child
 * aborts with an exception naming its id.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentFragmentMainLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ViewStub inflates its layout only when inflate or setVisibility is called on it; it then
   * removes itself from its parent, so this field points to a detached stub afterwards.
   */
  @NonNull
  public final ViewStub profileComponentChangeAvatarLayoutViewstubPhone;

  /**
   * Same lifecycle as the phone stub; the two are held independently.
   */
  @NonNull
  public final ViewStub profileComponentChangeAvatarLayoutViewstubTable;

  /**
   * Nested binding for the included divider; its bind accepts any View type, so no cast is applied
   * to the divider.
   */
  @NonNull
  public final ProfileComponentFragmentMainLayoutHeaderDividerBinding profileComponentFragmentMainLayoutBasicInformationBottomDivider;

  @NonNull
  public final BbKitAvatarView profileComponentMainLayoutAvatar;

  @NonNull
  public final LinearLayout profileComponentMainLayoutBasicInformationItemContainer;

  @NonNull
  public final LinearLayout profileComponentMainLayoutContactInformationItemContainer;

  @NonNull
  public final FrameLayout profileComponentMainLayoutContainer;

  @NonNull
  public final RelativeLayout profileComponentMainLayoutHeaderLayoutContainer;

  @NonNull
  public final BbKitTextView profileComponentMainLayoutName;

  @NonNull
  public final BbKitTextView profileComponentMainLayoutSchoolName;

  /**
   * Fields are assigned once here; bind passes only views it has already checked for null.
   */
  public ProfileComponentFragmentMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub profileComponentChangeAvatarLayoutViewstubPhone,
      @NonNull ViewStub profileComponentChangeAvatarLayoutViewstubTable,
      @NonNull ProfileComponentFragmentMainLayoutHeaderDividerBinding profileComponentFragmentMainLayoutBasicInformationBottomDivider,
      @NonNull BbKitAvatarView profileComponentMainLayoutAvatar,
      @NonNull LinearLayout profileComponentMainLayoutBasicInformationItemContainer,
      @NonNull LinearLayout profileComponentMainLayoutContactInformationItemContainer,
      @NonNull FrameLayout profileComponentMainLayoutContainer,
      @NonNull RelativeLayout profileComponentMainLayoutHeaderLayoutContainer,
      @NonNull BbKitTextView profileComponentMainLayoutName,
      @NonNull BbKitTextView profileComponentMainLayoutSchoolName) {
    this.rootView = rootView;
    this.profileComponentChangeAvatarLayoutViewstubPhone = profileComponentChangeAvatarLayoutViewstubPhone;
    this.profileComponentChangeAvatarLayoutViewstubTable = profileComponentChangeAvatarLayoutViewstubTable;
    this.profileComponentFragmentMainLayoutBasicInformationBottomDivider = profileComponentFragmentMainLayoutBasicInformationBottomDivider;
    this.profileComponentMainLayoutAvatar = profileComponentMainLayoutAvatar;
    this.profileComponentMainLayoutBasicInformationItemContainer = profileComponentMainLayoutBasicInformationItemContainer;
    this.profileComponentMainLayoutContactInformationItemContainer = profileComponentMainLayoutContactInformationItemContainer;
    this.profileComponentMainLayoutContainer = profileComponentMainLayoutContainer;
    this.profileComponentMainLayoutHeaderLayoutContainer = profileComponentMainLayoutHeaderLayoutContainer;
    this.profileComponentMainLayoutName = profileComponentMainLayoutName;
    this.profileComponentMainLayoutSchoolName = profileComponentMainLayoutSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmentMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but does not attach, so the LinearLayout root, not parent,
    // comes back and goes to bind.
    View root = inflater.inflate(R.layout.profile_component_fragment_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmentMainLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id and reports it.
    int id;
    missingId: {
      // The stubs must be present when bind runs: an inflated stub is removed from the hierarchy,
      // so this lookup would then return null and bind would throw.
      id = R.id.profile_component_change_avatar_layout_viewstub_phone;
      ViewStub profileComponentChangeAvatarLayoutViewstubPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentChangeAvatarLayoutViewstubPhone == null) {
        break missingId;
      }

      id = R.id.profile_component_change_avatar_layout_viewstub_table;
      ViewStub profileComponentChangeAvatarLayoutViewstubTable = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentChangeAvatarLayoutViewstubTable == null) {
        break missingId;
      }

      id = R.id.profile_component_fragment_main_layout_basic_information_bottom_divider;
      // Found as a plain View and handed to the divider binding, whose bind wraps it without any
      // id lookup of its own.
      View profileComponentFragmentMainLayoutBasicInformationBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentFragmentMainLayoutBasicInformationBottomDivider == null) {
        break missingId;
      }
      ProfileComponentFragmentMainLayoutHeaderDividerBinding binding_profileComponentFragmentMainLayoutBasicInformationBottomDivider = ProfileComponentFragmentMainLayoutHeaderDividerBinding.bind(profileComponentFragmentMainLayoutBasicInformationBottomDivider);

      id = R.id.profile_component_main_layout_avatar;
      // The typed local performs an unchecked cast from findChildViewById's generic result, so a
      // view of another class under this id throws ClassCastException here rather than yielding
      // null.
      BbKitAvatarView profileComponentMainLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.profile_component_main_layout_basic_information_item_container;
      LinearLayout profileComponentMainLayoutBasicInformationItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutBasicInformationItemContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_main_layout_contact_information_item_container;
      LinearLayout profileComponentMainLayoutContactInformationItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutContactInformationItemContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_main_layout_container;
      FrameLayout profileComponentMainLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_main_layout_header_layout_container;
      RelativeLayout profileComponentMainLayoutHeaderLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutHeaderLayoutContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_main_layout_name;
      BbKitTextView profileComponentMainLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutName == null) {
        break missingId;
      }

      id = R.id.profile_component_main_layout_school_name;
      BbKitTextView profileComponentMainLayoutSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutSchoolName == null) {
        break missingId;
      }

      // Ten children are bound in total; the rootView cast requires the inflated root to be a
      // LinearLayout.
      return new ProfileComponentFragmentMainLayoutBinding((LinearLayout) rootView,
          profileComponentChangeAvatarLayoutViewstubPhone,
          profileComponentChangeAvatarLayoutViewstubTable,
          binding_profileComponentFragmentMainLayoutBasicInformationBottomDivider,
          profileComponentMainLayoutAvatar,
          profileComponentMainLayoutBasicInformationItemContainer,
          profileComponentMainLayoutContactInformationItemContainer,
          profileComponentMainLayoutContainer,
          profileComponentMainLayoutHeaderLayoutContainer, profileComponentMainLayoutName,
          profileComponentMainLayoutSchoolName);
    }
    // Example: if every earlier lookup succeeds but the school name view is absent, id holds
    // R.id.profile_component_main_layout_school_name and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
