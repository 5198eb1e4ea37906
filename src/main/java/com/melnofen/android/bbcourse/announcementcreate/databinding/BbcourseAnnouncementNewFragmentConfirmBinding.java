/*
 * Gives typed access to the views of the layout bbcourse_announcement_new_fragment_confirm:
 * buttons, text views, a WebView and several bbkit views under a LinearLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind looks up each child id in a fixed
 * order and stops at the first required one that is absent, throwing with that id's resource name.
 * announcementBtnView is optional and may be null, and every other field is non-null when built
 * through bind. The fields are final, so a binding describes one view tree for its lifetime.
 */
package com.melnofen.android.bbcourse.announcementcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePickerView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseAnnouncementNewFragmentConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View annnouncementNewConfirmBottomShadowV;

  /**
   * The only nullable field: bind stores whatever the lookup returns without checking it, so code
   * using this view must handle null.
   */
  @Nullable
  public final View announcementBtnView;

  @NonNull
  public final BbKitTextView announcementContentDetailsNewTv;

  @NonNull
  public final View announcementCourseColorBar;

  @NonNull
  public final LinearLayout announcementCreatePreviewContainer;

  @NonNull
  public final LinearLayout announcementCreatePreviewLl;

  @NonNull
  public final BbKitTextView announcementInstructorAndDateNewTv;

  @NonNull
  public final View announcementNewConfirmBottomDividerV;

  @NonNull
  public final BbKitButton announcementNewConfirmBtn;

  @NonNull
  public final BbKitButton announcementNewEditBtn;

  @NonNull
  public final View announcementNewPreviewBottomDividerV;

  @NonNull
  public final BBKitHeaderTitleView announcementSubtitle;

  @NonNull
  public final BbKitTextView announcementTitleNewTv;

  @NonNull
  public final View announcementTopDivider;

  @NonNull
  public final WebView contentDetailsWv;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BbKitAvatarView courseAnnouncementAvatar;

  @NonNull
  public final LinearLayout createBottomLayout;

  @NonNull
  public final ImageView ivHiddenIcon;

  @NonNull
  public final LinearLayout layoutButtonLl;

  @NonNull
  public final LinearLayout layoutSaveButtonLl;

  @NonNull
  public final LinearLayout llCourseLink;

  @NonNull
  public final RelativeLayout notAvailableView;

  @NonNull
  public final BbKitGradablePickerView tvSystemAlert;

  @NonNull
  public final LinearLayout userProfile;

  /**
   * Public, but normally reached through bind, which supplies views found in one tree; the
   * constructor only assigns and checks nothing, so views passed here are taken as given.
   */
  public BbcourseAnnouncementNewFragmentConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull View annnouncementNewConfirmBottomShadowV, @Nullable View announcementBtnView,
      @NonNull BbKitTextView announcementContentDetailsNewTv,
      @NonNull View announcementCourseColorBar,
      @NonNull LinearLayout announcementCreatePreviewContainer,
      @NonNull LinearLayout announcementCreatePreviewLl,
      @NonNull BbKitTextView announcementInstructorAndDateNewTv,
      @NonNull View announcementNewConfirmBottomDividerV,
      @NonNull BbKitButton announcementNewConfirmBtn, @NonNull BbKitButton announcementNewEditBtn,
      @NonNull View announcementNewPreviewBottomDividerV,
      @NonNull BBKitHeaderTitleView announcementSubtitle,
      @NonNull BbKitTextView announcementTitleNewTv, @NonNull View announcementTopDivider,
      @NonNull WebView contentDetailsWv, @NonNull RelativeLayout contentLayout,
      @NonNull BbKitAvatarView courseAnnouncementAvatar,
      @NonNull LinearLayout createBottomLayout, @NonNull ImageView ivHiddenIcon,
      @NonNull LinearLayout layoutButtonLl, @NonNull LinearLayout layoutSaveButtonLl,
      @NonNull LinearLayout llCourseLink, @NonNull RelativeLayout notAvailableView,
      @NonNull BbKitGradablePickerView tvSystemAlert, @NonNull LinearLayout userProfile) {
    this.rootView = rootView;
    this.annnouncementNewConfirmBottomShadowV = annnouncementNewConfirmBottomShadowV;
    this.announcementBtnView = announcementBtnView;
    this.announcementContentDetailsNewTv = announcementContentDetailsNewTv;
    this.announcementCourseColorBar = announcementCourseColorBar;
    this.announcementCreatePreviewContainer = announcementCreatePreviewContainer;
    this.announcementCreatePreviewLl = announcementCreatePreviewLl;
    this.announcementInstructorAndDateNewTv = announcementInstructorAndDateNewTv;
    this.announcementNewConfirmBottomDividerV = announcementNewConfirmBottomDividerV;
    this.announcementNewConfirmBtn = announcementNewConfirmBtn;
    this.announcementNewEditBtn = announcementNewEditBtn;
    this.announcementNewPreviewBottomDividerV = announcementNewPreviewBottomDividerV;
    this.announcementSubtitle = announcementSubtitle;
    this.announcementTitleNewTv = announcementTitleNewTv;
    this.announcementTopDivider = announcementTopDivider;
    this.contentDetailsWv = contentDetailsWv;
    this.contentLayout = contentLayout;
    this.courseAnnouncementAvatar = courseAnnouncementAvatar;
    this.createBottomLayout = createBottomLayout;
    this.ivHiddenIcon = ivHiddenIcon;
    this.layoutButtonLl = layoutButtonLl;
    this.layoutSaveButtonLl = layoutSaveButtonLl;
    this.llCourseLink = llCourseLink;
    this.notAvailableView = notAvailableView;
    this.tvSystemAlert = tvSystemAlert;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout of the bound tree; every other field is a view searched for
    // beneath it.
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementNewFragmentConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementNewFragmentConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout's own root instead of parent;
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.bbcourse_announcement_new_fragment_confirm, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind treats an attached or detached root alike; its lookups search only beneath root, so
    // views elsewhere in parent are never matched.
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementNewFragmentConfirmBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id of the lookup that
    // failed.
    int id;
    // Each required lookup that returns null breaks out of this block to the throw below, and only
    // a full pass reaches the return, so just the first missing view in this order is reported.
    missingId: {
      // id is reassigned before every lookup so it holds the one being tried; if this shadow view
      // is missing, the break leaves id equal to annnouncement_new_confirm_bottom_shadow_v and the
      // message names it.
      id = R.id.annnouncement_new_confirm_bottom_shadow_v;
      View annnouncementNewConfirmBottomShadowV = ViewBindings.findChildViewById(rootView, id);
      if (annnouncementNewConfirmBottomShadowV == null) {
        break missingId;
      }

      // No null check follows, so this lookup never causes the exception; a layout lacking the id
      // still binds, with a null field.
      id = R.id.announcement_btn_view;
      View announcementBtnView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.announcement_content_details_new_tv;
      BbKitTextView announcementContentDetailsNewTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementContentDetailsNewTv == null) {
        break missingId;
      }

      id = R.id.announcement_course_color_bar;
      View announcementCourseColorBar = ViewBindings.findChildViewById(rootView, id);
      if (announcementCourseColorBar == null) {
        break missingId;
      }

      id = R.id.announcement_create_preview_container;
      LinearLayout announcementCreatePreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (announcementCreatePreviewContainer == null) {
        break missingId;
      }

      id = R.id.announcement_create_preview_ll;
      LinearLayout announcementCreatePreviewLl = ViewBindings.findChildViewById(rootView, id);
      if (announcementCreatePreviewLl == null) {
        break missingId;
      }

      id = R.id.announcement_instructor_and_date_new_tv;
      BbKitTextView announcementInstructorAndDateNewTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementInstructorAndDateNewTv == null) {
        break missingId;
      }

      id = R.id.announcement_new_confirm_bottom_divider_v;
      View announcementNewConfirmBottomDividerV = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewConfirmBottomDividerV == null) {
        break missingId;
      }

      id = R.id.announcement_new_confirm_btn;
      BbKitButton announcementNewConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewConfirmBtn == null) {
        break missingId;
      }

      id = R.id.announcement_new_edit_btn;
      BbKitButton announcementNewEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewEditBtn == null) {
        break missingId;
      }

      id = R.id.announcement_new_preview_bottom_divider_v;
      View announcementNewPreviewBottomDividerV = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewPreviewBottomDividerV == null) {
        break missingId;
      }

      id = R.id.announcement_subtitle;
      BBKitHeaderTitleView announcementSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementSubtitle == null) {
        break missingId;
      }

      id = R.id.announcement_title_new_tv;
      BbKitTextView announcementTitleNewTv = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitleNewTv == null) {
        break missingId;
      }

      id = R.id.announcement_top_divider;
      View announcementTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (announcementTopDivider == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view with this id that is not a WebView
      // fails with ClassCastException on this assignment rather than with the missing-view error.
      id = R.id.content_details_wv;
      WebView contentDetailsWv = ViewBindings.findChildViewById(rootView, id);
      if (contentDetailsWv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.course_announcement_avatar;
      BbKitAvatarView courseAnnouncementAvatar = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementAvatar == null) {
        break missingId;
      }

      id = R.id.create_bottom_layout;
      LinearLayout createBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (createBottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_hidden_icon;
      ImageView ivHiddenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenIcon == null) {
        break missingId;
      }

      // The create layout uses the same id name; because lookups search only under this root, the
      // two bindings never pick up each other's view.
      id = R.id.layout_button_ll;
      LinearLayout layoutButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLl == null) {
        break missingId;
      }

      id = R.id.layout_save_button_ll;
      LinearLayout layoutSaveButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveButtonLl == null) {
        break missingId;
      }

      id = R.id.ll_course_link;
      LinearLayout llCourseLink = ViewBindings.findChildViewById(rootView, id);
      if (llCourseLink == null) {
        break missingId;
      }

      id = R.id.not_available_view;
      RelativeLayout notAvailableView = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableView == null) {
        break missingId;
      }

      id = R.id.tv_system_alert;
      BbKitGradablePickerView tvSystemAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemAlert == null) {
        break missingId;
      }

      // This id is camel case, unlike the others, so its resource entry is userProfile and an
      // error for it would end in id/userProfile.
      id = R.id.userProfile;
      LinearLayout userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout. Arguments follow the constructor's order, so adding
      // a view means changing both together.
      return new BbcourseAnnouncementNewFragmentConfirmBinding((LinearLayout) rootView,
          annnouncementNewConfirmBottomShadowV, announcementBtnView,
          announcementContentDetailsNewTv, announcementCourseColorBar,
          announcementCreatePreviewContainer, announcementCreatePreviewLl,
          announcementInstructorAndDateNewTv, announcementNewConfirmBottomDividerV,
          announcementNewConfirmBtn, announcementNewEditBtn, announcementNewPreviewBottomDividerV,
          announcementSubtitle, announcementTitleNewTv, announcementTopDivider, contentDetailsWv,
          contentLayout, courseAnnouncementAvatar, createBottomLayout, ivHiddenIcon, layoutButtonLl,
          layoutSaveButtonLl, llCourseLink, notAvailableView, tvSystemAlert, userProfile);
    }
    // id still holds the failed lookup; getResourceName turns it into the package:type/entry form,
    // such as one ending in id/announcement_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at binding time rather than at a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
