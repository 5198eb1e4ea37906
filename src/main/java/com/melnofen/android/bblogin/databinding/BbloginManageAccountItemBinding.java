/*
 * Binds one account row, a ConstraintLayout root holding an avatar view, a plain View, an
 * ImageView, a LinearLayout and two text views. inflate builds the row, adds it to a parent only
 * on request, and hands it to bind, which looks up six children by id in order and throws on the
 * first one that is missing. rlRoot is never looked up: it is the root itself, so rlRoot and
 * rootView always refer to the same object.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginManageAccountItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final BbKitAvatarView avManageAcAvatar;

  @NonNull
  public final View idCourseOverviewItemBottomLine;

  @NonNull
  public final ImageView ivManageAcDelete;

  @NonNull
  public final LinearLayout llManageAccount;

  /**
   * Same object as rootView; bind takes it from a cast of the root rather than an id lookup, so it
   * is never null when rootView is not.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final BbKitTextView tvManageAcDomain;

  @NonNull
  public final BbKitTextView tvManageAcName;

  public BbloginManageAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BbKitAvatarView avManageAcAvatar,
      @NonNull View idCourseOverviewItemBottomLine, @NonNull ImageView ivManageAcDelete,
      @NonNull LinearLayout llManageAccount, @NonNull ConstraintLayout rlRoot,
      @NonNull BbKitTextView tvManageAcDomain, @NonNull BbKitTextView tvManageAcName) {
    this.rootView = rootView;
    this.avManageAcAvatar = avManageAcAvatar;
    this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
    this.ivManageAcDelete = ivManageAcDelete;
    this.llManageAccount = llManageAccount;
    this.rlRoot = rlRoot;
    this.tvManageAcDomain = tvManageAcDomain;
    this.tvManageAcName = tvManageAcName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginManageAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginManageAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the row its layout params without attaching it; attachment follows only
    // when requested and needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bblogin_manage_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginManageAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_manage_ac_avatar;
      BbKitAvatarView avManageAcAvatar = ViewBindings.findChildViewById(rootView, id);
      if (avManageAcAvatar == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_bottom_line;
      // Declared as plain View, so a view of any class with this id is accepted without a
      // ClassCastException.
      View idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_manage_ac_delete;
      ImageView ivManageAcDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivManageAcDelete == null) {
        break missingId;
      }

      id = R.id.ll_manage_account;
      LinearLayout llManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (llManageAccount == null) {
        break missingId;
      }

      // Taken from the root by a cast, so id is not reassigned here; a missing tv_manage_ac_domain
      // after this step is still reported under its own id.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_manage_ac_domain;
      BbKitTextView tvManageAcDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvManageAcDomain == null) {
        break missingId;
      }

      id = R.id.tv_manage_ac_name;
      BbKitTextView tvManageAcName = ViewBindings.findChildViewById(rootView, id);
      if (tvManageAcName == null) {
        break missingId;
      }

      // Because rlRoot was cast earlier, a root that is not a ConstraintLayout already fails at
      // that cast, once the first four lookups have passed.
      return new BbloginManageAccountItemBinding((ConstraintLayout) rootView, avManageAcAvatar,
          idCourseOverviewItemBottomLine, ivManageAcDelete, llManageAccount, rlRoot,
          tvManageAcDomain, tvManageAcName);
    }
    // For example, with every child present except tv_manage_ac_name, the first five checks pass
    // and the message names tv_manage_ac_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
