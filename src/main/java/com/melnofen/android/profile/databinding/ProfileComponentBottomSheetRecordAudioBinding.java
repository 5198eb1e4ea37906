/*
 * Binds the profile_component_bottom_sheet_record_audio layout to twelve typed view fields plus
 * its root. An inflate overload creates the layout and passes the root to bind. bind casts the
 * root, then looks up eleven children by id in a fixed order and returns a holder whose fields
 * never change. The first child that cannot be found stops the lookups, and its resource name goes
 * into a NullPointerException. A holder is therefore returned only when every listed view exists
 * with a compatible type.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.google.android.material.card.MaterialCardView;

public final class ProfileComponentBottomSheetRecordAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout profileComponentAudioParentContainer;

  @NonNull
  public final LinearLayout profileComponentMainContainer;

  @NonNull
  public final ProgressBar profileComponentProgressBarAudio;

  @NonNull
  public final BbKitTextView profileComponentRecordCancelBtn;

  @NonNull
  public final BbKitTextView profileComponentRecordPronunciation;

  @NonNull
  public final MaterialCardView profileComponentRecordResetContainer;

  @NonNull
  public final BbKitTintImageView profileComponentRecordResetImg;

  @NonNull
  public final BbKitTintImageView profileComponentRecordSaveImg;

  @NonNull
  public final BbKitTintImageView profileComponentRecordStatusImg;

  @NonNull
  public final BbKitTextView profileComponentRecordStatusLabel;

  @NonNull
  public final BbKitTextView profileComponentRecordTimer;

  @NonNull
  public final RelativeLayout profileComponentRylAudioContainer;

  public ProfileComponentBottomSheetRecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileComponentAudioParentContainer,
      @NonNull LinearLayout profileComponentMainContainer,
      @NonNull ProgressBar profileComponentProgressBarAudio,
      @NonNull BbKitTextView profileComponentRecordCancelBtn,
      @NonNull BbKitTextView profileComponentRecordPronunciation,
      @NonNull MaterialCardView profileComponentRecordResetContainer,
      @NonNull BbKitTintImageView profileComponentRecordResetImg,
      @NonNull BbKitTintImageView profileComponentRecordSaveImg,
      @NonNull BbKitTintImageView profileComponentRecordStatusImg,
      @NonNull BbKitTextView profileComponentRecordStatusLabel,
      @NonNull BbKitTextView profileComponentRecordTimer,
      @NonNull RelativeLayout profileComponentRylAudioContainer) {
    this.rootView = rootView;
    this.profileComponentAudioParentContainer = profileComponentAudioParentContainer;
    this.profileComponentMainContainer = profileComponentMainContainer;
    this.profileComponentProgressBarAudio = profileComponentProgressBarAudio;
    this.profileComponentRecordCancelBtn = profileComponentRecordCancelBtn;
    this.profileComponentRecordPronunciation = profileComponentRecordPronunciation;
    this.profileComponentRecordResetContainer = profileComponentRecordResetContainer;
    this.profileComponentRecordResetImg = profileComponentRecordResetImg;
    this.profileComponentRecordSaveImg = profileComponentRecordSaveImg;
    this.profileComponentRecordStatusImg = profileComponentRecordStatusImg;
    this.profileComponentRecordStatusLabel = profileComponentRecordStatusLabel;
    this.profileComponentRecordTimer = profileComponentRecordTimer;
    this.profileComponentRylAudioContainer = profileComponentRylAudioContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root's layout_ attributes are dropped and the view is left unattached for the
   * caller to add.
   */
  @NonNull
  public static ProfileComponentBottomSheetRecordAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentBottomSheetRecordAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, because inflate with true returns the parent
    // rather than this layout's root. parent is still passed so the root receives layout
    // parameters of the parent's type. Attaching then happens with addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_component_bottom_sheet_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentBottomSheetRecordAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child can be reported.
      ConstraintLayout profileComponentAudioParentContainer = (ConstraintLayout) rootView;

      id = R.id.profile_component_main_container;
      // findChildViewById is generic, so this assignment carries an unchecked cast. A view found
      // under this id with an incompatible type throws ClassCastException here, not the
      // missing-view NullPointerException. The same holds for each lookup below.
      LinearLayout profileComponentMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainContainer == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup; the break that follows a failure keeps that
      // value for the message. If the progress bar is missing, id stays at
      // profile_component_progress_bar_audio, and the later cancel, pronunciation and other checks
      // never run.
      id = R.id.profile_component_progress_bar_audio;
      ProgressBar profileComponentProgressBarAudio = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentProgressBarAudio == null) {
        break missingId;
      }

      id = R.id.profile_component_record_cancel_btn;
      BbKitTextView profileComponentRecordCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRecordCancelBtn == null) {
        break missingId;
      }

      id = R.id.profile_component_record_pronunciation;
      BbKitTextView profileComponentRecordPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRecordPronunciation == null) {
        break missingId;
      }

      id = R.id.profile_component_record_reset_container;
      MaterialCardView profileComponentRecordResetContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRecordResetContainer == null) {
        break missingId;
      }

      id = R.id.profile_component_record_reset_img;
      BbKitTintImageView profileComponentRecordResetImg = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRecordResetImg == null) {
        break missingId;
      }

      id = R.id.profile_component_record_save_img;
      BbKitTintImageView profileComponentRecordSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRecordSaveImg == null) {
        break missingId;
      }

      id = R.id.profile_component_record_status_img;
      BbKitTintImageView profileComponentRecordStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRecordStatusImg == null) {
        break missingId;
      }

      id = R.id.profile_component_record_status_label;
      BbKitTextView profileComponentRecordStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRecordStatusLabel == null) {
        break missingId;
      }

      id = R.id.profile_component_record_timer;
      BbKitTextView profileComponentRecordTimer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRecordTimer == null) {
        break missingId;
      }

      id = R.id.profile_component_ryl_audio_container;
      RelativeLayout profileComponentRylAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRylAudioContainer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type
      // (four BbKitTextView, three BbKitTintImageView), so swapping two of them still compiles but
      // stores views in the wrong fields.
      return new ProfileComponentBottomSheetRecordAudioBinding((ConstraintLayout) rootView,
          profileComponentAudioParentContainer, profileComponentMainContainer,
          profileComponentProgressBarAudio, profileComponentRecordCancelBtn,
          profileComponentRecordPronunciation, profileComponentRecordResetContainer,
          profileComponentRecordResetImg, profileComponentRecordSaveImg,
          profileComponentRecordStatusImg, profileComponentRecordStatusLabel,
          profileComponentRecordTimer, profileComponentRylAudioContainer);
    }
    // Only a break reaches this point, so id names the first child in lookup order that was not
    // found. A layout missing both the timer and the audio container reports only the timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
