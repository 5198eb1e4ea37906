/*
 * Inflates or wraps the R.layout.about_item_layout view tree, whose root must be a LinearLayout,
 * and keeps a final, typed reference to its four required children. The inflate overloads inflate
 * the layout detached, attach it themselves when asked, and hand the root to bind. bind finds each
 * child by ID in order and either returns a complete binding or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class AboutItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTintImageView bbSettingListItemIv;

  @NonNull
  public final BbKitTextView bbSettingListItemNameTv;

  @NonNull
  public final BbKitTextView bbSettingListItemSubNameTv;

  @NonNull
  public final BbKitTintImageView bbSettingRightArrowIv;

  public AboutItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTintImageView bbSettingListItemIv,
      @NonNull BbKitTextView bbSettingListItemNameTv,
      @NonNull BbKitTextView bbSettingListItemSubNameTv,
      @NonNull BbKitTintImageView bbSettingRightArrowIv) {
    this.rootView = rootView;
    this.bbSettingListItemIv = bbSettingListItemIv;
    this.bbSettingListItemNameTv = bbSettingListItemNameTv;
    this.bbSettingListItemSubNameTv = bbSettingListItemSubNameTv;
    this.bbSettingRightArrowIv = bbSettingRightArrowIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root detached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned View as the layout root, which
    // bind requires. Passing true would make LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.about_item_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block means a lookup came back null, and id still names that view. This
    // lets one shared throw below report it.
    missingId: {
      id = R.id.bb_setting_list_item_iv;
      BbKitTintImageView bbSettingListItemIv = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingListItemIv == null) {
        break missingId;
      }

      id = R.id.bb_setting_list_item_name_tv;
      BbKitTextView bbSettingListItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingListItemNameTv == null) {
        break missingId;
      }

      id = R.id.bb_setting_list_item_sub_name_tv;
      BbKitTextView bbSettingListItemSubNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingListItemSubNameTv == null) {
        break missingId;
      }

      id = R.id.bb_setting_right_arrow_iv;
      BbKitTintImageView bbSettingRightArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingRightArrowIv == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // throws a ClassCastException here and not a missing-view error.
      return new AboutItemLayoutBinding((LinearLayout) rootView, bbSettingListItemIv,
          bbSettingListItemNameTv, bbSettingListItemSubNameTv, bbSettingRightArrowIv);
    }
    // Converts the integer ID to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
