/*
 * View binding for the reply attachment panel. Its RelativeLayout root holds the add, camera and
 * send buttons, a divider, an attachment list container and a nested attachment item container.
 * bind looks up six required children in order and builds a second binding for the item container
 * by passing that child to its own bind. A missing child ends in a NullPointerException naming the
 * first absent ID, and the binding is built only when all six lookups succeed.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;

public final class BbcourseDiscussionAttachmentAddBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout bbcourseMessagesAddAttachmentContainer;

    /**
     * Held as a nested binding instead of a plain view; it is produced by that layout's own bind
     * from the child found in this layout.
     */
    @NonNull
    public final BbcourseDiscussionAttachmentItemContainerBinding bbcourseMessagesReplyAttachmentContainer;

    @NonNull
    public final View bottomSheetDivider;

    @NonNull
    public final ImageButton ivAttachmentAddBtn;

    @NonNull
    public final ImageButton ivCamera;

    @NonNull
    public final ImageView ivOriginalSend;

    @NonNull
    public final LinearLayout llAttachmentContainer;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public static BbcourseDiscussionAttachmentAddBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience overload that uses no parent and attaches nothing.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbcourseDiscussionAttachmentAddBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind receives this layout's root. Attaching happens below
        // only when attachToParent is true, which requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.bbcourse_discussion_attachment_add, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind throws if the inflated layout lacks a required child.
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores the views with no checks; bind passes the root twice, as rootView and as
     * bbcourseMessagesAddAttachmentContainer.
     */
    public BbcourseDiscussionAttachmentAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bbcourseMessagesAddAttachmentContainer, @NonNull BbcourseDiscussionAttachmentItemContainerBinding bbcourseMessagesReplyAttachmentContainer, @NonNull View bottomSheetDivider, @NonNull ImageButton ivAttachmentAddBtn, @NonNull ImageButton ivCamera, @NonNull ImageView ivOriginalSend, @NonNull LinearLayout llAttachmentContainer) {
        this.rootView = rootView;
        this.bbcourseMessagesAddAttachmentContainer = bbcourseMessagesAddAttachmentContainer;
        this.bbcourseMessagesReplyAttachmentContainer = bbcourseMessagesReplyAttachmentContainer;
        this.bottomSheetDivider = bottomSheetDivider;
        this.ivAttachmentAddBtn = ivAttachmentAddBtn;
        this.ivCamera = ivCamera;
        this.ivOriginalSend = ivOriginalSend;
        this.llAttachmentContainer = llAttachmentContainer;
    }

    @NonNull
    public static BbcourseDiscussionAttachmentAddBinding bind(@NonNull View view) {
        // Message prefix; concat appends the resource name of the ID whose lookup failed.
        String missingIdPrefix = "Missing required view with ID: ";
        // The root is cast before any lookup, so a view that is not a RelativeLayout throws
        // ClassCastException before any missing-ID check runs.
        RelativeLayout bbcourseMessagesAddAttachmentContainer = (RelativeLayout) view;
        // id tracks the ID being looked up, so the exception names the first missing view.
        int id = R.id.bbcourse_messages_reply_attachment_container;
        View bbcourseMessagesReplyAttachmentContainer = ViewBindings.findChildViewById(view, R.id.bbcourse_messages_reply_attachment_container);
        if (bbcourseMessagesReplyAttachmentContainer != null) {
            // The nested bind runs before the remaining lookups, so any exception it throws for
            // the included layout surfaces before the divider and button lookups run.
            BbcourseDiscussionAttachmentItemContainerBinding bind = BbcourseDiscussionAttachmentItemContainerBinding.bind(bbcourseMessagesReplyAttachmentContainer);
            // id moves on only after the nested binding has been built.
            id = R.id.bottom_sheet_divider;
            View bottomSheetDivider = ViewBindings.findChildViewById(view, R.id.bottom_sheet_divider);
            if (bottomSheetDivider != null) {
                id = R.id.iv_attachment_add_btn;
                ImageButton ivAttachmentAddBtn = (ImageButton) ViewBindings.findChildViewById(view, R.id.iv_attachment_add_btn);
                if (ivAttachmentAddBtn != null) {
                    id = R.id.iv_camera;
                    ImageButton ivCamera = (ImageButton) ViewBindings.findChildViewById(view, R.id.iv_camera);
                    if (ivCamera != null) {
                        id = R.id.iv_original_send;
                        ImageView ivOriginalSend = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_original_send);
                        if (ivOriginalSend != null) {
                            id = R.id.ll_attachment_container;
                            LinearLayout llAttachmentContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_attachment_container);
                            if (llAttachmentContainer != null) {
                                return new BbcourseDiscussionAttachmentAddBinding(bbcourseMessagesAddAttachmentContainer, bbcourseMessagesAddAttachmentContainer, bind, bottomSheetDivider, ivAttachmentAddBtn, ivCamera, ivOriginalSend, llAttachmentContainer);
                            }
                        }
                    }
                }
            }
        }
        // For example, if every lookup through iv_camera succeeds but iv_original_send is missing,
        // id holds R.id.iv_original_send and the message ends with that resource's name.
        throw new NullPointerException(missingIdPrefix.concat(view.getResources().getResourceName(id)));
    }
}
