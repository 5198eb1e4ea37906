/*
 * Binds the change-avatar screen layout to typed fields. inflate turns the layout resource into a
 * view tree, and bind looks up each required child by ID and passes them all to the constructor.
 * The root RelativeLayout fills two fields, anyId and appkitAvatarCropContainer, so both name the
 * same view. Lookups run in a fixed order and stop at the first missing ID. That ID is then
 * reported by its resource name in a NullPointerException.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.controls.editProfile.AvatarPickerViewSquareFrame;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitChangeAvatarLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout anyId;

  @NonNull
  public final RelativeLayout appkitAvatarCropContainer;

  @NonNull
  public final BbKitTextView appkitAvatarLayoutTip;

  @NonNull
  public final RelativeLayout appkitChangeAvatarInside;

  @NonNull
  public final AvatarPickerViewSquareFrame appkitChangeAvatarLayoutAvatarPickerView;

  @NonNull
  public final BbKitButton appkitChangeAvatarSave;

  @NonNull
  public final BbMarqueeToolBar bbToolbar;

  @NonNull
  public final LinearLayout lnrAppkitChangeAvatarHeader;

  @NonNull
  public final LinearLayoutCompat lnrAppkitChangeAvatarSave;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that confirms each view
   * exists in the tree before calling this.
   */
  public AppkitChangeAvatarLayoutBinding(@NonNull RelativeLayout anyId,
      @NonNull RelativeLayout appkitAvatarCropContainer, @NonNull BbKitTextView appkitAvatarLayoutTip,
      @NonNull RelativeLayout appkitChangeAvatarInside,
      @NonNull AvatarPickerViewSquareFrame appkitChangeAvatarLayoutAvatarPickerView,
      @NonNull BbKitButton appkitChangeAvatarSave, @NonNull BbMarqueeToolBar bbToolbar,
      @NonNull LinearLayout lnrAppkitChangeAvatarHeader,
      @NonNull LinearLayoutCompat lnrAppkitChangeAvatarSave) {
    this.anyId = anyId;
    this.appkitAvatarCropContainer = appkitAvatarCropContainer;
    this.appkitAvatarLayoutTip = appkitAvatarLayoutTip;
    this.appkitChangeAvatarInside = appkitChangeAvatarInside;
    this.appkitChangeAvatarLayoutAvatarPickerView = appkitChangeAvatarLayoutAvatarPickerView;
    this.appkitChangeAvatarSave = appkitChangeAvatarSave;
    this.bbToolbar = bbToolbar;
    this.lnrAppkitChangeAvatarHeader = lnrAppkitChangeAvatarHeader;
    this.lnrAppkitChangeAvatarSave = lnrAppkitChangeAvatarSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // anyId is the view that bind received, so getRoot returns exactly the view passed to bind or
    // created by inflate.
    return anyId;
  }

  @NonNull
  public static AppkitChangeAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitChangeAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; attaching is done separately below, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.appkit_change_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitChangeAvatarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-ID message.
      RelativeLayout anyId = (RelativeLayout) rootView;

      // Each step assigns id before its lookup, so after a break id still holds the ID that was
      // not found; for example, if the tip is present but appkit_change_avatar_inside is absent,
      // the block exits at the second check and the message names that resource.
      id = R.id.appkit_avatar_layout_tip;
      // The generic result is cast to the variable's type on assignment, so a view with this ID
      // but a different class fails here with ClassCastException.
      BbKitTextView appkitAvatarLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (appkitAvatarLayoutTip == null) {
        break missingId;
      }

      id = R.id.appkit_change_avatar_inside;
      RelativeLayout appkitChangeAvatarInside = ViewBindings.findChildViewById(rootView, id);
      if (appkitChangeAvatarInside == null) {
        break missingId;
      }

      id = R.id.appkit_change_avatar_layout_avatar_picker_view;
      AvatarPickerViewSquareFrame appkitChangeAvatarLayoutAvatarPickerView =
          ViewBindings.findChildViewById(rootView, id);
      if (appkitChangeAvatarLayoutAvatarPickerView == null) {
        break missingId;
      }

      id = R.id.appkit_change_avatar_save;
      BbKitButton appkitChangeAvatarSave = ViewBindings.findChildViewById(rootView, id);
      if (appkitChangeAvatarSave == null) {
        break missingId;
      }

      id = R.id.bb_toolbar;
      BbMarqueeToolBar bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }

      id = R.id.lnr_appkit_change_avatar_header;
      LinearLayout lnrAppkitChangeAvatarHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrAppkitChangeAvatarHeader == null) {
        break missingId;
      }

      id = R.id.lnr_appkit_change_avatar_save;
      LinearLayoutCompat lnrAppkitChangeAvatarSave = ViewBindings.findChildViewById(rootView, id);
      if (lnrAppkitChangeAvatarSave == null) {
        break missingId;
      }

      // The root layout itself is the crop container.
      RelativeLayout appkitAvatarCropContainer = anyId;
      // Reached only when all seven lookups succeeded, so every constructor argument is non-null.
      return new AppkitChangeAvatarLayoutBinding(anyId, appkitAvatarCropContainer,
          appkitAvatarLayoutTip, appkitChangeAvatarInside, appkitChangeAvatarLayoutAvatarPickerView,
          appkitChangeAvatarSave, bbToolbar, lnrAppkitChangeAvatarHeader, lnrAppkitChangeAvatarSave);
    }
    // Runs only after a break; getResourceName turns the failing integer ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
