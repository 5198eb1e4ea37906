/*
 * View binding for a recipient list row. It inflates the row layout, or wraps a root that was
 * already inflated, and looks up each required child by ID. bind checks the children one at a time
 * in a nested chain and builds the binding only when all of them are found; the first missing ID
 * ends in a NullPointerException that names it. The root ConstraintLayout is stored twice, as
 * rootView and as rlRoot.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseDicussionRecipientItemBinding implements ViewBinding {

    @NonNull
    public final BbKitAvatarView avRecipientAvatar;

    @NonNull
    public final View idCourseOverviewItemBottomLine;

    @NonNull
    public final ImageView ivGroupIcon;

    @NonNull
    public final ImageView ivNewness;

    /**
     * The same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout rlRoot;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BbKitTextView tvRecipientItemRole;

    @NonNull
    public final BbKitTextView tvRecipientItemSubTitle;

    @NonNull
    public final BbKitTextView tvRecipientItemTitle;

    @NonNull
    public static BbcourseDicussionRecipientItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the LayoutInflater cannot turn the root's layout attributes from the XML
        // into layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BbcourseDicussionRecipientItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false makes the returned view the row root itself, which
        // is what bind needs; the parent, when given, still supplies the layout params.
        View view = layoutInflater.inflate(R.layout.bbcourse_dicussion_recipient_item, viewGroup, false);
        // When attachToParent is true, viewGroup must not be null or addView throws a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind throws if the inflated layout lacks any required child.
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores the views as given, with no checks; bind does the checking before it calls this
     * constructor.
     */
    public BbcourseDicussionRecipientItemBinding(@NonNull ConstraintLayout rootView, @NonNull BbKitAvatarView avRecipientAvatar, @NonNull View idCourseOverviewItemBottomLine, @NonNull ImageView ivGroupIcon, @NonNull ImageView ivNewness, @NonNull ConstraintLayout rlRoot, @NonNull BbKitTextView tvRecipientItemRole, @NonNull BbKitTextView tvRecipientItemSubTitle, @NonNull BbKitTextView tvRecipientItemTitle) {
        this.rootView = rootView;
        this.avRecipientAvatar = avRecipientAvatar;
        this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
        this.ivGroupIcon = ivGroupIcon;
        this.ivNewness = ivNewness;
        this.rlRoot = rlRoot;
        this.tvRecipientItemRole = tvRecipientItemRole;
        this.tvRecipientItemSubTitle = tvRecipientItemSubTitle;
        this.tvRecipientItemTitle = tvRecipientItemTitle;
    }

    @NonNull
    public static BbcourseDicussionRecipientItemBinding bind(@NonNull View view) {
        // Message prefix; concat appends the resource name of the ID whose lookup failed.
        String missingIdPrefix = "Missing required view with ID: ";
        // id always holds the ID currently being looked up, so the exception names the first view
        // that is missing.
        int id = R.id.av_recipient_avatar;
        // findChildViewById searches the view's descendants by ID, and each cast requires the view
        // found under that ID to be of the declared class.
        BbKitAvatarView avRecipientAvatar = (BbKitAvatarView) ViewBindings.findChildViewById(view, R.id.av_recipient_avatar);
        if (avRecipientAvatar != null) {
            id = R.id.id_course_overview_item_bottom_line;
            View idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(view, R.id.id_course_overview_item_bottom_line);
            if (idCourseOverviewItemBottomLine != null) {
                id = R.id.iv_group_icon;
                ImageView ivGroupIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_group_icon);
                if (ivGroupIcon != null) {
                    id = R.id.iv_newness;
                    ImageView ivNewness = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_newness);
                    if (ivNewness != null) {
                        // The root is cast rather than looked up, so view must be a
                        // ConstraintLayout. The cast runs only after the first four lookups
                        // succeed, and a wrong class throws ClassCastException.
                        ConstraintLayout rlRoot = (ConstraintLayout) view;
                        id = R.id.tv_recipient_item_role;
                        BbKitTextView tvRecipientItemRole = (BbKitTextView) ViewBindings.findChildViewById(view, R.id.tv_recipient_item_role);
                        if (tvRecipientItemRole != null) {
                            id = R.id.tv_recipient_item_sub_title;
                            BbKitTextView tvRecipientItemSubTitle = (BbKitTextView) ViewBindings.findChildViewById(view, R.id.tv_recipient_item_sub_title);
                            if (tvRecipientItemSubTitle != null) {
                                id = R.id.tv_recipient_item_title;
                                BbKitTextView tvRecipientItemTitle = (BbKitTextView) ViewBindings.findChildViewById(view, R.id.tv_recipient_item_title);
                                if (tvRecipientItemTitle != null) {
                                    // rlRoot fills both the rootView slot and the rlRoot slot.
                                    return new BbcourseDicussionRecipientItemBinding(rlRoot, avRecipientAvatar, idCourseOverviewItemBottomLine, ivGroupIcon, ivNewness, rlRoot, tvRecipientItemRole, tvRecipientItemSubTitle, tvRecipientItemTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if the avatar and bottom line are
        // found but iv_group_icon is not, id was last set to R.id.iv_group_icon, so the message
        // ends with that resource's name.
        throw new NullPointerException(missingIdPrefix.concat(view.getResources().getResourceName(id)));
    }
}
