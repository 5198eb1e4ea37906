/*
 * Inflates or wraps the R.layout.language_item_layout view tree, whose root must be a
 * LinearLayout, and keeps final, typed references to its four required children. Both inflate
 * overloads inflate detached, attach on request, and then call bind. bind resolves each child by
 * ID in order and either returns the full binding or throws a NullPointerException naming the
 * first ID not found.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class LanguageItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bbSettingLangItemBottomView;

  @NonNull
  public final BbKitTextView bbSettingLangItemNameTv;

  @NonNull
  public final BbKitTintImageView bbSettingRightTickIv;

  @NonNull
  public final RelativeLayout bbSettingsLangItemRyl;

  /**
   * Parameter order differs from field order: the bottom View comes first and rootView second.
   * bind must pass arguments in this exact sequence. The two distinct view types keep most swaps
   * from compiling.
   */
  public LanguageItemLayoutBinding(@NonNull View bbSettingLangItemBottomView,
      @NonNull LinearLayout rootView, @NonNull RelativeLayout bbSettingsLangItemRyl,
      @NonNull BbKitTextView bbSettingLangItemNameTv,
      @NonNull BbKitTintImageView bbSettingRightTickIv) {
    this.rootView = rootView;
    this.bbSettingLangItemBottomView = bbSettingLangItemBottomView;
    this.bbSettingLangItemNameTv = bbSettingLangItemNameTv;
    this.bbSettingRightTickIv = bbSettingRightTickIv;
    this.bbSettingsLangItemRyl = bbSettingsLangItemRyl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. Attaching happens below, so bind always
    // gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.language_item_layout, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that came back null.
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.bb_setting_lang_item_bottom_view;
      // Typed as plain View, so only the presence of this ID is checked, whatever its class.
      View bbSettingLangItemBottomView = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingLangItemBottomView == null) {
        break missingId;
      }

      id = R.id.bb_setting_lang_item_name_tv;
      BbKitTextView bbSettingLangItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingLangItemNameTv == null) {
        break missingId;
      }

      id = R.id.bb_setting_right_tick_iv;
      BbKitTintImageView bbSettingRightTickIv = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingRightTickIv == null) {
        break missingId;
      }

      id = R.id.bb_settings_lang_item_ryl;
      RelativeLayout bbSettingsLangItemRyl = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingsLangItemRyl == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a non-LinearLayout root throws a
      // ClassCastException and not the missing-view error.
      return new LanguageItemLayoutBinding(bbSettingLangItemBottomView, (LinearLayout) rootView,
          bbSettingsLangItemRyl, bbSettingLangItemNameTv, bbSettingRightTickIv);
    }
    // Resolves the stored integer ID to its resource name so the message points to the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
