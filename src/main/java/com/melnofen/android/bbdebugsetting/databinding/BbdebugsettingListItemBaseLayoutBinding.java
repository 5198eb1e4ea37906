/*
 * Binds the shared list-item base layout: two TextViews, a LinearLayout title container and a
 * RelativeLayout container field. inflate adds the layout's views straight into the given parent
 * and binds the parent, so rootView is that parent rather than a new view. bind looks up the four
 * children in a fixed order and throws NullPointerException naming the first missing one, so a
 * binding is either complete or not made.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingListItemBaseLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView bbdebugsettingApplicationInfoTitle;

  @NonNull
  public final RelativeLayout bbdebugsettingListItemCustomLayoutContainer;

  @NonNull
  public final TextView bbdebugsettingListItemSubTitle;

  @NonNull
  public final LinearLayout bbdebugsettingTitleContainer;

  public BbdebugsettingListItemBaseLayoutBinding(@NonNull View rootView,
      @NonNull TextView bbdebugsettingApplicationInfoTitle,
      @NonNull RelativeLayout bbdebugsettingListItemCustomLayoutContainer,
      @NonNull TextView bbdebugsettingListItemSubTitle,
      @NonNull LinearLayout bbdebugsettingTitleContainer) {
    this.rootView = rootView;
    this.bbdebugsettingApplicationInfoTitle = bbdebugsettingApplicationInfoTitle;
    this.bbdebugsettingListItemCustomLayoutContainer = bbdebugsettingListItemCustomLayoutContainer;
    this.bbdebugsettingListItemSubTitle = bbdebugsettingListItemSubTitle;
    this.bbdebugsettingTitleContainer = bbdebugsettingTitleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingListItemBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run application info title, custom layout container, sub title, title container; id
    // holds the one being tried when the block is left, so the message names the first missing
    // view.
    missingId: {
      id = R.id.bbdebugsetting_application_info_title;
      TextView bbdebugsettingApplicationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingApplicationInfoTitle == null) {
        break missingId;
      }

      id = R.id.bbdebugsetting_list_item_custom_layout_container;
      // The generic lookup returns the type the assignment asks for; a view with this id of
      // another type throws ClassCastException here.
      RelativeLayout bbdebugsettingListItemCustomLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingListItemCustomLayoutContainer == null) {
        break missingId;
      }

      id = R.id.bbdebugsetting_list_item_sub_title;
      TextView bbdebugsettingListItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingListItemSubTitle == null) {
        break missingId;
      }

      id = R.id.bbdebugsetting_title_container;
      LinearLayout bbdebugsettingTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingTitleContainer == null) {
        break missingId;
      }

      return new BbdebugsettingListItemBaseLayoutBinding(rootView,
          bbdebugsettingApplicationInfoTitle, bbdebugsettingListItemCustomLayoutContainer,
          bbdebugsettingListItemSubTitle, bbdebugsettingTitleContainer);
    }
    // The resource name turns the numeric id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BbdebugsettingListItemBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it, so bind then
    // searches the parent.
    inflater.inflate(R.layout.bbdebugsetting_list_item_base_layout, parent);
    return bind(parent);
  }
}
