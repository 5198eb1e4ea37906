/*
 * Binds an additional-info layout whose LinearLayout root must contain a custom container and an
 * extra-text BbKitTextView. bind looks both up by id, in that order, and either returns a binding
 * or throws NullPointerException naming the first absent id; the inflate overloads reach it after
 * inflating.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/** View binding with its root view being the bbcourse_discussion_group_thread_additional_info_layout. */
public final class BbcourseDiscussionGroupThreadAdditionalInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View llCustomAdditionalContainer;

  @NonNull
  public final BbKitTextView tvExtraTextInfo;

  /**
   * Unlike the field order, the constructor takes the container first and the root second, so
   * callers must pass arguments in that order.
   */
  public BbcourseDiscussionGroupThreadAdditionalInfoLayoutBinding(
      @NonNull View llCustomAdditionalContainer, @NonNull LinearLayout rootView,
      @NonNull BbKitTextView tvExtraTextInfo) {
    this.rootView = rootView;
    this.llCustomAdditionalContainer = llCustomAdditionalContainer;
    this.tvExtraTextInfo = tvExtraTextInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionGroupThreadAdditionalInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionGroupThreadAdditionalInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_discussion_group_thread_additional_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionGroupThreadAdditionalInfoLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_custom_additional_container;
      // No cast is applied, so any view type carrying this id is accepted as the container.
      View llCustomAdditionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomAdditionalContainer == null) {
        break missingId;
      }

      id = R.id.tv_extra_text_info;
      // If this lookup fails, id already holds tv_extra_text_info, so the message names the text
      // view rather than the container.
      BbKitTextView tvExtraTextInfo = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTextInfo == null) {
        break missingId;
      }

      return new BbcourseDiscussionGroupThreadAdditionalInfoLayoutBinding(
          llCustomAdditionalContainer, (LinearLayout) rootView, tvExtraTextInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
