/*
 * Holds typed references to the views of the recipient list layout, so callers can reach them
 * without looking them up again. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up six required children by id in a fixed order and returns a binding only if
 * every one is found. Otherwise it throws a NullPointerException naming the first id that was
 * missing. The skeleton child is wrapped in its own binding, so that inner layout is checked as
 * part of this bind.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseDiscussionRecipientListviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final ImageView ivCloseRecipient;

  @NonNull
  public final RecyclerView rvDiscussionParticipant;

  @NonNull
  public final BbcourseParticipantSkeletonLayoutBinding skeletonParticipantList;

  @NonNull
  public final BbKitSwitch switchDisplayPermission;

  @NonNull
  public final BbKitTextView tvDiscussionParticipantsTitle;

  /**
   * Stores each reference as passed, without checks; bind is the path that ensures every field
   * refers to a view found in the layout.
   */
  public BbcourseDiscussionRecipientListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomSheetHeaderBar, @NonNull ImageView ivCloseRecipient,
      @NonNull RecyclerView rvDiscussionParticipant,
      @NonNull BbcourseParticipantSkeletonLayoutBinding skeletonParticipantList,
      @NonNull BbKitSwitch switchDisplayPermission,
      @NonNull BbKitTextView tvDiscussionParticipantsTitle) {
    this.rootView = rootView;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.ivCloseRecipient = ivCloseRecipient;
    this.rvDiscussionParticipant = rvDiscussionParticipant;
    this.skeletonParticipantList = skeletonParticipantList;
    this.switchDisplayPermission = switchDisplayPermission;
    this.tvDiscussionParticipantsTitle = tvDiscussionParticipantsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionRecipientListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionRecipientListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // bind needs; a non-null parent still supplies layout params. Callers must pass a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_discussion_recipient_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionRecipientListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_sheet_header_bar;
      // findChildViewById returns null when no child of rootView has the id; its result is cast to
      // the declared type, so a view of another class under this id throws ClassCastException
      // here.
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      id = R.id.iv_close_recipient;
      ImageView ivCloseRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRecipient == null) {
        break missingId;
      }

      id = R.id.rv_discussion_participant;
      RecyclerView rvDiscussionParticipant = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscussionParticipant == null) {
        break missingId;
      }

      id = R.id.skeleton_participant_list;
      View skeletonParticipantList = ViewBindings.findChildViewById(rootView, id);
      if (skeletonParticipantList == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so if an inner view and the switch are both
      // missing, the error comes from the inner binding.
      BbcourseParticipantSkeletonLayoutBinding binding_skeletonParticipantList = BbcourseParticipantSkeletonLayoutBinding.bind(skeletonParticipantList);

      id = R.id.switch_display_permission;
      BbKitSwitch switchDisplayPermission = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayPermission == null) {
        break missingId;
      }

      id = R.id.tv_discussion_participants_title;
      BbKitTextView tvDiscussionParticipantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionParticipantsTitle == null) {
        break missingId;
      }

      return new BbcourseDiscussionRecipientListviewBinding((LinearLayout) rootView,
          bottomSheetHeaderBar, ivCloseRecipient, rvDiscussionParticipant,
          binding_skeletonParticipantList, switchDisplayPermission, tvDiscussionParticipantsTitle);
    }
    // id still holds the last id tried, so the message names the first missing view; for example,
    // a missing close icon yields iv_close_recipient in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
