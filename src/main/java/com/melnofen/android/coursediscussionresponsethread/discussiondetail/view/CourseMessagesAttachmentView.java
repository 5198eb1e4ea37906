/*
 * Shows one reply attachment as a list item row with an optional delete icon. setAttachment turns
 * the attachment into list item data, adds a clear icon as secondary graphic when editable, and
 * wires row clicks and delete clicks to the given listener. The secondary graphic hook inflates
 * the delete icon from this module's layout and tints it, and setPressed mirrors the row's pressed
 * state onto that icon.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CourseMessagesAttachmentView extends BbKitListItemView {

    /**
     * Stays null until the secondary graphic hook runs with icon data; setAttachment and
     * setPressed check for that.
     */
    public ImageView deleteIcon;

    public CourseMessagesAttachmentView(Context context) {
        super(context);
    }

    public CourseMessagesAttachmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseMessagesAttachmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void fillSecondaryGraphicalDataDelegate(GraphicalData data, int cid) {

        if (data instanceof IconGraphicalData) {
            IconGraphicalData iconData = (IconGraphicalData)data;
            // A ViewStub replaces itself when inflated, so the first call inflates the delete
            // layout and later calls find the already inflated view by its id.
            ViewStub vs = (ViewStub)mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
            if (vs != null) {
                // The imported R is the bbkit one, so this module's resources are written with the
                // full package name.
                vs.setLayoutResource(com.melnofen.android.coursediscussionresponsethread.R.layout.bbcourse_discussion_reply_attachment_delete);
                deleteIcon = (ImageView)vs.inflate();
            } else {
                deleteIcon = (ImageView)mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            }

            int srcId = iconData.getIconResId();
            Context context = getContext();
            Drawable iconDrawable = context.getDrawable(srcId);
            ColorStateList color = context.getResources().getColorStateList(com.melnofen.android.coursediscussionresponsethread.R.color.bbcourse_messages_reply_trash_tint);
            // The tint list lets the icon color follow state such as pressed; SRC_ATOP paints the
            // tint over the icon's opaque pixels.
            DrawableCompat.setTintList(DrawableCompat.wrap(iconDrawable), color);
            DrawableCompat.setTintMode(DrawableCompat.wrap(iconDrawable), PorterDuff.Mode.SRC_ATOP);
            deleteIcon.setImageDrawable(iconDrawable);
        }
    }

    public void setAttachment(@NonNull final DocumentAttribute attachment, final OnAttachmentItemClickListener listener, final boolean editable) {
        // Secondary data is added only when editable, so a read-only row gets no delete icon from
        // this call.
        final BbKitListItemData<GraphicalData, GraphicalData> itemData = DataConvertUtil.documentToListItemData(attachment);

        if (editable) {
            IconGraphicalData secondaryData = new IconGraphicalData();
            secondaryData.setIconResId(com.melnofen.android.coursediscussionresponsethread.R.drawable.bbcourse_discussion_ic_clear);
            secondaryData.setImageViewResId(com.melnofen.android.coursediscussionresponsethread.R.layout.bbcourse_discussion_reply_attachment_delete);
            secondaryData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
            itemData.setSecondaryGraphicalData(secondaryData);
        }

        setBackgroundResource(com.melnofen.android.coursediscussionresponsethread.R.drawable.course_attachment_item_view_selector);
        mPrimaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        mainContainerZeroPadding();

        // Enabled means the attachment has a non-empty file URL; a disabled row has its click
        // listener removed so it cannot open anything.
        if (itemData.isEnable()) {
            if (listener != null) {
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAttachmentItemClick(attachment);
                    }
                });
            }
        } else {
            setOnClickListener(null);
        }

        fillData(itemData);
        // The delete click only reports removal; the caller decides what to remove.
        if (this.deleteIcon != null) {
            this.deleteIcon.setVisibility(View.VISIBLE);
            this.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAttachmentItemRemoved();
                    }
                }
            });
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (deleteIcon != null) {
            deleteIcon.setPressed(pressed);
        }
    }
}
