/*
 * Inflates or wraps the R.layout.about_fragment view tree and keeps a final, typed reference to
 * each required view so callers never repeat the lookups. Both inflate overloads end in bind,
 * which searches for every child by resource ID in a fixed order and builds the object only when
 * all of them are found. A missing child stops binding with a NullPointerException that names the
 * first absent ID, and a root that is not a FrameLayout fails with a ClassCastException.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ImageView ivDotSeparator;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvAbout;

  @NonNull
  public final BbKitTextView tvAppVersion;

  @NonNull
  public final BbKitTextView tvLinkToPlayStore;

  @NonNull
  public final BbKitTextView tvUpdateAvailable;

  public AboutFragmentBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clUpdate,
      @NonNull ImageView ivDotSeparator, @NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvAbout, @NonNull BbKitTextView tvAppVersion,
      @NonNull BbKitTextView tvLinkToPlayStore, @NonNull BbKitTextView tvUpdateAvailable) {
    this.rootView = rootView;
    this.clUpdate = clUpdate;
    this.ivDotSeparator = ivDotSeparator;
    this.rootLayout = rootLayout;
    this.rvAbout = rvAbout;
    this.tvAppVersion = tvAppVersion;
    this.tvLinkToPlayStore = tvLinkToPlayStore;
    this.tvUpdateAvailable = tvUpdateAvailable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows the interface's View return type to FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. Attaching is
    // done separately below so that bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the ID that
    // was not found. Checking stops at the first gap: if both cl_update and rv_about are absent,
    // only cl_update is reported.
    missingId: {
      id = R.id.cl_update;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.iv_dot_separator;
      ImageView ivDotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivDotSeparator == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rv_about;
      RecyclerView rvAbout = ViewBindings.findChildViewById(rootView, id);
      if (rvAbout == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      BbKitTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_link_to_play_store;
      BbKitTextView tvLinkToPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkToPlayStore == null) {
        break missingId;
      }

      id = R.id.tv_update_available;
      BbKitTextView tvUpdateAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAvailable == null) {
        break missingId;
      }

      return new AboutFragmentBinding((FrameLayout) rootView, clUpdate, ivDotSeparator, rootLayout,
          rvAbout, tvAppVersion, tvLinkToPlayStore, tvUpdateAvailable);
    }
    // Turns the numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
