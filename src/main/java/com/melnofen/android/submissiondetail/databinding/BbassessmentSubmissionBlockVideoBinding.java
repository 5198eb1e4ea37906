package com.melnofen.android.submissiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * The type Bbassessment submission block video binding.
 */
public final class BbassessmentSubmissionBlockVideoBinding implements ViewBinding {
  /**
   * Root of the bbassessment_submission_block_video layout. bind() casts the root to LinearLayout,
   * so changing the layout's root element to another type makes bind() throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The Assignment attachment video download.
   */
  @NonNull
  public final TextView assignmentAttachmentVideoDownload;

  /**
   * The Assignment attachment video play icon.
   */
  @NonNull
  public final ImageView assignmentAttachmentVideoPlayIcon;

  /**
   * The Assignment attachment video title.
   */
  @NonNull
  public final BbKitTextView assignmentAttachmentVideoTitle;

  /**
   * The Assignment split view.
   */
  @NonNull
  public final View assignmentSplitView;

  /**
   * The Assignment trash container.
   */
  @NonNull
  public final LinearLayout assignmentTrashContainer;

  /**
   * The Submission block trash icon.
   */
  @NonNull
  public final ImageView submissionBlockTrashIcon;

  /**
   * Takes views that bind() has already looked up. The constructor itself does no lookup and no
   * null checks.
   */
  public BbassessmentSubmissionBlockVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assignmentAttachmentVideoDownload,
      @NonNull ImageView assignmentAttachmentVideoPlayIcon,
      @NonNull BbKitTextView assignmentAttachmentVideoTitle, @NonNull View assignmentSplitView,
      @NonNull LinearLayout assignmentTrashContainer, @NonNull ImageView submissionBlockTrashIcon) {
    this.rootView = rootView;
    this.assignmentAttachmentVideoDownload = assignmentAttachmentVideoDownload;
    this.assignmentAttachmentVideoPlayIcon = assignmentAttachmentVideoPlayIcon;
    this.assignmentAttachmentVideoTitle = assignmentAttachmentVideoTitle;
    this.assignmentSplitView = assignmentSplitView;
    this.assignmentTrashContainer = assignmentTrashContainer;
    this.submissionBlockTrashIcon = submissionBlockTrashIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate bbassessment submission block video binding.
   *
   * @param inflater the inflater
   * @return the bbassessment submission block video binding
   */
  @NonNull
  public static BbassessmentSubmissionBlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Without a container, the layout_ attributes on the XML root are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate bbassessment submission block video binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the bbassessment submission block video binding
   */
  @NonNull
  public static BbassessmentSubmissionBlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so root is this layout's own root
    // and never the parent. Passing parent still builds the root's layout params for that
    // container. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bbassessment_submission_block_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind bbassessment submission block video binding.
   *
   * @param rootView the root view
   * @return the bbassessment submission block video binding
   */
  @NonNull
  public static BbassessmentSubmissionBlockVideoBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being looked up. If a lookup returns null and the
    // block is left, id still holds the missing view's id. Views are checked in this order, and
    // only the first missing one is reported.
    missingId: {
      id = R.id.assignment_attachment_video_download;
      // The lookup is generic, so a view with this id but of an incompatible class throws
      // ClassCastException here, not the missing-view error.
      TextView assignmentAttachmentVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (assignmentAttachmentVideoDownload == null) {
        break missingId;
      }

      id = R.id.assignment_attachment_video_play_icon;
      ImageView assignmentAttachmentVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (assignmentAttachmentVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.assignment_attachment_video_title;
      BbKitTextView assignmentAttachmentVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignmentAttachmentVideoTitle == null) {
        break missingId;
      }

      id = R.id.assignment_split_view;
      View assignmentSplitView = ViewBindings.findChildViewById(rootView, id);
      if (assignmentSplitView == null) {
        break missingId;
      }

      id = R.id.assignment_trash_container;
      LinearLayout assignmentTrashContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTrashContainer == null) {
        break missingId;
      }

      id = R.id.submission_block_trash_icon;
      ImageView submissionBlockTrashIcon = ViewBindings.findChildViewById(rootView, id);
      if (submissionBlockTrashIcon == null) {
        break missingId;
      }

      // All six views were found. The root must still be a LinearLayout for this cast to succeed.
      return new BbassessmentSubmissionBlockVideoBinding((LinearLayout) rootView,
          assignmentAttachmentVideoDownload, assignmentAttachmentVideoPlayIcon,
          assignmentAttachmentVideoTitle, assignmentSplitView, assignmentTrashContainer,
          submissionBlockTrashIcon);
    }
    // This line is only reached through a break. getResourceName turns the numeric id into a
    // readable package:type/name for the message, and throws Resources.NotFoundException if the id
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
