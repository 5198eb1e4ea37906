/*
 * Binds a section row of a title, a detail text and a tinted icon under a RelativeLayout root.
 * inflate builds the layout, and bind resolves the three children in the order detail, icon,
 * title, throwing for the first one absent.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbassessmentDetailIncSectionViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTextView detail;

  /**
   * Typed as BbKitTintImageView rather than a plain ImageView, so callers get that type's members
   * without casting.
   */
  @NonNull
  public final BbKitTintImageView icon;

  @NonNull
  public final BbKitTextView title;

  public BbassessmentDetailIncSectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView detail, @NonNull BbKitTintImageView icon,
      @NonNull BbKitTextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentDetailIncSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentDetailIncSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes the root's layout params.
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.bbassessment_detail_inc_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentDetailIncSectionViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block with id still set to the failing lookup sends control to the
    // throw. The return is reached only when all three views are found.
    missingId: {
      id = R.id.detail;
      BbKitTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon;
      BbKitTintImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      BbKitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BbassessmentDetailIncSectionViewBinding((RelativeLayout) rootView, detail, icon,
          title);
    }
    // For example, if title is missing while detail and icon are present, id holds R.id.title and
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
