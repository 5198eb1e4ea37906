/*
 * Binds the timer header layout to typed fields for its subtitle, title and icon. Both inflate
 * overloads build the view tree and then hand its root to bind, so freshly inflated views and
 * existing views take the same lookup path. Inflation always passes false for attaching, and the
 * root is added to the parent afterwards only when asked. The returned root is therefore the
 * layout's own top view, not the parent.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentSubmissionIncHeaderTimerBinding implements ViewBinding {

  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView timerHeaderSubtitle;

  @NonNull
  public final BbKitTextView timerHeaderTitle;

  @NonNull
  public final ImageView timerIcon;

  /**
   * Arguments come icon first, which differs from the field order, so callers must pass them in
   * exactly this order.
   */
  public BbassessmentSubmissionIncHeaderTimerBinding(ImageView timerIcon, LinearLayout rootView,
      BbKitTextView timerHeaderSubtitle, BbKitTextView timerHeaderTitle) {
    this.rootView = rootView;
    this.timerHeaderSubtitle = timerHeaderSubtitle;
    this.timerHeaderTitle = timerHeaderTitle;
    this.timerIcon = timerIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentSubmissionIncHeaderTimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentSubmissionIncHeaderTimerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbassessment_submission_inc_header_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentSubmissionIncHeaderTimerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.timer_header_subtitle;
      BbKitTextView timerHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (timerHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.timer_header_title;
      BbKitTextView timerHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (timerHeaderTitle == null) {
        break missingId;
      }

      id = R.id.timer_icon;
      ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // after all three children were found.
      return new BbassessmentSubmissionIncHeaderTimerBinding(timerIcon, (LinearLayout) rootView,
          timerHeaderSubtitle, timerHeaderTitle);
    }
    // Here id still holds the lookup that failed. For example, if the subtitle is found but the
    // title is not, the message names timer_header_title and the icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
