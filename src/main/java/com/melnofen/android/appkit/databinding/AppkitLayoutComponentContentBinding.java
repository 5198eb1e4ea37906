/*
 * Binds a layout that is inflated straight into a container supplied by the caller, so that
 * container becomes the binding's root rather than a new view. inflate adds the layout's views to
 * parent and then runs bind on parent. bind finds six required frame views by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;

public final class AppkitLayoutComponentContentBinding implements ViewBinding {
  /**
   * Typed View, not a layout class, because it is whatever container was passed to inflate or
   * bind, and no cast is applied.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout activityComponentColorBar;

  @NonNull
  public final FrameLayout activityComponentContentFl;

  @NonNull
  public final FrameLayout activityComponentOfflineBarFl;

  @NonNull
  public final FrameLayout activityComponentShadowBar;

  @NonNull
  public final RelativeLayout activityComponentTitleBarFl;

  @NonNull
  public final FrameLayout activityComponentToolbarFl;

  public AppkitLayoutComponentContentBinding(@NonNull View rootView,
      @NonNull FrameLayout activityComponentColorBar,
      @NonNull FrameLayout activityComponentContentFl,
      @NonNull FrameLayout activityComponentOfflineBarFl,
      @NonNull FrameLayout activityComponentShadowBar,
      @NonNull RelativeLayout activityComponentTitleBarFl,
      @NonNull FrameLayout activityComponentToolbarFl) {
    this.rootView = rootView;
    this.activityComponentColorBar = activityComponentColorBar;
    this.activityComponentContentFl = activityComponentContentFl;
    this.activityComponentOfflineBarFl = activityComponentOfflineBarFl;
    this.activityComponentShadowBar = activityComponentShadowBar;
    this.activityComponentTitleBarFl = activityComponentTitleBarFl;
    this.activityComponentToolbarFl = activityComponentToolbarFl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: the layout is always added to parent.
   */
  @NonNull
  public static AppkitLayoutComponentContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent from an unchecked caller is rejected
    // here with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to a non-null root, which puts the layout's views inside
    // parent.
    inflater.inflate(R.layout.appkit_layout_component_content, parent);
    // Binding parent works because the inflated views now sit among its descendants, where the
    // lookups search.
    return bind(parent);
  }

  @NonNull
  public static AppkitLayoutComponentContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups start at the color bar, so its ID is the one reported if every view is absent.
    missingId: {
      id = R.id.activity_component_color_bar;
      FrameLayout activityComponentColorBar = ViewBindings.findChildViewById(rootView, id);
      if (activityComponentColorBar == null) {
        break missingId;
      }

      id = R.id.activity_component_content_fl;
      FrameLayout activityComponentContentFl = ViewBindings.findChildViewById(rootView, id);
      if (activityComponentContentFl == null) {
        break missingId;
      }

      id = R.id.activity_component_offline_bar_fl;
      FrameLayout activityComponentOfflineBarFl = ViewBindings.findChildViewById(rootView, id);
      if (activityComponentOfflineBarFl == null) {
        break missingId;
      }

      id = R.id.activity_component_shadow_bar;
      FrameLayout activityComponentShadowBar = ViewBindings.findChildViewById(rootView, id);
      if (activityComponentShadowBar == null) {
        break missingId;
      }

      id = R.id.activity_component_title_bar_fl;
      RelativeLayout activityComponentTitleBarFl = ViewBindings.findChildViewById(rootView, id);
      if (activityComponentTitleBarFl == null) {
        break missingId;
      }

      id = R.id.activity_component_toolbar_fl;
      FrameLayout activityComponentToolbarFl = ViewBindings.findChildViewById(rootView, id);
      if (activityComponentToolbarFl == null) {
        break missingId;
      }

      return new AppkitLayoutComponentContentBinding(rootView, activityComponentColorBar,
          activityComponentContentFl, activityComponentOfflineBarFl, activityComponentShadowBar,
          activityComponentTitleBarFl, activityComponentToolbarFl);
    }
    // The resource name of id, of the form package:id/entry, gives the message a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
