/*
 * Binds the date selection row layout: a LinearLayout root holding a key label and two value
 * labels. inflate loads the layout, optionally attaches it, and passes the root to bind. bind
 * exposes the root twice, as rootView and as llAnnouncementSubtitleContainer, and looks up the
 * three text views by ID. If any text view is missing, bind throws a NullPointerException naming
 * its resource ID.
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
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseContentSettingsLayoutDateSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnnouncementSubtitleContainer;

  @NonNull
  public final BbKitTextView tvKey;

  @NonNull
  public final BbKitTextView tvValueOne;

  @NonNull
  public final BbKitTextView tvValueTwo;

  public BbcourseContentSettingsLayoutDateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAnnouncementSubtitleContainer, @NonNull BbKitTextView tvKey,
      @NonNull BbKitTextView tvValueOne, @NonNull BbKitTextView tvValueTwo) {
    this.rootView = rootView;
    this.llAnnouncementSubtitleContainer = llAnnouncementSubtitleContainer;
    this.tvKey = tvKey;
    this.tvValueOne = tvValueOne;
    this.tvValueTwo = tvValueTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsLayoutDateSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseContentSettingsLayoutDateSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent shape the layout params; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bbcourse_content_settings_layout_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseContentSettingsLayoutDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The root is taken without a lookup, so it never causes a break; only the three text views
    // can.
    missingId: {
      // The root layout doubles as the subtitle container
      LinearLayout llAnnouncementSubtitleContainer = (LinearLayout) rootView;

      // Lookups run key, then value one, then value two, so a layout missing both tv_value_one and
      // tv_value_two reports tv_value_one.
      id = R.id.tv_key;
      BbKitTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      BbKitTextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      BbKitTextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      // The root field and the subtitle container field receive the same LinearLayout instance.
      return new BbcourseContentSettingsLayoutDateSelectionBinding((LinearLayout) rootView,
          llAnnouncementSubtitleContainer, tvKey, tvValueOne, tvValueTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
