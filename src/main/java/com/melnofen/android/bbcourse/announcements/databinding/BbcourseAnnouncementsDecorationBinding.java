/*
 * Wraps a LinearLayout root that holds a title text view and a shadow view, and exposes both
 * children as final fields. Callers can use either inflate overload, or pass an existing root to
 * bind. Every path ends in bind, which looks up each required child and throws if one is absent.
 */
package com.melnofen.android.bbcourse.announcements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseAnnouncementsDecorationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView groupTitleTv;

  @NonNull
  public final View shadowAbove;

  /**
   * Stores the views as given. bind passes shadowAbove first, matching this parameter order rather
   * than the field order.
   */
  public BbcourseAnnouncementsDecorationBinding(@NonNull View shadowAbove,
      @NonNull LinearLayout rootView, @NonNull BbKitTextView groupTitleTv) {
    this.rootView = rootView;
    this.groupTitleTv = groupTitleTv;
    this.shadowAbove = shadowAbove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementsDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementsDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater derive layout params from parent, while attaching is
    // done explicitly below. Setting attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bbcourse_announcements_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementsDecorationBinding bind(@NonNull View rootView) {
    int id;
    // If group_title_tv resolves but shadow_above does not, id holds R.id.shadow_above at the
    // break, so the thrown message names that resource.
    missingId: {
      id = R.id.group_title_tv;
      BbKitTextView groupTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTv == null) {
        break missingId;
      }

      id = R.id.shadow_above;
      View shadowAbove = ViewBindings.findChildViewById(rootView, id);
      if (shadowAbove == null) {
        break missingId;
      }

      return new BbcourseAnnouncementsDecorationBinding(shadowAbove, (LinearLayout) rootView,
          groupTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
