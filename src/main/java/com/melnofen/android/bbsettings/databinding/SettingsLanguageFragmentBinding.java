/*
 * Binds the language-selection screen, a RelativeLayout root holding the language list, its title,
 * search and save containers, an empty-list container and the save button. The inflate methods
 * create the tree and call bind. bind finds nine children by id in a fixed order and only then
 * casts the root; on the first missing id it throws instead. The root has no second field here.
 * bbSettingsLangMain is a separate RelativeLayout found among the root's descendants, so it is a
 * different view from rootView.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * ViewBinding 类：与布局文件 R.layout.settings_language_fragment 绑定，
 * RelativeLayout 为根，包含语言列表 RecyclerView、标题、搜索容器、空列表容器和保存按钮。
 */
public final class SettingsLanguageFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Required container, looked up first; if it is absent, bind reports its id before checking
   * anything else.
   */
  @NonNull
  public final LinearLayout bbSettingsLangContainer;

  @NonNull
  public final RelativeLayout bbSettingsLangMain;

  /**
   * Container shown for an empty language list. It is bound like the others, so the layout must
   * always include it even when the list has items.
   */
  @NonNull
  public final LinearLayout bbSettingsLangNoItem;

  /**
   * Save button inside the layout. It must exist for bind to succeed, whatever the caller does
   * with it.
   */
  @NonNull
  public final BbKitButton bbSettingsLangSaveBtn;

  @NonNull
  public final LinearLayout bbSettingsLangSaveContainer;

  @NonNull
  public final LinearLayout bbSettingsLangSearchContainer;

  @NonNull
  public final LinearLayout bbSettingsSearch;

  @NonNull
  //设置语言页面
  public final BbKitTextView settingLangTitleTv;

  @NonNull//设置语言页面
  public final RecyclerView settingsLangListRv;

  /**
   * Takes the views in the order bind finds them and stores them without checks.
   */
  public SettingsLanguageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bbSettingsLangContainer, @NonNull RelativeLayout bbSettingsLangMain,
      @NonNull LinearLayout bbSettingsLangNoItem,
      @NonNull BbKitButton bbSettingsLangSaveBtn,
      @NonNull LinearLayout bbSettingsLangSaveContainer,
      @NonNull LinearLayout bbSettingsLangSearchContainer, @NonNull LinearLayout bbSettingsSearch,
      @NonNull BbKitTextView settingLangTitleTv, @NonNull RecyclerView settingsLangListRv) {
    this.rootView = rootView;
    this.bbSettingsLangContainer = bbSettingsLangContainer;
    this.bbSettingsLangMain = bbSettingsLangMain;
    this.bbSettingsLangNoItem = bbSettingsLangNoItem;
    this.bbSettingsLangSaveBtn = bbSettingsLangSaveBtn;
    this.bbSettingsLangSaveContainer = bbSettingsLangSaveContainer;
    this.bbSettingsLangSearchContainer = bbSettingsLangSearchContainer;
    this.bbSettingsSearch = bbSettingsSearch;
    this.settingLangTitleTv = settingLangTitleTv;
    this.settingsLangListRv = settingsLangListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent, for bind. The parent
    // still provides LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLanguageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks past the return to the throw. id keeps the value that failed.
    missingId: {
      id = R.id.bb_settings_lang_container;
      LinearLayout bbSettingsLangContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingsLangContainer == null) {
        break missingId;
      }

      id = R.id.bb_settings_lang_main;
      RelativeLayout bbSettingsLangMain = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingsLangMain == null) {
        break missingId;
      }

      id = R.id.bb_settings_lang_no_item;
      LinearLayout bbSettingsLangNoItem = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingsLangNoItem == null) {
        break missingId;
      }

      id = R.id.bb_settings_lang_save_btn;
      BbKitButton bbSettingsLangSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingsLangSaveBtn == null) {
        break missingId;
      }

      id = R.id.bb_settings_lang_save_container;
      LinearLayout bbSettingsLangSaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingsLangSaveContainer == null) {
        break missingId;
      }

      id = R.id.bb_settings_lang_search_container;
      LinearLayout bbSettingsLangSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingsLangSearchContainer == null) {
        break missingId;
      }

      // bbSettingsSearch and bbSettingsLangSearchContainer are distinct ids, and both must be
      // present.
      id = R.id.bb_settings_search;
      LinearLayout bbSettingsSearch = ViewBindings.findChildViewById(rootView, id);
      if (bbSettingsSearch == null) {
        break missingId;
      }

      id = R.id.setting_lang_title_tv;
      BbKitTextView settingLangTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLangTitleTv == null) {
        break missingId;
      }

      id = R.id.settings_lang_list_rv;
      RecyclerView settingsLangListRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsLangListRv == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all nine lookups succeed. A root of another
      // type with every child present fails with ClassCastException here.
      return new SettingsLanguageFragmentBinding((RelativeLayout) rootView, bbSettingsLangContainer,
          bbSettingsLangMain, bbSettingsLangNoItem, bbSettingsLangSaveBtn, bbSettingsLangSaveContainer,
          bbSettingsLangSearchContainer, bbSettingsSearch, settingLangTitleTv, settingsLangListRv);
    }
    // The message names the first missing id in full, e.g. ending in ":id/bb_settings_lang_main"
    // if the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
