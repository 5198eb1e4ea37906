/*
 * Wraps one inflated bottom "more" menu layout and exposes each of its named views as a final
 * field, so callers reach them without repeated lookups. The inflate methods build the view tree
 * and hand its root to bind. bind finds every required child by ID in a fixed order, binds the
 * included card section through AppkitLayoutBottomMoreNewBinding.bind, and only then calls the
 * constructor. A binding is either complete or not created at all: the first absent view stops
 * bind with a NullPointerException naming that ID.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Holds references only, and every field is final, so the fields stay tied to the one view tree
 * that was passed to bind.
 */
public final class AppkitLayoutBottomMoreMenuBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTextView avtrName;

  @NonNull
  public final BbKitTextView avtrRole;

  @NonNull
  public final LinearLayout bottomMenuContainer;

  @NonNull
  public final RelativeLayout bottomMenuProfileContainer;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout btnMoreTransparentContainer;

  @NonNull
  public final BbKitButton btnViewProfile;

  @NonNull
  public final FrameLayout fileViewOfflineBarFl;

  @NonNull
  public final FrameLayout flCloseIcon;

  @NonNull
  public final FrameLayout flCloseIconNew;

  @NonNull
  public final FrameLayout flImgAvatarContainer;

  @NonNull
  public final FrameLayout frmOfflineContainer;

  /**
   * Binding of the included section, built by the nested bind, so its views are reached through
   * its own fields, e.g. includeCardView.rvMoreMenuViewNew.
   */
  @NonNull
  public final AppkitLayoutBottomMoreNewBinding includeCardView;

  @NonNull
  public final BbKitAvatarView ivAvtSubMenu;

  @NonNull
  public final LinearLayout profileMoreContainer;

  @NonNull
  public final ConstraintLayout profileMoreTitleContainer;

  @NonNull
  public final RelativeLayout profileOriginalContainer;

  @NonNull
  public final ScrollView profileScrollContainer;

  @NonNull
  public final RelativeLayout profileUltraContainer;

  @NonNull
  public final RecyclerView rvMoreMenuView;

  @NonNull
  public final BbKitTextView txtMoreTitle;

  /**
   * Only stores the references, with no lookup or null check, so views passed here directly are
   * not checked against the layout.
   */
  public AppkitLayoutBottomMoreMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView avtrName, @NonNull BbKitTextView avtrRole,
      @NonNull LinearLayout bottomMenuContainer,
      @NonNull RelativeLayout bottomMenuProfileContainer,
      @NonNull RelativeLayout btnMoreTransparentContainer, @NonNull BbKitButton btnViewProfile,
      @NonNull FrameLayout fileViewOfflineBarFl, @NonNull FrameLayout flCloseIcon,
      @NonNull FrameLayout flCloseIconNew, @NonNull FrameLayout flImgAvatarContainer,
      @NonNull FrameLayout frmOfflineContainer,
      @NonNull AppkitLayoutBottomMoreNewBinding includeCardView,
      @NonNull BbKitAvatarView ivAvtSubMenu, @NonNull LinearLayout profileMoreContainer,
      @NonNull ConstraintLayout profileMoreTitleContainer,
      @NonNull RelativeLayout profileOriginalContainer,
      @NonNull ScrollView profileScrollContainer, @NonNull RelativeLayout profileUltraContainer,
      @NonNull RecyclerView rvMoreMenuView, @NonNull BbKitTextView txtMoreTitle) {
    this.rootView = rootView;
    this.avtrName = avtrName;
    this.avtrRole = avtrRole;
    this.bottomMenuContainer = bottomMenuContainer;
    this.bottomMenuProfileContainer = bottomMenuProfileContainer;
    this.btnMoreTransparentContainer = btnMoreTransparentContainer;
    this.btnViewProfile = btnViewProfile;
    this.fileViewOfflineBarFl = fileViewOfflineBarFl;
    this.flCloseIcon = flCloseIcon;
    this.flCloseIconNew = flCloseIconNew;
    this.flImgAvatarContainer = flImgAvatarContainer;
    this.frmOfflineContainer = frmOfflineContainer;
    this.includeCardView = includeCardView;
    this.ivAvtSubMenu = ivAvtSubMenu;
    this.profileMoreContainer = profileMoreContainer;
    this.profileMoreTitleContainer = profileMoreTitleContainer;
    this.profileOriginalContainer = profileOriginalContainer;
    this.profileScrollContainer = profileScrollContainer;
    this.profileUltraContainer = profileUltraContainer;
    this.rvMoreMenuView = rvMoreMenuView;
    this.txtMoreTitle = txtMoreTitle;
  }

  /**
   * Returns the outermost RelativeLayout, which is the view to add to a window or container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes have no
   * container to resolve against, and nothing is attached.
   */
  @NonNull
  public static AppkitLayoutBottomMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitLayoutBottomMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type, while attachment is left to the next step.
    View root = inflater.inflate(R.layout.appkit_layout_bottom_more_menu, parent, false);
    // parent is dereferenced here, so attachToParent true needs a non-null parent despite the
    // @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and a view is absent, the root is
    // already in parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AppkitLayoutBottomMoreMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in declaration order, so when several views are absent the reported one is the
    // first in this sequence; e.g. with both avtr_role and txt_more_title absent, the message
    // names avtr_role.
    missingId: {
      id = R.id.avtr_name;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when the ID is absent, which is what lets each step fall through to the break.
      BbKitTextView avtrName = ViewBindings.findChildViewById(rootView, id);
      if (avtrName == null) {
        break missingId;
      }

      id = R.id.avtr_role;
      BbKitTextView avtrRole = ViewBindings.findChildViewById(rootView, id);
      if (avtrRole == null) {
        break missingId;
      }

      id = R.id.bottom_menu_container;
      LinearLayout bottomMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuContainer == null) {
        break missingId;
      }

      id = R.id.bottom_menu_profile_container;
      RelativeLayout bottomMenuProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuProfileContainer == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and id is left unchanged because this
      // step never takes the break. A root that is not a RelativeLayout throws ClassCastException
      // here instead.
      RelativeLayout btnMoreTransparentContainer = (RelativeLayout) rootView;

      id = R.id.btn_view_profile;
      BbKitButton btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
        break missingId;
      }

      id = R.id.file_view_offline_bar_fl;
      FrameLayout fileViewOfflineBarFl = ViewBindings.findChildViewById(rootView, id);
      if (fileViewOfflineBarFl == null) {
        break missingId;
      }

      id = R.id.fl_close_icon;
      FrameLayout flCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (flCloseIcon == null) {
        break missingId;
      }

      id = R.id.fl_close_icon_new;
      FrameLayout flCloseIconNew = ViewBindings.findChildViewById(rootView, id);
      if (flCloseIconNew == null) {
        break missingId;
      }

      id = R.id.fl_img_avatar_container;
      FrameLayout flImgAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImgAvatarContainer == null) {
        break missingId;
      }

      id = R.id.frm_offline_container;
      FrameLayout frmOfflineContainer = ViewBindings.findChildViewById(rootView, id);
      if (frmOfflineContainer == null) {
        break missingId;
      }

      id = R.id.include_card_view;
      // Looked up as a plain View because the included layout's own binding decides its root type.
      View includeCardView = ViewBindings.findChildViewById(rootView, id);
      if (includeCardView == null) {
        break missingId;
      }
      // A missing view inside the included section is reported by the nested bind's own
      // NullPointerException, which names that inner ID, not by the break in this block.
      AppkitLayoutBottomMoreNewBinding binding_includeCardView = AppkitLayoutBottomMoreNewBinding.bind(includeCardView);

      id = R.id.iv_avt_sub_menu;
      BbKitAvatarView ivAvtSubMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtSubMenu == null) {
        break missingId;
      }

      id = R.id.profile_more_container;
      LinearLayout profileMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileMoreContainer == null) {
        break missingId;
      }

      id = R.id.profile_more_title_container;
      ConstraintLayout profileMoreTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileMoreTitleContainer == null) {
        break missingId;
      }

      id = R.id.profile_original_container;
      RelativeLayout profileOriginalContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileOriginalContainer == null) {
        break missingId;
      }

      id = R.id.profile_scroll_container;
      ScrollView profileScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollContainer == null) {
        break missingId;
      }

      id = R.id.profile_ultra_container;
      RelativeLayout profileUltraContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileUltraContainer == null) {
        break missingId;
      }

      id = R.id.rv_more_menu_view;
      RecyclerView rvMoreMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreMenuView == null) {
        break missingId;
      }

      id = R.id.txt_more_title;
      BbKitTextView txtMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView field.
      return new AppkitLayoutBottomMoreMenuBinding((RelativeLayout) rootView, avtrName, avtrRole,
          bottomMenuContainer, bottomMenuProfileContainer, btnMoreTransparentContainer,
          btnViewProfile, fileViewOfflineBarFl, flCloseIcon, flCloseIconNew, flImgAvatarContainer,
          frmOfflineContainer, binding_includeCardView, ivAvtSubMenu, profileMoreContainer,
          profileMoreTitleContainer, profileOriginalContainer, profileScrollContainer,
          profileUltraContainer, rvMoreMenuView, txtMoreTitle);
    }
    // getResourceName turns the integer ID into a full name of the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
