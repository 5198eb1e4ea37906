/*
 * Binds one settings row whose root is a LinearLayout: a tinted icon, a title, a subtitle, a right
 * arrow and a bottom divider. Unlike the fragment bindings, it keeps no second field for the root.
 * The inflate methods create the row and call bind, which finds the five children by id in order
 * and throws on the first one missing.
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

/**
 * ViewBinding 类：与布局文件 R.layout.settings_item_layout 绑定，
 * 设置列表项：图标、标题、副标题、右侧箭头与底部分割线。
 */
public final class SettingsItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Divider under the row. It is required like every other child, so a row layout without it makes
   * bind throw.
   */
  @NonNull
  public final View bbSettingListItemBottomView;

  @NonNull
  public final BbKitTintImageView bbSettingListItemIv;

  @NonNull
  //主标题
  public final BbKitTextView bbSettingListItemNameTv;

  @NonNull//副标题
  public final BbKitTextView bbSettingListItemSubNameTv;

  @NonNull
  public final BbKitTintImageView bbSettingRightArrowIv;

  /**
   * Stores the given views unchecked; only bind ensures they were all found under the same root.
   */
  public SettingsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bbSettingListItemBottomView, @NonNull BbKitTintImageView bbSettingListItemIv,
      @NonNull BbKitTextView bbSettingListItemNameTv,
      @NonNull BbKitTextView bbSettingListItemSubNameTv,
      @NonNull BbKitTintImageView bbSettingRightArrowIv) {
    this.rootView = rootView;
    this.bbSettingListItemBottomView = bbSettingListItemBottomView;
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
  public static SettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach false, the row gets the parent's LayoutParams but is left for the
    // caller to add, and the returned view is the row root that bind needs. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.settings_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id holding the id that failed.
    missingId: {
      id = R.id.bb_setting_list_item_bottom_view;
      View bbSettingListItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingListItemBottomView == null) {
        break missingId;
      }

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

      // The LinearLayout cast is the last step, reached only after all five lookups succeeded.
      return new SettingsItemLayoutBinding((LinearLayout) rootView, bbSettingListItemBottomView,
          bbSettingListItemIv, bbSettingListItemNameTv, bbSettingListItemSubNameTv,
          bbSettingRightArrowIv);
    }
    // Reports the full resource name of the first id not found, e.g. ending in
    // ":id/bb_setting_list_item_iv" if the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
