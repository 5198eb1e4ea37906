/*
 * Wraps one inflated drawer "more menu" row so callers reach its badge, icon, name, arrow and dot
 * views through typed final fields instead of repeated id lookups. Both inflate overloads end in
 * bind, which fetches eight children by id, casts the root to RelativeLayout and only then calls
 * the constructor. Callers can also call bind directly on a view they inflated themselves. A
 * layout missing any expected child fails at bind time rather than when a field is first used.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeDotView;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class AppkitDrawerlayoutMoreMenuItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitBadgeView badgeCountMoreMenu;

  @NonNull
  public final FrameLayout bbMoreMenuItem;

  @NonNull
  public final LinearLayout bbMoreMenuItemBadgeLl;

  @NonNull
  public final BbKitTextView bbMoreMenuItemBadgeTv;

  @NonNull
  public final BbKitTintImageView bbMoreMenuItemIconIv;

  @NonNull
  public final BbKitTextView bbMoreMenuItemNameTv;

  @NonNull
  public final BbKitTintImageView bbSettingRightArrowIv;

  @NonNull
  public final BbKitBadgeDotView dotBadgeMoreMenu;

  @NonNull
  public final RelativeLayout rrDrawerMoreMenuParentLayout;

  /**
   * Stores the views as given without checking them; when built by bind, rootView and
   * rrDrawerMoreMenuParentLayout are the same object.
   */
  public AppkitDrawerlayoutMoreMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitBadgeView badgeCountMoreMenu, @NonNull FrameLayout bbMoreMenuItem,
      @NonNull LinearLayout bbMoreMenuItemBadgeLl, @NonNull BbKitTextView bbMoreMenuItemBadgeTv,
      @NonNull BbKitTintImageView bbMoreMenuItemIconIv, @NonNull BbKitTextView bbMoreMenuItemNameTv,
      @NonNull BbKitTintImageView bbSettingRightArrowIv,
      @NonNull BbKitBadgeDotView dotBadgeMoreMenu,
      @NonNull RelativeLayout rrDrawerMoreMenuParentLayout) {
    this.rootView = rootView;
    this.badgeCountMoreMenu = badgeCountMoreMenu;
    this.bbMoreMenuItem = bbMoreMenuItem;
    this.bbMoreMenuItemBadgeLl = bbMoreMenuItemBadgeLl;
    this.bbMoreMenuItemBadgeTv = bbMoreMenuItemBadgeTv;
    this.bbMoreMenuItemIconIv = bbMoreMenuItemIconIv;
    this.bbMoreMenuItemNameTv = bbMoreMenuItemNameTv;
    this.bbSettingRightArrowIv = bbSettingRightArrowIv;
    this.dotBadgeMoreMenu = dotBadgeMoreMenu;
    this.rrDrawerMoreMenuParentLayout = rrDrawerMoreMenuParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitDrawerlayoutMoreMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitDrawerlayoutMoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent's
    // type while still returning the layout root itself, not the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.appkit_drawerlayout_more_menu_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitDrawerlayoutMoreMenuItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups run in a fixed order, and id keeps the last id tried, so only the first absent view
    // is reported even if several are missing.
    missingId: {
      id = R.id.badge_count_more_menu;
      BbKitBadgeView badgeCountMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountMoreMenu == null) {
        break missingId;
      }

      id = R.id.bb_more_menu_item;
      FrameLayout bbMoreMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (bbMoreMenuItem == null) {
        break missingId;
      }

      id = R.id.bb_more_menu_item_badge_ll;
      LinearLayout bbMoreMenuItemBadgeLl = ViewBindings.findChildViewById(rootView, id);
      if (bbMoreMenuItemBadgeLl == null) {
        break missingId;
      }

      id = R.id.bb_more_menu_item_badge_tv;
      BbKitTextView bbMoreMenuItemBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (bbMoreMenuItemBadgeTv == null) {
        break missingId;
      }

      id = R.id.bb_more_menu_item_icon_iv;
      BbKitTintImageView bbMoreMenuItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bbMoreMenuItemIconIv == null) {
        break missingId;
      }

      id = R.id.bb_more_menu_item_name_tv;
      BbKitTextView bbMoreMenuItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bbMoreMenuItemNameTv == null) {
        break missingId;
      }

      id = R.id.bb_setting_right_arrow_iv;
      BbKitTintImageView bbSettingRightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingRightArrowIv == null) {
        break missingId;
      }

      id = R.id.dot_badge_more_menu;
      BbKitBadgeDotView dotBadgeMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (dotBadgeMoreMenu == null) {
        break missingId;
      }

      // The root doubles as the parent-layout field; if the inflated root is not a RelativeLayout,
      // this cast throws ClassCastException after all eight lookups succeeded.
      RelativeLayout rrDrawerMoreMenuParentLayout = (RelativeLayout) rootView;

      return new AppkitDrawerlayoutMoreMenuItemBinding((RelativeLayout) rootView,
          badgeCountMoreMenu, bbMoreMenuItem, bbMoreMenuItemBadgeLl, bbMoreMenuItemBadgeTv,
          bbMoreMenuItemIconIv, bbMoreMenuItemNameTv, bbSettingRightArrowIv, dotBadgeMoreMenu,
          rrDrawerMoreMenuParentLayout);
    }
    // Example: if only the dot badge is absent, seven lookups pass, id equals
    // R.id.dot_badge_more_menu, and the message ends with its full name in
    // package:id/dot_badge_more_menu form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
