/*
 * Binds a drawer profile item layout whose root is a RelativeLayout holding one required icon
 * view. inflate builds the tree and bind finds the icon by ID. If the icon is absent, bind throws
 * a NullPointerException naming that ID.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class AppkitDrawerlayoutMenuProfileItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTintImageView bbDrawerlayoutMenuItemIconIv;

  public AppkitDrawerlayoutMenuProfileItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTintImageView bbDrawerlayoutMenuItemIconIv) {
    this.rootView = rootView;
    this.bbDrawerlayoutMenuItemIconIv = bbDrawerlayoutMenuItemIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitDrawerlayoutMenuProfileItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitDrawerlayoutMenuProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.appkit_drawerlayout_menu_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitDrawerlayoutMenuProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure message can only name
      // bb_drawerlayout_menu_item_icon_iv.
      id = R.id.bb_drawerlayout_menu_item_icon_iv;
      BbKitTintImageView bbDrawerlayoutMenuItemIconIv = ViewBindings.findChildViewById(rootView, id);
      if (bbDrawerlayoutMenuItemIconIv == null) {
        break missingId;
      }

      // The root is cast only after the icon is found, so a missing icon is reported before a
      // wrong root type would be.
      return new AppkitDrawerlayoutMenuProfileItemBinding((RelativeLayout) rootView,
          bbDrawerlayoutMenuItemIconIv);
    }
    // Reached only after a break; resolves the icon ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
