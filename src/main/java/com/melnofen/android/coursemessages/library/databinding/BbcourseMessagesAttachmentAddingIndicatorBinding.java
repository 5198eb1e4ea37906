/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, giving typed
 * access to an error icon, an indicator icon and a title. inflate adds the layout's views to
 * parent and then binds parent itself, so getRoot returns that parent rather than a view belonging
 * to this layout. bind looks up the three views by id beneath whatever root it is given. If any is
 * absent, it throws and names the first missing id.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseMessagesAttachmentAddingIndicatorBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view is passed to bind. When the binding
   * comes from inflate, that view is the caller's parent.
   */
  public final View rootView;

  @NonNull
  public final ImageView bbcourseCourseDiscussionEditFormAttachmentAddingErrorIcon;

  @NonNull
  public final BbKitTextView bbcourseCourseDiscussionEditFormAttachmentAddingTitle;

  @NonNull
  public final ImageView bbcourseDiscussionEditFormAttachmentAddingIndicatorIcon;

  /**
   * Parameter order differs from field order, with the indicator icon coming before the title.
   * bind passes its arguments in this constructor's order, not the field order.
   */
  public BbcourseMessagesAttachmentAddingIndicatorBinding(@NonNull View rootView,
      @NonNull ImageView bbcourseCourseDiscussionEditFormAttachmentAddingErrorIcon,
      @NonNull ImageView bbcourseDiscussionEditFormAttachmentAddingIndicatorIcon,
      @NonNull BbKitTextView bbcourseCourseDiscussionEditFormAttachmentAddingTitle) {
    this.rootView = rootView;
    this.bbcourseCourseDiscussionEditFormAttachmentAddingErrorIcon = bbcourseCourseDiscussionEditFormAttachmentAddingErrorIcon;
    this.bbcourseCourseDiscussionEditFormAttachmentAddingTitle = bbcourseCourseDiscussionEditFormAttachmentAddingTitle;
    this.bbcourseDiscussionEditFormAttachmentAddingIndicatorIcon = bbcourseDiscussionEditFormAttachmentAddingIndicatorIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the views are inflated straight into parent.
   * The explicit check turns a null parent into a NullPointerException with the message parent
   * before any inflation happens.
   */
  @NonNull
  public static BbcourseMessagesAttachmentAddingIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so its return value is not needed.
    // bind then searches all of parent's children, not only the ones just added.
    inflater.inflate(R.layout.bbcourse_messages_attachment_adding_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static BbcourseMessagesAttachmentAddingIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bbcourse_course_discussion_edit_form_attachment_adding_error_icon;
      ImageView bbcourseCourseDiscussionEditFormAttachmentAddingErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseCourseDiscussionEditFormAttachmentAddingErrorIcon == null) {
        break missingId;
      }

      id = R.id.bbcourse_course_discussion_edit_form_attachment_adding_title;
      BbKitTextView bbcourseCourseDiscussionEditFormAttachmentAddingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseCourseDiscussionEditFormAttachmentAddingTitle == null) {
        break missingId;
      }

      id = R.id.bbcourse_discussion_edit_form_attachment_adding_indicator_icon;
      ImageView bbcourseDiscussionEditFormAttachmentAddingIndicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseDiscussionEditFormAttachmentAddingIndicatorIcon == null) {
        break missingId;
      }

      // rootView is kept without a cast, so a root of any View type is accepted.
      return new BbcourseMessagesAttachmentAddingIndicatorBinding(rootView,
          bbcourseCourseDiscussionEditFormAttachmentAddingErrorIcon,
          bbcourseDiscussionEditFormAttachmentAddingIndicatorIcon,
          bbcourseCourseDiscussionEditFormAttachmentAddingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
