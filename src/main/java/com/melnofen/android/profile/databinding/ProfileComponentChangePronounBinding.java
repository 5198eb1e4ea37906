/*
 * Wraps the inflated change-pronoun layout: a pronoun list, a request-pronoun row with a send
 * image, a divider, a description text and a nested save-button binding. inflate builds the view
 * tree and defers to bind. bind finds each required child by id in a fixed order, stopping at the
 * first one missing, and then calls the constructor, which only stores the references. getRoot
 * exposes the root cast to ConstraintLayout.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentChangePronounBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout profileComponentFlRequestPronoun;

  @NonNull
  public final ImageView profileComponentIvRequestPronounSend;

  @NonNull
  public final LinearLayoutCompat profileComponentLlPronoun;

  /**
   * Declared as a ConstraintLayout although the id segment reads "ll"; bind looks it up with this
   * type, so the layout must provide a matching view under that id.
   */
  @NonNull
  public final ConstraintLayout profileComponentLlRequestPronoun;

  @NonNull
  public final View profileComponentPronounDivider;

  /**
   * Nested binding for the included save button; bind builds it from the view found under
   * profile_component_pronoun_save.
   */
  @NonNull
  public final ProfileComponentIncludeSaveButtonBinding profileComponentPronounSave;

  @NonNull
  public final RecyclerView profileComponentRvPronoun;

  @NonNull
  public final BbKitTextView profileComponentTvItemPronounDescription;

  /**
   * Stores each argument unchanged and does no lookup or validation; the guarantee that all nine
   * views come from one tree comes from bind.
   */
  public ProfileComponentChangePronounBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout profileComponentFlRequestPronoun,
      @NonNull ImageView profileComponentIvRequestPronounSend,
      @NonNull LinearLayoutCompat profileComponentLlPronoun,
      @NonNull ConstraintLayout profileComponentLlRequestPronoun,
      @NonNull View profileComponentPronounDivider,
      @NonNull ProfileComponentIncludeSaveButtonBinding profileComponentPronounSave,
      @NonNull RecyclerView profileComponentRvPronoun,
      @NonNull BbKitTextView profileComponentTvItemPronounDescription) {
    this.rootView = rootView;
    this.profileComponentFlRequestPronoun = profileComponentFlRequestPronoun;
    this.profileComponentIvRequestPronounSend = profileComponentIvRequestPronounSend;
    this.profileComponentLlPronoun = profileComponentLlPronoun;
    this.profileComponentLlRequestPronoun = profileComponentLlRequestPronoun;
    this.profileComponentPronounDivider = profileComponentPronounDivider;
    this.profileComponentPronounSave = profileComponentPronounSave;
    this.profileComponentRvPronoun = profileComponentRvPronoun;
    this.profileComponentTvItemPronounDescription = profileComponentTvItemPronounDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentChangePronounBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned detached, with no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentChangePronounBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true the addView below
    // attaches it, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_component_change_pronoun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentChangePronounBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so that, after a break, the exception names exactly
    // the first missing view in this order.
    int id;
    missingId: {
      id = R.id.profile_component_fl_request_pronoun;
      // findChildViewById checks the children of rootView and their descendants, not rootView
      // itself, and returns null when no match exists.
      FrameLayout profileComponentFlRequestPronoun = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentFlRequestPronoun == null) {
        break missingId;
      }

      id = R.id.profile_component_iv_request_pronoun_send;
      ImageView profileComponentIvRequestPronounSend = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentIvRequestPronounSend == null) {
        break missingId;
      }

      id = R.id.profile_component_ll_pronoun;
      LinearLayoutCompat profileComponentLlPronoun = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentLlPronoun == null) {
        break missingId;
      }

      id = R.id.profile_component_ll_request_pronoun;
      ConstraintLayout profileComponentLlRequestPronoun = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentLlRequestPronoun == null) {
        break missingId;
      }

      id = R.id.profile_component_pronoun_divider;
      View profileComponentPronounDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentPronounDivider == null) {
        break missingId;
      }

      id = R.id.profile_component_pronoun_save;
      View profileComponentPronounSave = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentPronounSave == null) {
        break missingId;
      }
      // Built as soon as the include root is found, before the list and description lookups, so it
      // is created even if one of those is then missing.
      ProfileComponentIncludeSaveButtonBinding binding_profileComponentPronounSave = ProfileComponentIncludeSaveButtonBinding.bind(profileComponentPronounSave);

      id = R.id.profile_component_rv_pronoun;
      RecyclerView profileComponentRvPronoun = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentRvPronoun == null) {
        break missingId;
      }

      id = R.id.profile_component_tv_item_pronoun_description;
      BbKitTextView profileComponentTvItemPronounDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileComponentTvItemPronounDescription == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup succeeded.
      return new ProfileComponentChangePronounBinding((ConstraintLayout) rootView,
          profileComponentFlRequestPronoun, profileComponentIvRequestPronounSend,
          profileComponentLlPronoun, profileComponentLlRequestPronoun, profileComponentPronounDivider,
          binding_profileComponentPronounSave, profileComponentRvPronoun,
          profileComponentTvItemPronounDescription);
    }
    // Reached only via break. The numeric id is turned into its full resource name; for example,
    // if the divider is missing, the message ends with the name of
    // profile_component_pronoun_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
