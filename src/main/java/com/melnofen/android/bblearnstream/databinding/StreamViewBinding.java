/*
 * Binds the stream_view layout to typed fields: the RelativeLayout root, a feedback banner, a
 * refreshable recycler view, a pull-to-refresh layout and a FrameLayout container. It also binds
 * the nested title bar, wrapped in its own StreamTitleBarBinding. The inflate variants inflate the
 * layout and pass the root to bind. bind resolves each required child by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.mobile.android.bbkit.view.BbKitFeedbackBanner;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

public final class StreamViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, not to a separate child; bind assigns the root
   * view to both fields.
   */
  @NonNull
  public final RelativeLayout rootFeedbackSnackbar;

  @NonNull
  public final BbKitFeedbackBanner streamFeedbackBanner;

  @NonNull
  public final BbKitRefreshableRecyclerViewLayout streamRecyclerView;

  /**
   * Held as a nested binding rather than a raw view, so callers reach the dashboard and header
   * text views through it.
   */
  @NonNull
  public final StreamTitleBarBinding streamTitleBar;

  @NonNull
  public final FrameLayout streamTitleBarContainer;

  @NonNull
  public final BbKitPullToRefreshLayout streamView;

  public StreamViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootFeedbackSnackbar,
      @NonNull BbKitFeedbackBanner streamFeedbackBanner,
      @NonNull BbKitRefreshableRecyclerViewLayout streamRecyclerView,
      @NonNull StreamTitleBarBinding streamTitleBar,
      @NonNull FrameLayout streamTitleBarContainer, @NonNull BbKitPullToRefreshLayout streamView) {
    this.rootView = rootView;
    this.rootFeedbackSnackbar = rootFeedbackSnackbar;
    this.streamFeedbackBanner = streamFeedbackBanner;
    this.streamRecyclerView = streamRecyclerView;
    this.streamTitleBar = streamTitleBar;
    this.streamTitleBarContainer = streamTitleBarContainer;
    this.streamView = streamView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root takes layout params from a non-null parent without being
    // added to it. attachToParent then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stream_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-id check runs.
      RelativeLayout rootFeedbackSnackbar = (RelativeLayout) rootView;

      id = R.id.stream_feedback_banner;
      BbKitFeedbackBanner streamFeedbackBanner = ViewBindings.findChildViewById(rootView, id);
      if (streamFeedbackBanner == null) {
        break missingId;
      }

      id = R.id.stream_recycler_view;
      BbKitRefreshableRecyclerViewLayout streamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (streamRecyclerView == null) {
        break missingId;
      }

      id = R.id.stream_title_bar;
      View streamTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (streamTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before the container and stream view checks. Its own
      // NullPointerException for a missing title-bar child propagates directly, so it can surface
      // ahead of a missing container or stream view.
      StreamTitleBarBinding binding_streamTitleBar = StreamTitleBarBinding.bind(streamTitleBar);

      id = R.id.stream_title_bar_container;
      FrameLayout streamTitleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamTitleBarContainer == null) {
        break missingId;
      }

      id = R.id.stream_view;
      BbKitPullToRefreshLayout streamView = ViewBindings.findChildViewById(rootView, id);
      if (streamView == null) {
        break missingId;
      }

      return new StreamViewBinding((RelativeLayout) rootView, rootFeedbackSnackbar,
          streamFeedbackBanner, streamRecyclerView, binding_streamTitleBar,
          streamTitleBarContainer, streamView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
