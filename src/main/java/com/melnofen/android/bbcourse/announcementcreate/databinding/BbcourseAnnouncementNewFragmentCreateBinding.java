/*
 * Gives typed access to the views of the layout bbcourse_announcement_new_fragment_create: two
 * BbKitEditText fields, cancel and create buttons, a ScrollView, and some images and containers
 * under a LinearLayout root. inflate builds the tree, and bind looks up each child id in order,
 * throwing on the first absent one. Unlike the confirm binding, no view here is optional, so every
 * field is non-null after bind returns.
 */
package com.melnofen.android.bbcourse.announcementcreate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseAnnouncementNewFragmentCreateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View annnouncementNewBottomShadowV;

  @NonNull
  public final View announcementNewBottomDividerV;

  @NonNull
  public final BbKitButton announcementNewCancelBtn;

  @NonNull
  public final BbKitEditText announcementNewContentEt;

  @NonNull
  public final BbKitButton announcementNewCreateBtn;

  @NonNull
  public final BbKitEditText announcementNewSubjectEt;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView ivClearSubject;

  @NonNull
  public final LinearLayout layoutButtonLl;

  @NonNull
  public final LinearLayout llAddContent;

  @NonNull
  public final ScrollView scrollRootContent;

  @NonNull
  public final BbKitTextView tvCourseContent;

  public BbcourseAnnouncementNewFragmentCreateBinding(@NonNull LinearLayout rootView,
      @NonNull View annnouncementNewBottomShadowV,
      @NonNull View announcementNewBottomDividerV,
      @NonNull BbKitButton announcementNewCancelBtn,
      @NonNull BbKitEditText announcementNewContentEt,
      @NonNull BbKitButton announcementNewCreateBtn,
      @NonNull BbKitEditText announcementNewSubjectEt, @NonNull ImageView imgContent,
      @NonNull ImageView ivClearSubject, @NonNull LinearLayout layoutButtonLl,
      @NonNull LinearLayout llAddContent, @NonNull ScrollView scrollRootContent,
      @NonNull BbKitTextView tvCourseContent) {
    this.rootView = rootView;
    this.annnouncementNewBottomShadowV = annnouncementNewBottomShadowV;
    this.announcementNewBottomDividerV = announcementNewBottomDividerV;
    this.announcementNewCancelBtn = announcementNewCancelBtn;
    this.announcementNewContentEt = announcementNewContentEt;
    this.announcementNewCreateBtn = announcementNewCreateBtn;
    this.announcementNewSubjectEt = announcementNewSubjectEt;
    this.imgContent = imgContent;
    this.ivClearSubject = ivClearSubject;
    this.layoutButtonLl = layoutButtonLl;
    this.llAddContent = llAddContent;
    this.scrollRootContent = scrollRootContent;
    this.tvCourseContent = tvCourseContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout; every other field is a view found beneath it.
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementNewFragmentCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementNewFragmentCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout's own root; parent, if given, only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.bbcourse_announcement_new_fragment_create, parent, false);
    // Attaching is manual here, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementNewFragmentCreateBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw after it can name the lookup that failed.
    int id;
    // Any lookup returning null breaks here straight to the throw, skipping the rest; lookups run
    // in the order written, so only the first missing id is reported.
    missingId: {
      id = R.id.annnouncement_new_bottom_shadow_v;
      View annnouncementNewBottomShadowV = ViewBindings.findChildViewById(rootView, id);
      if (annnouncementNewBottomShadowV == null) {
        break missingId;
      }

      id = R.id.announcement_new_bottom_divider_v;
      View announcementNewBottomDividerV = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewBottomDividerV == null) {
        break missingId;
      }

      id = R.id.announcement_new_cancel_btn;
      BbKitButton announcementNewCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewCancelBtn == null) {
        break missingId;
      }

      id = R.id.announcement_new_content_et;
      // A view with this id whose class is not BbKitEditText makes the implicit cast of
      // findChildViewById's result throw ClassCastException, not the missing-view error.
      BbKitEditText announcementNewContentEt = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewContentEt == null) {
        break missingId;
      }

      id = R.id.announcement_new_create_btn;
      BbKitButton announcementNewCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewCreateBtn == null) {
        break missingId;
      }

      id = R.id.announcement_new_subject_et;
      BbKitEditText announcementNewSubjectEt = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewSubjectEt == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.iv_clear_subject;
      ImageView ivClearSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSubject == null) {
        break missingId;
      }

      // The confirm layout uses the same id name; because the search covers only this root, each
      // binding finds its own view.
      id = R.id.layout_button_ll;
      LinearLayout layoutButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLl == null) {
        break missingId;
      }

      id = R.id.ll_add_content;
      LinearLayout llAddContent = ViewBindings.findChildViewById(rootView, id);
      if (llAddContent == null) {
        break missingId;
      }

      id = R.id.scroll_root_content;
      ScrollView scrollRootContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollRootContent == null) {
        break missingId;
      }

      id = R.id.tv_course_content;
      BbKitTextView tvCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseContent == null) {
        break missingId;
      }

      // Reached only with all the views found; the cast throws ClassCastException if the layout
      // root is not a LinearLayout, and the arguments must match the constructor's order.
      return new BbcourseAnnouncementNewFragmentCreateBinding((LinearLayout) rootView,
          annnouncementNewBottomShadowV, announcementNewBottomDividerV, announcementNewCancelBtn,
          announcementNewContentEt, announcementNewCreateBtn, announcementNewSubjectEt, imgContent,
          ivClearSubject, layoutButtonLl, llAddContent, scrollRootContent, tvCourseContent);
    }
    // id still holds the failed lookup; for example, if img_content is absent, the message ends
    // with id/img_content.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported at bind time instead of at a later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
