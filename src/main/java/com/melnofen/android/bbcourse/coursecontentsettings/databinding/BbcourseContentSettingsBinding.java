/*
 * Wraps the course content settings screen layout. inflate loads the layout, optionally adds it to
 * a parent, then hands the root to bind. bind looks up eight required child views by ID and stores
 * them in final fields next to the root LinearLayout, so callers reach the scroll content, offline
 * bar, divider and shadow views and the two buttons without repeated lookups. Any missing child
 * stops construction with an exception naming its ID, so an instance returned by bind holds a
 * non-null reference to every view.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class BbcourseContentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bbcourseContentSettingsBottomDividerV;

  @NonNull
  public final View bbcourseContentSettingsBottomShadowV;

  @NonNull
  public final LinearLayout layoutButtonLl;

  @NonNull
  public final FrameLayout offlineBar;

  @NonNull
  public final ScrollView scrollRootContent;

  @NonNull
  public final BbKitButton settingsCancelBtn;

  @NonNull
  public final BbKitButton settingsSubmitBtn;

  @NonNull
  public final View shadowView;

  /**
   * Stores the views exactly as given with no lookup or check, so code calling this directly
   * instead of bind must pass the right views itself.
   */
  public BbcourseContentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull View bbcourseContentSettingsBottomDividerV,
      @NonNull View bbcourseContentSettingsBottomShadowV, @NonNull LinearLayout layoutButtonLl,
      @NonNull FrameLayout offlineBar, @NonNull ScrollView scrollRootContent,
      @NonNull BbKitButton settingsCancelBtn, @NonNull BbKitButton settingsSubmitBtn,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.bbcourseContentSettingsBottomDividerV = bbcourseContentSettingsBottomDividerV;
    this.bbcourseContentSettingsBottomShadowV = bbcourseContentSettingsBottomShadowV;
    this.layoutButtonLl = layoutButtonLl;
    this.offlineBar = offlineBar;
    this.scrollRootContent = scrollRootContent;
    this.settingsCancelBtn = settingsCancelBtn;
    this.settingsSubmitBtn = settingsSubmitBtn;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params suited to the
    // parent while attachment happens below; with attachToParent true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bbcourse_content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseContentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view in this
    // order; for example, if both buttons are absent only settings_cancel_btn is reported.
    missingId: {
      id = R.id.bbcourse_content_settings_bottom_divider_v;
      View bbcourseContentSettingsBottomDividerV = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseContentSettingsBottomDividerV == null) {
        break missingId;
      }

      id = R.id.bbcourse_content_settings_bottom_shadow_v;
      View bbcourseContentSettingsBottomShadowV = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseContentSettingsBottomShadowV == null) {
        break missingId;
      }

      id = R.id.layout_button_ll;
      LinearLayout layoutButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLl == null) {
        break missingId;
      }

      id = R.id.offline_bar;
      FrameLayout offlineBar = ViewBindings.findChildViewById(rootView, id);
      if (offlineBar == null) {
        break missingId;
      }

      id = R.id.scroll_root_content;
      ScrollView scrollRootContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootContent == null) {
        break missingId;
      }

      id = R.id.settings_cancel_btn;
      BbKitButton settingsCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsCancelBtn == null) {
        break missingId;
      }

      id = R.id.settings_submit_btn;
      BbKitButton settingsSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubmitBtn == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new BbcourseContentSettingsBinding((LinearLayout) rootView,
          bbcourseContentSettingsBottomDividerV, bbcourseContentSettingsBottomShadowV, layoutButtonLl,
          offlineBar, scrollRootContent, settingsCancelBtn, settingsSubmitBtn, shadowView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
