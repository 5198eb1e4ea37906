/*
 * Binds an inflated appkit_activity_navigation tree to typed fields for its RelativeLayout root
 * and five descendants: bottom navigation, more-options menu, content area, divider and web view
 * container. The inflate overloads only create the tree; bind does the work, resolving each id in
 * turn. It stops at the first id that is absent and reports it by resource name. The resulting
 * instance is immutable and exposes the root through getRoot.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;

/**
 * A view binding class for the layout {@code appkit_activity_navigation} that provides type-safe
 * references to the views within the layout file.
 */
public final class AppkitActivityNavigationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout activityNavigationLayout;

  @NonNull
  public final BbKitBottomNavigationView bottomNav;

  @NonNull
  public final BbKitBottomMoreOptionsMenu btmMoreMenu;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final View dividerBottomBar;

  @NonNull
  public final FrameLayout invisibleWebViewContainenr;

  public AppkitActivityNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNavigationLayout,
      @NonNull BbKitBottomNavigationView bottomNav, @NonNull BbKitBottomMoreOptionsMenu btmMoreMenu,
      @NonNull RelativeLayout content, @NonNull View dividerBottomBar,
      @NonNull FrameLayout invisibleWebViewContainenr) {
    this.rootView = rootView;
    this.activityNavigationLayout = activityNavigationLayout;
    this.bottomNav = bottomNav;
    this.btmMoreMenu = btmMoreMenu;
    this.content = content;
    this.dividerBottomBar = dividerBottomBar;
    this.invisibleWebViewContainenr = invisibleWebViewContainenr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with null parent and no attach, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters are generated for it; attaching is deferred
    // to the explicit addView below so it happens once, and only on request.
    View root = inflater.inflate(R.layout.appkit_activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitActivityNavigationBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting the root covers this field without a search; a root of another type throws
      // ClassCastException before any id lookup runs.
      RelativeLayout activityNavigationLayout = (RelativeLayout) rootView;

      id = R.id.bottom_nav;
      // The result is cast to the inferred type at assignment, so a matching id on a view of
      // another class throws ClassCastException rather than counting as missing.
      BbKitBottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btm_more_menu;
      BbKitBottomMoreOptionsMenu btmMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (btmMoreMenu == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_bottom_bar;
      View dividerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomBar == null) {
        break missingId;
      }

      id = R.id.invisible_web_view_containenr;
      FrameLayout invisibleWebViewContainenr = ViewBindings.findChildViewById(rootView, id);
      if (invisibleWebViewContainenr == null) {
        break missingId;
      }

      // Runs only after every required view has been found; all five must be present or no binding
      // is returned.
      return new AppkitActivityNavigationBinding((RelativeLayout) rootView,
          activityNavigationLayout, bottomNav, btmMoreMenu, content, dividerBottomBar,
          invisibleWebViewContainenr);
    }
    // id still holds the last id tried, which is the one that came back null, and is converted to
    // its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
