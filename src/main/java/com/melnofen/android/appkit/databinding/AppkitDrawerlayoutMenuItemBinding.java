/*
 * Binds a drawer menu item layout that includes an embedded more-menu section with its own nested
 * binding. bind looks up nine children by ID in a fixed order and turns the more-menu view into an
 * AppkitDrawerlayoutMoreMenuItemBinding. It then passes the root RelativeLayout twice, as anyId
 * and as rrDrawerMenuParentLayout. The first missing ID ends the lookups and is reported by its
 * resource name in a NullPointerException.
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

public final class AppkitDrawerlayoutMenuItemBinding implements ViewBinding {
  /**
   * As built by bind, this is the same object as rrDrawerMenuParentLayout.
   */
  @NonNull
  public final RelativeLayout anyId;

  @NonNull
  public final BbKitBadgeView badgeCount;

  @NonNull
  public final FrameLayout bbDrawerlayoutMenuItem;

  @NonNull
  public final LinearLayout bbDrawerlayoutMenuItemBadgeLl;

  @NonNull
  public final BbKitTextView bbDrawerlayoutMenuItemBadgeTv;

  @NonNull
  public final BbKitTintImageView bbDrawerlayoutMenuItemIconIv;

  @NonNull
  public final BbKitTextView bbDrawerlayoutMenuItemNameTv;

  @NonNull
  public final BbKitBadgeDotView dotBadge;

  @NonNull
  public final RelativeLayout rlContainerBottomMenu;

  /**
   * Holds the binding that bind built from the rl_container_more_menu view, not the view itself.
   */
  @NonNull
  public final AppkitDrawerlayoutMoreMenuItemBinding rlContainerMoreMenu;

  @NonNull
  public final RelativeLayout rrDrawerMenuParentLayout;

  /**
   * Stores the arguments as given; only bind checks that each one exists.
   */
  public AppkitDrawerlayoutMenuItemBinding(@NonNull RelativeLayout anyId,
      @NonNull BbKitBadgeView badgeCount, @NonNull FrameLayout bbDrawerlayoutMenuItem,
      @NonNull LinearLayout bbDrawerlayoutMenuItemBadgeLl,
      @NonNull BbKitTextView bbDrawerlayoutMenuItemBadgeTv,
      @NonNull BbKitTintImageView bbDrawerlayoutMenuItemIconIv,
      @NonNull BbKitTextView bbDrawerlayoutMenuItemNameTv, @NonNull BbKitBadgeDotView dotBadge,
      @NonNull RelativeLayout rlContainerBottomMenu,
      @NonNull AppkitDrawerlayoutMoreMenuItemBinding rlContainerMoreMenu,
      @NonNull RelativeLayout rrDrawerMenuParentLayout) {
    this.anyId = anyId;
    this.badgeCount = badgeCount;
    this.bbDrawerlayoutMenuItem = bbDrawerlayoutMenuItem;
    this.bbDrawerlayoutMenuItemBadgeLl = bbDrawerlayoutMenuItemBadgeLl;
    this.bbDrawerlayoutMenuItemBadgeTv = bbDrawerlayoutMenuItemBadgeTv;
    this.bbDrawerlayoutMenuItemIconIv = bbDrawerlayoutMenuItemIconIv;
    this.bbDrawerlayoutMenuItemNameTv = bbDrawerlayoutMenuItemNameTv;
    this.dotBadge = dotBadge;
    this.rlContainerBottomMenu = rlContainerBottomMenu;
    this.rlContainerMoreMenu = rlContainerMoreMenu;
    this.rrDrawerMenuParentLayout = rrDrawerMenuParentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return anyId;
  }

  @NonNull
  public static AppkitDrawerlayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitDrawerlayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.appkit_drawerlayout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitDrawerlayoutMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the first ID not found; for
      // example, with badge_count and bb_drawerlayout_menu_item present but the badge container
      // absent, the message names bb_drawerlayout_menu_item_badge_ll.
      id = R.id.badge_count;
      // The generic result is cast to the variable's type on assignment, so a view of the wrong
      // class fails here with ClassCastException.
      BbKitBadgeView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.bb_drawerlayout_menu_item;
      FrameLayout bbDrawerlayoutMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (bbDrawerlayoutMenuItem == null) {
        break missingId;
      }

      id = R.id.bb_drawerlayout_menu_item_badge_ll;
      LinearLayout bbDrawerlayoutMenuItemBadgeLl = ViewBindings.findChildViewById(rootView, id);
      if (bbDrawerlayoutMenuItemBadgeLl == null) {
        break missingId;
      }

      id = R.id.bb_drawerlayout_menu_item_badge_tv;
      BbKitTextView bbDrawerlayoutMenuItemBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (bbDrawerlayoutMenuItemBadgeTv == null) {
        break missingId;
      }

      id = R.id.bb_drawerlayout_menu_item_icon_iv;
      BbKitTintImageView bbDrawerlayoutMenuItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bbDrawerlayoutMenuItemIconIv == null) {
        break missingId;
      }

      id = R.id.bb_drawerlayout_menu_item_name_tv;
      BbKitTextView bbDrawerlayoutMenuItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bbDrawerlayoutMenuItemNameTv == null) {
        break missingId;
      }

      id = R.id.dot_badge;
      BbKitBadgeDotView dotBadge = ViewBindings.findChildViewById(rootView, id);
      if (dotBadge == null) {
        break missingId;
      }

      id = R.id.rl_container_bottom_menu;
      RelativeLayout rlContainerBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerBottomMenu == null) {
        break missingId;
      }

      id = R.id.rl_container_more_menu;
      // Fetched as a plain View because only the nested bind below needs its concrete type.
      View rlContainerMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerMoreMenu == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that was found;
      // anything it throws is not caught here and ends this bind as well.
      AppkitDrawerlayoutMoreMenuItemBinding binding_rlContainerMoreMenu = AppkitDrawerlayoutMoreMenuItemBinding.bind(rlContainerMoreMenu);

      // The root layout itself is the drawer menu parent layout.
      RelativeLayout rrDrawerMenuParentLayout = (RelativeLayout) rootView;
      // The root is passed as both the first and the last argument, so anyId and
      // rrDrawerMenuParentLayout refer to one view.
      return new AppkitDrawerlayoutMenuItemBinding(rrDrawerMenuParentLayout, badgeCount, bbDrawerlayoutMenuItem,
          bbDrawerlayoutMenuItemBadgeLl, bbDrawerlayoutMenuItemBadgeTv, bbDrawerlayoutMenuItemIconIv,
          bbDrawerlayoutMenuItemNameTv, dotBadge, rlContainerBottomMenu, binding_rlContainerMoreMenu,
          rrDrawerMenuParentLayout);
    }
    // Reached only via a break; the message carries the resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
