/*
 * View binding for file_view_component_webview, a RelativeLayout root around a marquee toolbar, an
 * offline bar and its shadow, a feedback banner, a WebView inside a container, an overlay, a web
 * view controller layout and two progress bars. inflate creates the tree and can attach it to a
 * parent. bind then finds each required child by ID, in the same order as the constructor's
 * parameters, and throws on the first one that is missing. The root view itself also fills the
 * rootFeedbackSnackbar field.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.feature.toolbar.BbMarqueeToolBar;
import com.melnofen.mobile.android.bbkit.view.BbKitFeedbackBanner;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

public final class FileViewComponentWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbMarqueeToolBar bbToolbar;

  @NonNull
  public final FrameLayout fileViewOfflineBarFl;

  @NonNull
  public final FrameLayout fileViewOfflineBarShadow;

  @NonNull
  public final BbKitFeedbackBanner fileviewFeedbackBanner;

  @NonNull
  public final WebView fragmentWebComponentContentWv;

  @NonNull
  public final FrameLayout fragmentWebComponentContentWvContainer;

  @NonNull
  public final FrameLayout fragmentWebComponentOverlay;

  @NonNull
  public final WebViewControllerLayout fragmentWebViewControllerLayout;

  /**
   * Holds the same object as rootView; bind sets it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootFeedbackSnackbar;

  @NonNull
  public final ProgressBar rwdWebViewPb;

  @NonNull
  public final ProgressBar rwdWebViewPbOverlay;

  public FileViewComponentWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BbMarqueeToolBar bbToolbar, @NonNull FrameLayout fileViewOfflineBarFl,
      @NonNull FrameLayout fileViewOfflineBarShadow,
      @NonNull BbKitFeedbackBanner fileviewFeedbackBanner, @NonNull WebView fragmentWebComponentContentWv,
      @NonNull FrameLayout fragmentWebComponentContentWvContainer,
      @NonNull FrameLayout fragmentWebComponentOverlay,
      @NonNull WebViewControllerLayout fragmentWebViewControllerLayout,
      @NonNull RelativeLayout rootFeedbackSnackbar, @NonNull ProgressBar rwdWebViewPb,
      @NonNull ProgressBar rwdWebViewPbOverlay) {
    this.rootView = rootView;
    this.bbToolbar = bbToolbar;
    this.fileViewOfflineBarFl = fileViewOfflineBarFl;
    this.fileViewOfflineBarShadow = fileViewOfflineBarShadow;
    this.fileviewFeedbackBanner = fileviewFeedbackBanner;
    this.fragmentWebComponentContentWv = fragmentWebComponentContentWv;
    this.fragmentWebComponentContentWvContainer = fragmentWebComponentContentWvContainer;
    this.fragmentWebComponentOverlay = fragmentWebComponentOverlay;
    this.fragmentWebViewControllerLayout = fragmentWebViewControllerLayout;
    this.rootFeedbackSnackbar = rootFeedbackSnackbar;
    this.rwdWebViewPb = rwdWebViewPb;
    this.rwdWebViewPbOverlay = rwdWebViewPbOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewComponentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewComponentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.file_view_component_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewComponentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // first child that was not found, which the message below reports.
    missingId: {
      id = R.id.bb_toolbar;
      // findChildViewById searches below rootView, and the result type comes from the assignment,
      // so a view of another class under this ID fails with ClassCastException rather than with
      // the missing-view error.
      BbMarqueeToolBar bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }

      id = R.id.file_view_offline_bar_fl;
      FrameLayout fileViewOfflineBarFl = ViewBindings.findChildViewById(rootView, id);
      if (fileViewOfflineBarFl == null) {
        break missingId;
      }

      id = R.id.file_view_offline_bar_shadow;
      FrameLayout fileViewOfflineBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (fileViewOfflineBarShadow == null) {
        break missingId;
      }

      id = R.id.fileview_feedback_banner;
      // Custom views such as BbKitFeedbackBanner and WebViewControllerLayout are resolved the same
      // way, with only the ID lookup and the null check applied to them.
      BbKitFeedbackBanner fileviewFeedbackBanner = ViewBindings.findChildViewById(rootView, id);
      if (fileviewFeedbackBanner == null) {
        break missingId;
      }

      id = R.id.fragment_web_component_content_wv;
      WebView fragmentWebComponentContentWv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebComponentContentWv == null) {
        break missingId;
      }

      id = R.id.fragment_web_component_content_wv_container;
      FrameLayout fragmentWebComponentContentWvContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebComponentContentWvContainer == null) {
        break missingId;
      }

      id = R.id.fragment_web_component_overlay;
      FrameLayout fragmentWebComponentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebComponentOverlay == null) {
        break missingId;
      }

      id = R.id.fragment_web_view_controller_layout;
      WebViewControllerLayout fragmentWebViewControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewControllerLayout == null) {
        break missingId;
      }

      // The root itself fills this role, so no lookup is needed; the cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rootFeedbackSnackbar = (RelativeLayout) rootView;

      id = R.id.rwd_web_view_pb;
      ProgressBar rwdWebViewPb = ViewBindings.findChildViewById(rootView, id);
      if (rwdWebViewPb == null) {
        break missingId;
      }

      id = R.id.rwd_web_view_pb_overlay;
      ProgressBar rwdWebViewPbOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rwdWebViewPbOverlay == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is cast again for the rootView
      // field.
      return new FileViewComponentWebviewBinding((RelativeLayout) rootView, bbToolbar,
          fileViewOfflineBarFl, fileViewOfflineBarShadow, fileviewFeedbackBanner,
          fragmentWebComponentContentWv, fragmentWebComponentContentWvContainer,
          fragmentWebComponentOverlay, fragmentWebViewControllerLayout, rootFeedbackSnackbar,
          rwdWebViewPb, rwdWebViewPbOverlay);
    }
    // getResourceName turns the numeric ID into its package:type/name string, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
