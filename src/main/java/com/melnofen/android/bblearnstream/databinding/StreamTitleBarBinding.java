/*
 * Binds the stream_title_bar layout to typed fields: a LinearLayout root holding two BbTextView
 * children, one for the dashboard and one for the header. Both inflate variants inflate the layout
 * and hand the root to bind. bind looks up each child by id and builds the binding.
 * StreamViewBinding also calls bind directly on a title bar view that is already inflated.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnstream.R;

public final class StreamTitleBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbTextView streamTitleBarDashboardTv;

  @NonNull
  public final BbTextView streamTitleBarHeaderTv;

  public StreamTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull BbTextView streamTitleBarDashboardTv, @NonNull BbTextView streamTitleBarHeaderTv) {
    this.rootView = rootView;
    this.streamTitleBarDashboardTv = streamTitleBarDashboardTv;
    this.streamTitleBarHeaderTv = streamTitleBarHeaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root without adding it. attachToParent then decides whether it is added. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.stream_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Children are checked in declaration order, and id always holds the last id looked up, so
      // the exception names the first missing view.
      id = R.id.stream_title_bar_dashboard_tv;
      BbTextView streamTitleBarDashboardTv = ViewBindings.findChildViewById(rootView, id);
      if (streamTitleBarDashboardTv == null) {
        break missingId;
      }

      id = R.id.stream_title_bar_header_tv;
      BbTextView streamTitleBarHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (streamTitleBarHeaderTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StreamTitleBarBinding((LinearLayout) rootView, streamTitleBarDashboardTv,
          streamTitleBarHeaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
