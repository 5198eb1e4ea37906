/*
 * Binds the main settings tree, a FrameLayout root holding three RecyclerViews, two group titles
 * and six divider views. The inflate methods create the tree and hand it to bind. bind casts the
 * root first, then finds eleven children by id in a fixed order. It either builds the holder or
 * throws, naming the first missing id. Every field is final and, after bind returns, non-null, so
 * code using the three lists or the group titles needs no null checks.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * ViewBinding 类：与布局文件 R.layout.settings_fragment 绑定，
 * FrameLayout 为根，包含三个 RecyclerView、两个分组标题与分割线。
 */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the single cast root for both arguments.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  //设置主页面
  public final RecyclerView settingGroupOneRv;

  @NonNull//设置主页面
  public final RecyclerView settingRv;

  @NonNull
  public final BbKitTextView settingsGroupOneTv;

  @NonNull
  public final View settingsGroupOneViewBottom;

  @NonNull
  public final View settingsGroupOneViewOne;

  @NonNull
  public final View settingsGroupOneViewTwo;

  @NonNull
  public final RecyclerView settingsGroupTwoRv;

  @NonNull
  public final BbKitTextView settingsGroupTwoTv;

  @NonNull
  public final View settingsGroupTwoViewBottom;

  @NonNull
  public final View settingsGroupTwoViewOne;

  @NonNull
  public final View settingsGroupTwoViewTwo;

  /**
   * Parameters follow the order bind collects the views, with rootLayout second. Nothing is
   * checked here, so a direct caller must supply views that belong together.
   */
  public SettingsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView settingGroupOneRv,
      @NonNull RecyclerView settingRv, @NonNull BbKitTextView settingsGroupOneTv,
      @NonNull View settingsGroupOneViewBottom, @NonNull View settingsGroupOneViewOne,
      @NonNull View settingsGroupOneViewTwo, @NonNull RecyclerView settingsGroupTwoRv,
      @NonNull BbKitTextView settingsGroupTwoTv, @NonNull View settingsGroupTwoViewBottom,
      @NonNull View settingsGroupTwoViewOne, @NonNull View settingsGroupTwoViewTwo) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.settingGroupOneRv = settingGroupOneRv;
    this.settingRv = settingRv;
    this.settingsGroupOneTv = settingsGroupOneTv;
    this.settingsGroupOneViewBottom = settingsGroupOneViewBottom;
    this.settingsGroupOneViewOne = settingsGroupOneViewOne;
    this.settingsGroupOneViewTwo = settingsGroupOneViewTwo;
    this.settingsGroupTwoRv = settingsGroupTwoRv;
    this.settingsGroupTwoTv = settingsGroupTwoTv;
    this.settingsGroupTwoViewBottom = settingsGroupTwoViewBottom;
    this.settingsGroupTwoViewOne = settingsGroupTwoViewOne;
    this.settingsGroupTwoViewTwo = settingsGroupTwoViewTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root rather than the parent, as bind
    // requires; the parent is still used for LayoutParams. If attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block to the throw below. id still holds the
    // last id tried, which is the one reported.
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException at
      // once, before any missing child can be reported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Most ids here are camelCase, while setting_rv uses underscores; each R constant must match
      // the layout id exactly, or the class does not compile.
      id = R.id.settingGroupOneRv;
      RecyclerView settingGroupOneRv = ViewBindings.findChildViewById(rootView, id);
      if (settingGroupOneRv == null) {
        break missingId;
      }

      id = R.id.setting_rv;
      RecyclerView settingRv = ViewBindings.findChildViewById(rootView, id);
      if (settingRv == null) {
        break missingId;
      }

      id = R.id.settingsGroupOneTv;
      BbKitTextView settingsGroupOneTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupOneTv == null) {
        break missingId;
      }

      id = R.id.settingsGroupOneViewBottom;
      View settingsGroupOneViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupOneViewBottom == null) {
        break missingId;
      }

      id = R.id.settingsGroupOneViewOne;
      View settingsGroupOneViewOne = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupOneViewOne == null) {
        break missingId;
      }

      id = R.id.settingsGroupOneViewTwo;
      View settingsGroupOneViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupOneViewTwo == null) {
        break missingId;
      }

      id = R.id.settingsGroupTwoRv;
      RecyclerView settingsGroupTwoRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupTwoRv == null) {
        break missingId;
      }

      id = R.id.settingsGroupTwoTv;
      BbKitTextView settingsGroupTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupTwoTv == null) {
        break missingId;
      }

      id = R.id.settingsGroupTwoViewBottom;
      View settingsGroupTwoViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupTwoViewBottom == null) {
        break missingId;
      }

      id = R.id.settingsGroupTwoViewOne;
      View settingsGroupTwoViewOne = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupTwoViewOne == null) {
        break missingId;
      }

      id = R.id.settingsGroupTwoViewTwo;
      View settingsGroupTwoViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupTwoViewTwo == null) {
        break missingId;
      }

      return new SettingsFragmentBinding((FrameLayout) rootView, rootLayout, settingGroupOneRv,
          settingRv, settingsGroupOneTv, settingsGroupOneViewBottom, settingsGroupOneViewOne,
          settingsGroupOneViewTwo, settingsGroupTwoRv, settingsGroupTwoTv,
          settingsGroupTwoViewBottom, settingsGroupTwoViewOne, settingsGroupTwoViewTwo);
    }
    // The message carries the full resource name of the failed id. For example, it ends in
    // ":id/setting_rv" when the second lookup finds nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
