/*
 * A list item that shows one reply attachment, built on BbKitListItemView. setAttachment converts
 * the document with DataConvertUtil and adds a clear icon when editable. It then sets the text
 * size and background, wires a tap to the click listener and fills the data. When the base item
 * fills that secondary icon, fillSecondaryGraphicalDataDelegate inflates the delete image from
 * this library's layout and tints it. setAttachment then shows the image and hooks it to the
 * remove listener. The pressed state passes from the item to the delete image.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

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

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.view.DataConvertUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import unnamed.BoundClickListener;
import unnamed.SwitchingClickListener;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class CourseMessagesAttachmentView extends BbKitListItemView {

    // Null until a secondary icon has been filled. Once set, it stays for later setAttachment
    // calls on this view.
    public ImageView deleteImageView;

    public CourseMessagesAttachmentView(Context context) {
        super(context);
    }

    @Override // com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView
    public void fillSecondaryGraphicalDataDelegate(GraphicalData graphicalData, int i) {
        // Graphical data of any other type leaves the delete image untouched.
        if (graphicalData instanceof IconGraphicalData) {
            IconGraphicalData iconGraphicalData = (IconGraphicalData) graphicalData;
            ViewStub viewStub = (ViewStub) this.mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
            // The stub exists only on the first fill. Inflating it replaces it with the image, so
            // later fills find the image by id instead.
            if (viewStub != null) {
                viewStub.setLayoutResource(com.melnofen.android.coursemessages.library.R.layout.bbcourse_messages_reply_attachment_delete);
                this.deleteImageView = (ImageView) viewStub.inflate();
            } else {
                this.deleteImageView = (ImageView) this.mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            }
            Context context = getContext();
            // The icon is tinted from the library's trash color state list with SRC_ATOP, so its
            // color follows the view's state, for example when pressed.
            Drawable drawable = context.getDrawable(iconGraphicalData.getIconResId());
            ColorStateList colorStateList = context.getResources().getColorStateList(com.melnofen.android.coursemessages.library.R.color.bbcourse_messages_reply_trash_tint);
            DrawableCompat.setTintList(DrawableCompat.wrap(drawable), colorStateList);
            DrawableCompat.setTintMode(DrawableCompat.wrap(drawable), PorterDuff.Mode.SRC_ATOP);
            this.deleteImageView.setImageDrawable(drawable);
        }
    }

    public void setAttachment(@NonNull DocumentAttribute documentAttribute, OnAttachmentItemClickListener onAttachmentItemClickListener, boolean editable, OnAttachmentItemRemoveListener onAttachmentItemRemoveListener) {
        BbKitListItemData bbKitListItemDataDocumentToListItemData = DataConvertUtil.documentToListItemData(documentAttribute);
        // A clear icon is added only when editable is true. This is the icon data that
        // fillSecondaryGraphicalDataDelegate turns into the delete image.
        if (editable) {
            IconGraphicalData iconGraphicalData = new IconGraphicalData();
            iconGraphicalData.setIconResId(com.melnofen.android.coursemessages.library.R.drawable.ic_clear);
            iconGraphicalData.setImageViewResId(com.melnofen.android.coursemessages.library.R.layout.bbcourse_messages_reply_attachment_delete);
            iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
            bbKitListItemDataDocumentToListItemData.setSecondaryGraphicalData(iconGraphicalData);
        }
        setBackgroundResource(com.melnofen.android.coursemessages.library.R.drawable.course_attachment_item_view_selector);
        // The text is 12sp.
        this.mPrimaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        mainContainerZeroPadding();
        // A disabled item drops any click listener. An enabled item gets a BoundClickListener
        // carrying the document only when a click listener is given; otherwise it keeps whatever
        // listener it had.
        if (bbKitListItemDataDocumentToListItemData.isEnable()) {
            if (onAttachmentItemClickListener != null) {
                setOnClickListener(new BoundClickListener(onAttachmentItemClickListener, documentAttribute, 4));
            }
        } else {
            setOnClickListener(null);
        }
        // Filled after the icon data is in place and before deleteImageView is checked below.
        fillData(bbKitListItemDataDocumentToListItemData);
        ImageView imageView = this.deleteImageView;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            // The remove listener is passed on as given, even when it is null.
            this.deleteImageView.setOnClickListener(new SwitchingClickListener(25, onAttachmentItemRemoveListener));
        }
    }

    @Override // android.view.View
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        View view = this.deleteImageView;
        if (view != null) {
            view.setPressed(pressed);
        }
    }

    public CourseMessagesAttachmentView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CourseMessagesAttachmentView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
