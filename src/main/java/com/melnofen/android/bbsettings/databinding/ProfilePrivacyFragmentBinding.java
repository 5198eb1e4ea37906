/*
 * Wraps an inflated privacy-settings tree whose root is a FrameLayout, exposing its three selector
 * rows, the info text and four dividers as final fields. Both inflate methods end in bind, and
 * callers holding an already inflated root can call bind directly. bind looks up each required
 * child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. The fields never change after construction, so a holder stays tied to the one
 * tree it was bound from.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BBKitSelectorTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * ViewBinding 类：与布局文件 R.layout.profile_privacy_fragment 绑定，
 * FrameLayout 为根，包含三个 BBKitSelectorTextView、一个提示文本和四条分割线。
 */
public final class ProfilePrivacyFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind passes the same object as
   * rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividerAdminInstructors;

  @NonNull
  public final View dividerCourses;

  @NonNull
  public final View dividerInfoMessage;

  @NonNull
  public final View dividerPlatform;

  @NonNull
  //隐私设置
  public final BBKitSelectorTextView profilePrivacyAdminInstructors;

  @NonNull//隐私设置
  public final BBKitSelectorTextView profilePrivacyCourses;

  @NonNull
  public final BbKitTextView profilePrivacyInfoMessage;

  @NonNull
  public final BBKitSelectorTextView profilePrivacyPlatform;

  /**
   * Refers to the same FrameLayout instance as rootView, because bind passes the one cast root for
   * both arguments.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Stores the views exactly as given, with no lookups or checks, so only bind guarantees that
   * every argument came from the same tree.
   */
  public ProfilePrivacyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerAdminInstructors, @NonNull View dividerCourses,
      @NonNull View dividerInfoMessage, @NonNull View dividerPlatform,
      @NonNull BBKitSelectorTextView profilePrivacyAdminInstructors,
      @NonNull BBKitSelectorTextView profilePrivacyCourses,
      @NonNull BbKitTextView profilePrivacyInfoMessage,
      @NonNull BBKitSelectorTextView profilePrivacyPlatform, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.dividerAdminInstructors = dividerAdminInstructors;
    this.dividerCourses = dividerCourses;
    this.dividerInfoMessage = dividerInfoMessage;
    this.dividerPlatform = dividerPlatform;
    this.profilePrivacyAdminInstructors = profilePrivacyAdminInstructors;
    this.profilePrivacyCourses = profilePrivacyCourses;
    this.profilePrivacyInfoMessage = profilePrivacyInfoMessage;
    this.profilePrivacyPlatform = profilePrivacyPlatform;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and is left unattached.
   */
  @NonNull
  public static ProfilePrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePrivacyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself rather than
    // the parent, which bind needs, while the parent still supplies matching LayoutParams. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.profile_privacy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePrivacyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, skipping the return.
    // id still holds the id just tried, so the message names the first missing view in the order
    // checked here.
    missingId: {
      id = R.id.divider_admin_instructors;
      View dividerAdminInstructors = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdminInstructors == null) {
        break missingId;
      }

      id = R.id.divider_courses;
      View dividerCourses = ViewBindings.findChildViewById(rootView, id);
      if (dividerCourses == null) {
        break missingId;
      }

      id = R.id.divider_info_message;
      View dividerInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfoMessage == null) {
        break missingId;
      }

      id = R.id.divider_platform;
      View dividerPlatform = ViewBindings.findChildViewById(rootView, id);
      if (dividerPlatform == null) {
        break missingId;
      }

      id = R.id.profile_privacy_admin_instructors;
      BBKitSelectorTextView profilePrivacyAdminInstructors = ViewBindings.findChildViewById(rootView, id);
      if (profilePrivacyAdminInstructors == null) {
        break missingId;
      }

      id = R.id.profile_privacy_courses;
      BBKitSelectorTextView profilePrivacyCourses = ViewBindings.findChildViewById(rootView, id);
      if (profilePrivacyCourses == null) {
        break missingId;
      }

      id = R.id.profile_privacy_info_message;
      BbKitTextView profilePrivacyInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (profilePrivacyInfoMessage == null) {
        break missingId;
      }

      id = R.id.profile_privacy_platform;
      BBKitSelectorTextView profilePrivacyPlatform = ViewBindings.findChildViewById(rootView, id);
      if (profilePrivacyPlatform == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of another type fails with
      // ClassCastException only when every child was present.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new ProfilePrivacyFragmentBinding((FrameLayout) rootView, dividerAdminInstructors,
          dividerCourses, dividerInfoMessage, dividerPlatform, profilePrivacyAdminInstructors,
          profilePrivacyCourses, profilePrivacyInfoMessage, profilePrivacyPlatform, rootLayout);
    }
    // getResourceName gives the full package:type/entry name. For example, if the second lookup
    // failed, the message would end in ":id/divider_courses".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
