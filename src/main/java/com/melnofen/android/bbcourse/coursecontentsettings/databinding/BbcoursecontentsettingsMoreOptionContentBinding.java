/*
 * Wraps an inflated bbcoursecontentsettings_more_option_content view tree in one object holding
 * typed references to its LinearLayout root and three descendants. Either inflate overload builds
 * the tree and hands its root to bind. bind fetches each required child by id in a fixed order and
 * throws as soon as one is absent, so callers never receive a partly filled binding.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcoursecontentsettingsMoreOptionContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Never looked up by id: bind passes the root cast to LinearLayout here, so this field and
   * rootView are the same object.
   */
  @NonNull
  public final LinearLayout layoutTestContent;

  @NonNull
  public final BbKitTextView tvViewOnWeb;

  @NonNull
  public final BbKitTextView tvWebDescription;

  @NonNull
  public final BBKitHeaderTitleView tvWebTitle;

  /**
   * Stores its arguments with no checks; only bind guarantees that each view really came from the
   * layout.
   */
  public BbcoursecontentsettingsMoreOptionContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTestContent, @NonNull BbKitTextView tvViewOnWeb,
      @NonNull BbKitTextView tvWebDescription, @NonNull BBKitHeaderTitleView tvWebTitle) {
    this.rootView = rootView;
    this.layoutTestContent = layoutTestContent;
    this.tvViewOnWeb = tvViewOnWeb;
    this.tvWebDescription = tvWebDescription;
    this.tvWebTitle = tvWebTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcoursecontentsettingsMoreOptionContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcoursecontentsettingsMoreOptionContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false, so parent only supplies layout parameters. Attaching happens
    // through addView and only when asked, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.bbcoursecontentsettings_more_option_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcoursecontentsettingsMoreOptionContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before missing children are checked.
      LinearLayout layoutTestContent = (LinearLayout) rootView;

      id = R.id.tv_view_on_web;
      BbKitTextView tvViewOnWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOnWeb == null) {
        break missingId;
      }

      id = R.id.tv_web_description;
      BbKitTextView tvWebDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWebDescription == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      BBKitHeaderTitleView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      return new BbcoursecontentsettingsMoreOptionContentBinding((LinearLayout) rootView,
          layoutTestContent, tvViewOnWeb, tvWebDescription, tvWebTitle);
    }
    // Reached only through a break, so id still holds the failed lookup. If tv_web_description is
    // absent, the message ends with its full resource name, of the form
    // package:id/tv_web_description, and tv_web_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
