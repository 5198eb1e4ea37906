/*
 * Holds typed references to every required view of the appkit_search_and_filter_content layout,
 * whose root must be a FrameLayout. Both inflate overloads inflate the layout detached, optionally
 * add it to a parent, and then hand the root to bind. bind looks up each child by ID in a fixed
 * order and builds the binding only when all of them are found. A missing child stops the lookup
 * at that point and raises a NullPointerException naming the resource, so a layout edit that drops
 * or renames an ID fails on the first bind rather than later on field access.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitSearchAndFilterContentLayoutBinding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot, under which every other field was looked up.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BbKitButton buttonLandingItemClose;

  @NonNull
  public final ConstraintLayout clLandingItemFilterContainer;

  @NonNull
  public final ConstraintLayout clLandingItemTermContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flLandingFilterPageTitleContainer;

  @NonNull
  public final ImageView ivLandingFilterItemFilterContent;

  @NonNull
  public final ImageView ivLandingItemTermContent;

  /**
   * The same object as rootView: bind assigns both from the one cast of the root view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final BbKitTextView tvLandingFilterItemTermHeader;

  @NonNull
  public final BbKitTextView tvLandingFilterPageTitle;

  @NonNull
  public final BbKitTextView tvLandingItemFilterContent;

  @NonNull
  public final BbKitTextView tvLandingItemFilterHeader;

  @NonNull
  public final BbKitTextView tvLandingItemTermContent;

  @NonNull
  public final View viewBar;

  /**
   * Stores the views as given, with no checks; bind is the path that confirms each one exists
   * before calling this.
   */
  public AppkitSearchAndFilterContentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BbKitButton buttonLandingItemClose,
      @NonNull ConstraintLayout clLandingItemFilterContainer,
      @NonNull ConstraintLayout clLandingItemTermContainer, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flLandingFilterPageTitleContainer,
      @NonNull ImageView ivLandingFilterItemFilterContent, @NonNull ImageView ivLandingItemTermContent,
      @NonNull FrameLayout rootLayout, @NonNull BbKitTextView tvLandingFilterItemTermHeader,
      @NonNull BbKitTextView tvLandingFilterPageTitle,
      @NonNull BbKitTextView tvLandingItemFilterContent,
      @NonNull BbKitTextView tvLandingItemFilterHeader,
      @NonNull BbKitTextView tvLandingItemTermContent, @NonNull View viewBar) {
    this.rootView = rootView;
    this.buttonLandingItemClose = buttonLandingItemClose;
    this.clLandingItemFilterContainer = clLandingItemFilterContainer;
    this.clLandingItemTermContainer = clLandingItemTermContainer;
    this.clRoot = clRoot;
    this.flLandingFilterPageTitleContainer = flLandingFilterPageTitleContainer;
    this.ivLandingFilterItemFilterContent = ivLandingFilterItemFilterContent;
    this.ivLandingItemTermContent = ivLandingItemTermContent;
    this.rootLayout = rootLayout;
    this.tvLandingFilterItemTermHeader = tvLandingFilterItemTermHeader;
    this.tvLandingFilterPageTitle = tvLandingFilterPageTitle;
    this.tvLandingItemFilterContent = tvLandingItemFilterContent;
    this.tvLandingItemFilterHeader = tvLandingItemFilterHeader;
    this.tvLandingItemTermContent = tvLandingItemTermContent;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against any
   * container and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static AppkitSearchAndFilterContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitSearchAndFilterContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read the root's layout params for
    // that parent type, while the returned view stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.appkit_search_and_filter_content_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitSearchAndFilterContentLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID of the view that
    // was not found; for example, if clRoot is absent, the block breaks with id equal to
    // R.id.cl_root and the message names that resource.
    int id;
    missingId: {
      id = R.id.button_landing_item_close;
      // findChildViewById searches under rootView's children rather than rootView itself, so the
      // root's own ID never matches here.
      BbKitButton buttonLandingItemClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonLandingItemClose == null) {
        break missingId;
      }

      id = R.id.cl_landing_item_filter_container;
      ConstraintLayout clLandingItemFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLandingItemFilterContainer == null) {
        break missingId;
      }

      id = R.id.cl_landing_item_term_container;
      ConstraintLayout clLandingItemTermContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLandingItemTermContainer == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.fl_landing_filter_page_title_container;
      FrameLayout flLandingFilterPageTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLandingFilterPageTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_landing_filter_item_filter_content;
      ImageView ivLandingFilterItemFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingFilterItemFilterContent == null) {
        break missingId;
      }

      id = R.id.iv_landing_item_term_content;
      ImageView ivLandingItemTermContent = ViewBindings.findChildViewById(rootView, id);
      if (ivLandingItemTermContent == null) {
        break missingId;
      }

      // The root itself is taken by cast, not by lookup; a root that is not a FrameLayout throws
      // ClassCastException here, after the earlier children were already found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tv_landing_filter_item_term_header;
      BbKitTextView tvLandingFilterItemTermHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingFilterItemTermHeader == null) {
        break missingId;
      }

      id = R.id.tv_landing_filter_page_title;
      BbKitTextView tvLandingFilterPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingFilterPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_landing_item_filter_content;
      BbKitTextView tvLandingItemFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingItemFilterContent == null) {
        break missingId;
      }

      id = R.id.tv_landing_item_filter_header;
      BbKitTextView tvLandingItemFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingItemFilterHeader == null) {
        break missingId;
      }

      id = R.id.tv_landing_item_term_content;
      BbKitTextView tvLandingItemTermContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLandingItemTermContent == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and rootLayout receive the same
      // FrameLayout.
      return new AppkitSearchAndFilterContentLayoutBinding((FrameLayout) rootView,
          buttonLandingItemClose, clLandingItemFilterContainer, clLandingItemTermContainer, clRoot,
          flLandingFilterPageTitleContainer, ivLandingFilterItemFilterContent,
          ivLandingItemTermContent, rootLayout, tvLandingFilterItemTermHeader,
          tvLandingFilterPageTitle, tvLandingItemFilterContent, tvLandingItemFilterHeader,
          tvLandingItemTermContent, viewBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
