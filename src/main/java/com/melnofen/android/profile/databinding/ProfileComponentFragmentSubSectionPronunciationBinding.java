/*
 * Gives typed references to the thirteen required views of the pronunciation sub-section layout,
 * which is inflated straight into a parent the caller supplies rather than into a root of its own.
 * inflate adds the layout's views to that parent and then hands the parent to bind, so the parent
 * becomes the binding's root. bind looks up each view by id in a fixed order and fails on the
 * first one it cannot find. The constructor only stores what bind found, and getRoot returns the
 * caller's parent, not a view created from the layout.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.view.BbProfileSectionTextItemView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as it
 * stood when bind ran.
 */
public final class ProfileComponentFragmentSubSectionPronunciationBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was given to inflate, or whatever view
   * was passed to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout profileComponentClItemPlay;

  @NonNull
  public final ConstraintLayout profileComponentClItemRecord;

  @NonNull
  public final FrameLayout profileComponentFlAudioPlay;

  @NonNull
  public final FrameLayout profileComponentFlPlayControls;

  @NonNull
  public final AppCompatImageView profileComponentIvItemMoreMenu;

  @NonNull
  public final AppCompatImageView profileComponentIvItemPlay;

  @NonNull
  public final AppCompatImageView profileComponentIvItemRecord;

  @NonNull
  public final BbKitTextView profileComponentTvItemPlay;

  @NonNull
  public final BbProfileSectionTextItemView profileComponentTvItemPronunciation;

  @NonNull
  public final BbKitTextView profileComponentTvItemRecord;

  @NonNull
  public final VideoView profileComponentVwPronunciation;

  /**
   * Stores the given views without any lookup or check; bind is the path that confirms each one
   * exists before calling this.
   */
  public ProfileComponentFragmentSubSectionPronunciationBinding(@NonNull View rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout profileComponentClItemPlay,
      @NonNull ConstraintLayout profileComponentClItemRecord,
      @NonNull FrameLayout profileComponentFlAudioPlay,
      @NonNull FrameLayout profileComponentFlPlayControls,
      @NonNull AppCompatImageView profileComponentIvItemMoreMenu,
      @NonNull AppCompatImageView profileComponentIvItemPlay,
      @NonNull AppCompatImageView profileComponentIvItemRecord,
      @NonNull BbKitTextView profileComponentTvItemPlay,
      @NonNull BbProfileSectionTextItemView profileComponentTvItemPronunciation,
      @NonNull BbKitTextView profileComponentTvItemRecord, @NonNull VideoView profileComponentVwPronunciation) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileComponentClItemPlay = profileComponentClItemPlay;
    this.profileComponentClItemRecord = profileComponentClItemRecord;
    this.profileComponentFlAudioPlay = profileComponentFlAudioPlay;
    this.profileComponentFlPlayControls = profileComponentFlPlayControls;
    this.profileComponentIvItemMoreMenu = profileComponentIvItemMoreMenu;
    this.profileComponentIvItemPlay = profileComponentIvItemPlay;
    this.profileComponentIvItemRecord = profileComponentIvItemRecord;
    this.profileComponentTvItemPlay = profileComponentTvItemPlay;
    this.profileComponentTvItemPronunciation = profileComponentTvItemPronunciation;
    this.profileComponentTvItemRecord = profileComponentTvItemRecord;
    this.profileComponentVwPronunciation = profileComponentVwPronunciation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a two-argument form exists because this layout's views must go into an existing parent;
   * there is no overload that inflates it detached.
   */
  @NonNull
  public static ProfileComponentFragmentSubSectionPronunciationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here, with
    // the argument's name as the message, before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent,
    // which is why the returned view is ignored.
    inflater.inflate(R.layout.profile_component_fragment_sub_section_pronunciation, parent);
    // Binding against parent means the lookups search all of its children, so a view with the same
    // id that parent already held could be matched instead of the one just added.
    return bind(parent);
  }

  @NonNull
  public static ProfileComponentFragmentSubSectionPronunciationBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the block can report which
    // view was missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still set and skips the constructor;
    // reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.guideline_end;
      // findChildViewById searches the root's children and returns null when nothing matches; the
      // cast throws ClassCastException if a view with this id has a different type.
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.profile_component_cl_item_play;
      ConstraintLayout profileComponentClItemPlay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentClItemPlay == null) {
        break missingId;
      }

      id = R.id.profile_component_cl_item_record;
      ConstraintLayout profileComponentClItemRecord = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentClItemRecord == null) {
        break missingId;
      }

      id = R.id.profile_component_fl_audio_play;
      FrameLayout profileComponentFlAudioPlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentFlAudioPlay == null) {
        break missingId;
      }

      id = R.id.profile_component_fl_play_controls;
      FrameLayout profileComponentFlPlayControls = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentFlPlayControls == null) {
        break missingId;
      }

      id = R.id.profile_component_iv_item_more_menu;
      AppCompatImageView profileComponentIvItemMoreMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvItemMoreMenu == null) {
        break missingId;
      }

      id = R.id.profile_component_iv_item_play;
      AppCompatImageView profileComponentIvItemPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvItemPlay == null) {
        break missingId;
      }

      id = R.id.profile_component_iv_item_record;
      AppCompatImageView profileComponentIvItemRecord = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvItemRecord == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_play;
      BbKitTextView profileComponentTvItemPlay = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemPlay == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_pronunciation;
      BbProfileSectionTextItemView profileComponentTvItemPronunciation = (BbProfileSectionTextItemView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemPronunciation == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_record;
      BbKitTextView profileComponentTvItemRecord = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemRecord == null) {
        break missingId;
      }

      // Last lookup; the return below is reached only when this one and every earlier one were
      // non-null.
      id = R.id.profile_component_vw_pronunciation;
      VideoView profileComponentVwPronunciation = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentVwPronunciation == null) {
        break missingId;
      }

      return new ProfileComponentFragmentSubSectionPronunciationBinding(rootView, guidelineEnd,
          guidelineStart, profileComponentClItemPlay, profileComponentClItemRecord,
          profileComponentFlAudioPlay, profileComponentFlPlayControls, profileComponentIvItemMoreMenu,
          profileComponentIvItemPlay, profileComponentIvItemRecord, profileComponentTvItemPlay,
          profileComponentTvItemPronunciation, profileComponentTvItemRecord,
          profileComponentVwPronunciation);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a readable name of the form package:id/guideline_end for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so a layout lacking any required id makes every bind call throw
    // rather than return a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
