/*
 * Binds appkit_toolbar_marquee_content, a FrameLayout holding a BbMarqueeTextView and two
 * ImageViews named as left and right shadows. It can be inflated on its own or bound to an
 * existing container, as AppkitToolbarContentBinding does for its title container. bind finds the
 * three required children in order and throws a NullPointerException naming the first absent ID.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.android.base.view.BbMarqueeTextView;

public final class AppkitToolbarMarqueeContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bbMarqueeLeftShadowView;

  @NonNull
  public final ImageView bbMarqueeRightShadowView;

  @NonNull
  public final BbMarqueeTextView bbToolbarTitleTv;

  public AppkitToolbarMarqueeContentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bbMarqueeLeftShadowView, @NonNull ImageView bbMarqueeRightShadowView,
      @NonNull BbMarqueeTextView bbToolbarTitleTv) {
    this.rootView = rootView;
    this.bbMarqueeLeftShadowView = bbMarqueeLeftShadowView;
    this.bbMarqueeRightShadowView = bbMarqueeRightShadowView;
    this.bbToolbarTitleTv = bbToolbarTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitToolbarMarqueeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitToolbarMarqueeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the FrameLayout as the returned root; a parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.appkit_toolbar_marquee_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitToolbarMarqueeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the message after a break names the view that
      // failed.
      id = R.id.bb_marquee_left_shadow_view;
      ImageView bbMarqueeLeftShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bbMarqueeLeftShadowView == null) {
        break missingId;
      }

      id = R.id.bb_marquee_right_shadow_view;
      ImageView bbMarqueeRightShadowView = ViewBindings.findChildViewById(rootView, id);
      if (bbMarqueeRightShadowView == null) {
        break missingId;
      }

      id = R.id.bb_toolbar_title_tv;
      BbMarqueeTextView bbToolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbarTitleTv == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after all three children are found, so a missing child
      // is reported before a wrong root type raises ClassCastException.
      return new AppkitToolbarMarqueeContentBinding((FrameLayout) rootView,
          bbMarqueeLeftShadowView, bbMarqueeRightShadowView, bbToolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
