/*
 * Binds a block controller layout made of a control icon and a placeholder container. inflate
 * attaches the layout into the given parent and binds the parent as the root. bind looks up the
 * icon first, then the placeholder, and throws on the first one it cannot find.
 */
package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;

public final class BbassessmentSubmissionBlockControllerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView assessmentSubmissionControlIcon;

  @NonNull
  public final RelativeLayout submissionBlockPlaceholder;

  public BbassessmentSubmissionBlockControllerBinding(@NonNull View rootView,
      @NonNull ImageView assessmentSubmissionControlIcon,
      @NonNull RelativeLayout submissionBlockPlaceholder) {
    this.rootView = rootView;
    this.assessmentSubmissionControlIcon = assessmentSubmissionControlIcon;
    this.submissionBlockPlaceholder = submissionBlockPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentSubmissionBlockControllerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check is explicit.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the binding's root view is the parent
    // itself.
    inflater.inflate(R.layout.bbassessment_submission_block_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static BbassessmentSubmissionBlockControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out leaves id set to the missing view, which the code after the block reports.
    missingId: {
      id = R.id.assessment_submission_control_icon;
      ImageView assessmentSubmissionControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (assessmentSubmissionControlIcon == null) {
        break missingId;
      }

      id = R.id.submission_block_placeholder;
      RelativeLayout submissionBlockPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (submissionBlockPlaceholder == null) {
        break missingId;
      }

      return new BbassessmentSubmissionBlockControllerBinding(rootView,
          assessmentSubmissionControlIcon, submissionBlockPlaceholder);
    }
    // If the icon is absent, the message names assessment_submission_control_icon and the
    // placeholder is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
