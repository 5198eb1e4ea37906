/*
 * Binds the profile card section that the bottom more-menu includes.
 * AppkitLayoutBottomMoreMenuBinding.bind calls this class's bind on its include_card_view view,
 * and the inflate methods here can also build the section alone. bind looks up every required
 * child by ID in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. Otherwise it passes all the views to the constructor, whose final fields then give
 * direct access to them.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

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
import com.google.android.material.card.MaterialCardView;

/**
 * Holds a fixed set of view references from one tree; nothing is looked up again after
 * construction.
 */
public final class AppkitLayoutBottomMoreNewBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to it, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BbKitTextView appkitTvProfileName;

  @NonNull
  public final BbKitTextView appkitTvProfilePronoun;

  @NonNull
  public final BbKitTextView appkitTvProfilePronunciation;

  @NonNull
  public final BbKitButton btnViewProfileNew;

  @NonNull
  public final FrameLayout frmProfileAudioRec;

  @NonNull
  public final BbKitAvatarView ivAvtCardMenu;

  @NonNull
  public final ImageView ivProfileAudioRec;

  @NonNull
  public final LinearLayout lnrProfileContainerBg;

  @NonNull
  public final MaterialCardView profileCardView;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final RecyclerView rvMoreMenuViewNew;

  @NonNull
  public final BbKitTextView tvFeaturesName;

  /**
   * These dividers are plain View fields because bind does not narrow their type, so only View
   * methods are available through them.
   */
  @NonNull
  public final View viewDividerFeatures;

  @NonNull
  public final View viewDividerNormal;

  @NonNull
  public final View viewDividerShadow;

  @NonNull
  public final VideoView vwProfilePronunciation;

  /**
   * Stores the references without checks; bind is the path that makes sure each one came from the
   * layout.
   */
  public AppkitLayoutBottomMoreNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbKitTextView appkitTvProfileName, @NonNull BbKitTextView appkitTvProfilePronoun,
      @NonNull BbKitTextView appkitTvProfilePronunciation, @NonNull BbKitButton btnViewProfileNew,
      @NonNull FrameLayout frmProfileAudioRec, @NonNull BbKitAvatarView ivAvtCardMenu,
      @NonNull ImageView ivProfileAudioRec, @NonNull LinearLayout lnrProfileContainerBg,
      @NonNull MaterialCardView profileCardView, @NonNull ConstraintLayout profileContainer,
      @NonNull RecyclerView rvMoreMenuViewNew, @NonNull BbKitTextView tvFeaturesName,
      @NonNull View viewDividerFeatures, @NonNull View viewDividerNormal,
      @NonNull View viewDividerShadow, @NonNull VideoView vwProfilePronunciation) {
    this.rootView = rootView;
    this.appkitTvProfileName = appkitTvProfileName;
    this.appkitTvProfilePronoun = appkitTvProfilePronoun;
    this.appkitTvProfilePronunciation = appkitTvProfilePronunciation;
    this.btnViewProfileNew = btnViewProfileNew;
    this.frmProfileAudioRec = frmProfileAudioRec;
    this.ivAvtCardMenu = ivAvtCardMenu;
    this.ivProfileAudioRec = ivProfileAudioRec;
    this.lnrProfileContainerBg = lnrProfileContainerBg;
    this.profileCardView = profileCardView;
    this.profileContainer = profileContainer;
    this.rvMoreMenuViewNew = rvMoreMenuViewNew;
    this.tvFeaturesName = tvFeaturesName;
    this.viewDividerFeatures = viewDividerFeatures;
    this.viewDividerNormal = viewDividerNormal;
    this.viewDividerShadow = viewDividerShadow;
    this.vwProfilePronunciation = vwProfilePronunciation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the result is detached and its root's layout
   * attributes are not resolved against a parent.
   */
  @NonNull
  public static AppkitLayoutBottomMoreNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitLayoutBottomMoreNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams; attachment, when requested, happens below.
    View root = inflater.inflate(R.layout.appkit_layout_bottom_more_new, parent, false);
    // attachToParent true dereferences parent, so that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is absent the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AppkitLayoutBottomMoreNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // When this is called from the enclosing menu's bind, a failure here propagates out of that
    // bind too. The message then names an ID from this section, e.g. btn_view_profile_new, not
    // include_card_view.
    missingId: {
      id = R.id.appkit_tv_profile_name;
      // null here means no descendant of rootView carries this ID; nothing is thrown until after
      // the block.
      BbKitTextView appkitTvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (appkitTvProfileName == null) {
        break missingId;
      }

      id = R.id.appkit_tv_profile_pronoun;
      BbKitTextView appkitTvProfilePronoun = ViewBindings.findChildViewById(rootView, id);
      if (appkitTvProfilePronoun == null) {
        break missingId;
      }

      id = R.id.appkit_tv_profile_pronunciation;
      BbKitTextView appkitTvProfilePronunciation = ViewBindings.findChildViewById(rootView, id);
      if (appkitTvProfilePronunciation == null) {
        break missingId;
      }

      id = R.id.btn_view_profile_new;
      BbKitButton btnViewProfileNew = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfileNew == null) {
        break missingId;
      }

      id = R.id.frm_profile_audio_rec;
      FrameLayout frmProfileAudioRec = ViewBindings.findChildViewById(rootView, id);
      if (frmProfileAudioRec == null) {
        break missingId;
      }

      id = R.id.iv_avt_card_menu;
      BbKitAvatarView ivAvtCardMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtCardMenu == null) {
        break missingId;
      }

      id = R.id.iv_profile_audio_rec;
      ImageView ivProfileAudioRec = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAudioRec == null) {
        break missingId;
      }

      id = R.id.lnr_profile_container_bg;
      LinearLayout lnrProfileContainerBg = ViewBindings.findChildViewById(rootView, id);
      if (lnrProfileContainerBg == null) {
        break missingId;
      }

      id = R.id.profile_card_view;
      MaterialCardView profileCardView = ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.rv_more_menu_view_new;
      RecyclerView rvMoreMenuViewNew = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreMenuViewNew == null) {
        break missingId;
      }

      id = R.id.tv_features_name;
      BbKitTextView tvFeaturesName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesName == null) {
        break missingId;
      }

      id = R.id.view_divider_features;
      // The lookup is untyped, so any view class placed under this ID in the layout is accepted.
      View viewDividerFeatures = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerFeatures == null) {
        break missingId;
      }

      id = R.id.view_divider_normal;
      View viewDividerNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerNormal == null) {
        break missingId;
      }

      id = R.id.view_divider_shadow;
      View viewDividerShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerShadow == null) {
        break missingId;
      }

      id = R.id.vw_profile_pronunciation;
      VideoView vwProfilePronunciation = ViewBindings.findChildViewById(rootView, id);
      if (vwProfilePronunciation == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups have returned non-null views.
      return new AppkitLayoutBottomMoreNewBinding((ConstraintLayout) rootView,
          appkitTvProfileName, appkitTvProfilePronoun, appkitTvProfilePronunciation,
          btnViewProfileNew, frmProfileAudioRec, ivAvtCardMenu, ivProfileAudioRec,
          lnrProfileContainerBg, profileCardView, profileContainer, rvMoreMenuViewNew,
          tvFeaturesName, viewDividerFeatures, viewDividerNormal, viewDividerShadow,
          vwProfilePronunciation);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException rather than returning null, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
