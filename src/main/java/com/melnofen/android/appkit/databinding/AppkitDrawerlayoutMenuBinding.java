/*
 * Binds a drawer menu layout that is inflated straight into a parent supplied by the caller, so
 * that parent is what bind receives and what getRoot returns. bind then finds the four required
 * children inside it, stopping at the first missing ID. There is no parentless inflate and no
 * attach flag here, so a parent is always required.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;

public final class AppkitDrawerlayoutMenuBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind, not a root taken from this layout's own
   * resource.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout drawerlayoutMenuContainerLl;

  @NonNull
  public final LinearLayout drawerlayoutMenuTitleLl;

  @NonNull
  public final ImageView logoBrandingIv;

  @NonNull
  public final RecyclerView menuRv;

  public AppkitDrawerlayoutMenuBinding(@NonNull View rootView,
      @NonNull LinearLayout drawerlayoutMenuContainerLl, @NonNull LinearLayout drawerlayoutMenuTitleLl,
      @NonNull ImageView logoBrandingIv, @NonNull RecyclerView menuRv) {
    this.rootView = rootView;
    this.drawerlayoutMenuContainerLl = drawerlayoutMenuContainerLl;
    this.drawerlayoutMenuTitleLl = drawerlayoutMenuTitleLl;
    this.logoBrandingIv = logoBrandingIv;
    this.menuRv = menuRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitDrawerlayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children end up
    // inside parent, where bind searches for them.
    inflater.inflate(R.layout.appkit_drawerlayout_menu, parent);
    // Binding parent rather than a separate inflated root is why rootView ends up being the
    // container.
    return bind(parent);
  }

  @NonNull
  public static AppkitDrawerlayoutMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and id keeps the current one, so only the first missing ID is
      // reported; if the container and the title are found but logo_branding_iv is absent, the
      // message names logo_branding_iv.
      id = R.id.drawerlayout_menu_container_ll;
      LinearLayout drawerlayoutMenuContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (drawerlayoutMenuContainerLl == null) {
        break missingId;
      }

      id = R.id.drawerlayout_menu_title_ll;
      LinearLayout drawerlayoutMenuTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (drawerlayoutMenuTitleLl == null) {
        break missingId;
      }

      id = R.id.logo_branding_iv;
      ImageView logoBrandingIv = ViewBindings.findChildViewById(rootView, id);
      if (logoBrandingIv == null) {
        break missingId;
      }

      id = R.id.menu_rv;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      return new AppkitDrawerlayoutMenuBinding(rootView, drawerlayoutMenuContainerLl,
          drawerlayoutMenuTitleLl, logoBrandingIv, menuRv);
    }
    // Reached only after a break; resolves the failing ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
