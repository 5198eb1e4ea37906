/*
 * Holds typed references to the views of the bbcourse_content_settings_switch_description layout.
 * Either inflate method inflates that layout and passes the new root to bind. bind finds each
 * required child by id and builds the binding, or throws if any child is absent. The root must be
 * a LinearLayout, and parentContainer ends up as the same object as rootView.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseContentSettingsSwitchDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSwitchPostFirstContainer;

  /**
   * Same object as rootView. bind assigns it by casting the root instead of searching, because
   * ViewBindings.findChildViewById looks only at the root's descendants.
   */
  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final BbKitSwitch switchButton;

  @NonNull
  public final BbKitTextView tvSwitchDescription;

  @NonNull
  public final BbKitTextView tvSwitchTitle;

  /**
   * Stores the views exactly as given, with no checks. bind is the path that guarantees each one
   * was found.
   */
  public BbcourseContentSettingsSwitchDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutSwitchPostFirstContainer, @NonNull LinearLayout parentContainer,
      @NonNull BbKitSwitch switchButton, @NonNull BbKitTextView tvSwitchDescription,
      @NonNull BbKitTextView tvSwitchTitle) {
    this.rootView = rootView;
    this.layoutSwitchPostFirstContainer = layoutSwitchPostFirstContainer;
    this.parentContainer = parentContainer;
    this.switchButton = switchButton;
    this.tvSwitchDescription = tvSwitchDescription;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsSwitchDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseContentSettingsSwitchDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build the root's layout params from
    // that parent. Attaching, when requested, is done by hand just below.
    View root = inflater.inflate(R.layout.bbcourse_content_settings_switch_description, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseContentSettingsSwitchDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break from this labelled block skips the return and falls to the throw, with id still set
    // to the lookup that failed. For example, if only tv_switch_title is absent, the first three
    // checks pass and the message names that id.
    missingId: {
      id = R.id.layout_switch_post_first_container;
      LinearLayout layoutSwitchPostFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchPostFirstContainer == null) {
        break missingId;
      }

      LinearLayout parentContainer = (LinearLayout) rootView;

      id = R.id.switch_button;
      BbKitSwitch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_switch_description;
      BbKitTextView tvSwitchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDescription == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      BbKitTextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      return new BbcourseContentSettingsSwitchDescriptionBinding((LinearLayout) rootView,
          layoutSwitchPostFirstContainer, parentContainer, switchButton, tvSwitchDescription,
          tvSwitchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
