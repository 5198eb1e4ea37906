/*
 * Wraps the file_view_media_controller resource: a LinearLayout root with five ImageButtons, a
 * SeekBar and two BbKitTextViews. Both inflate overloads go through bind. bind performs eight id
 * lookups beneath the root in a fixed order and builds the wrapper only when every one succeeds.
 * The first lookup that returns null ends the search, so a layout missing several views reports
 * only one of them.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class FileViewMediaControllerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton ffwd;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final ImageButton next;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final ImageButton rew;

  @NonNull
  public final BbKitTextView time;

  @NonNull
  public final BbKitTextView timeCurrent;

  public FileViewMediaControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ffwd, @NonNull SeekBar mediacontrollerProgress,
      @NonNull ImageButton next, @NonNull ImageButton pause, @NonNull ImageButton prev,
      @NonNull ImageButton rew, @NonNull BbKitTextView time,
      @NonNull BbKitTextView timeCurrent) {
    this.rootView = rootView;
    this.ffwd = ffwd;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.next = next;
    this.pause = pause;
    this.prev = prev;
    this.rew = rew;
    this.time = time;
    this.timeCurrent = timeCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, with parent used only for layout params. addView
    // follows when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.file_view_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewMediaControllerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ffwd, mediacontroller_progress, next, pause, prev, rew, time, time_current, each
    // after setting id. If both time and time_current are absent, the break comes at time and the
    // message names only that id.
    missingId: {
      id = R.id.ffwd;
      ImageButton ffwd = ViewBindings.findChildViewById(rootView, id);
      if (ffwd == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress;
      // The progress view is taken as a SeekBar. A view of another class under this id would throw
      // ClassCastException at this assignment rather than take the missing-id path.
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageButton rew = ViewBindings.findChildViewById(rootView, id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.time;
      BbKitTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_current;
      BbKitTextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The eight views found are passed in the same order
      // the constructor declares them, which matches the lookup sequence above.
      return new FileViewMediaControllerBinding((LinearLayout) rootView, ffwd,
          mediacontrollerProgress, next, pause, prev, rew, time, timeCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
