/*
 * Binds a Content's attachments into a RecyclerView, one BbKitListItemView row per attachment,
 * each showing a file-type icon, a display name and, when known, a modified date.
 * onCreateViewHolder inflates and styles a row once; onBindViewHolder fills it from the attachment
 * at that position. The Content's attachment list is the only data source and is shared state: the
 * constructor and setContent edit that list in place, and getItemCount and onBindViewHolder read
 * it. A row becomes clickable only after setOnAttachmentItemClickListener has been called and the
 * row is bound again, and only when the attachment's URL parses.
 */
package com.melnofen.android.contentattachmentviewer.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.contentattachmentviewer.R;
import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;
import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.android.contentattachmentviewer.fragment.OnAttachmentItemClickListener;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.List;

import unnamed.ListItemViewHolder;

/**
 * RecyclerView adapter for binding the Content item attachments
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AttachmentViewerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never reassigned; setContent replaces only the contents of this object's attachment list.
     */
    @NonNull
    public final Content content;
    /**
     * Read only during binding, so a new listener reaches rows already on screen only after they
     * are bound again.
     */
    public OnAttachmentItemClickListener onItemClickListener;

    public AttachmentViewerAdapter(@NonNull final Content content) {
        if (content != null) {
            if (content.getAttachments() != null) {
                // List.remove(Object) drops only the first null entry, so rows built from this
                // list can still meet a null if more than one is present.
                content.getAttachments().remove(null);
            }
        }

        this.content = content;
    }

    @NonNull
    public Content getContent() {
        return content;
    }

    @Override
    public int getItemCount() {
        // Returns zero when the content or its attachment list is null.
        if (content != null) {
            List<Attachment> attachments = content.getAttachments();
            if (attachments != null) {
                return attachments.size();
            }
        }

        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListItemViewHolder holder = (ListItemViewHolder)viewHolder;

        final List<Attachment> attachments = content.getAttachments();
        // getItemCount() equals attachments.size() whenever the list is non-null, so the offset is
        // zero and the index equals the position: with 3 attachments, position 2 gives 2 - (3 - 3)
        // = 2.
        final int attachmentsIndex = position - (getItemCount() - attachments.size());
        // Copied into a local so the click lambda keeps the listener that was set at bind time.
        final OnAttachmentItemClickListener clickListener = onItemClickListener;
        final BbKitListItemView listItemView = holder.listItemView;
        URL attachmentUrl = null;

        final Resources res = listItemView.getResources();
        final Attachment attachment = attachments.get(attachmentsIndex);

        // The icon comes from the file type derived from the attachment's file extension.
        final IconRes iconRes = BbKitIconUtil.fileIconWithType(attachment.getFileType(), false);
        final IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setIconResId(iconRes.getDrawableId());
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);

        final ContentInfoData primaryInfo = new ContentInfoData();
        // getDisplayName prefers the title and falls back to the filename; if both are empty, a
        // localized "unknown" title is shown instead.
        String attachmentName = attachment.getDisplayName();
        if (TextUtils.isEmpty(attachmentName)) {
            attachmentName = res.getString(R.string.bbcontent_attachment_viewer_ax_title_unknown);
        }
        primaryInfo.setDisplayString(attachmentName);

        ContentInfoData secondaryInfo = null;
        final long modifiedDate = attachment.getModifiedDate();
        // Only set (non-zero) timestamps strictly before now get a "modified" line. Zero, or
        // anything at or after the current time, leaves secondaryInfo null, so the row shows no
        // second line.
        if (modifiedDate != 0 && modifiedDate < System.currentTimeMillis()) {
            String modifiedDateString = DateFormatUtil.getDateTimeStringFromDate(
                    new Date(modifiedDate), listItemView.getContext().getResources());
            secondaryInfo = new ContentInfoData();
            secondaryInfo.setDisplayString(res.getString(R.string.bbcontent_attachment_viewer_modified, modifiedDateString));
            // A separate accessibility form of the same date is set, so screen readers do not read
            // the visual date string.
            String axModifiedDate = DateFormatUtil.getAxDateTimeStringFromDate(
                    new Date(modifiedDate), listItemView.getContext().getResources());
            secondaryInfo.setAxString(axModifiedDate);
        }

        final BbKitListItemData listItemData = new BbKitListItemData();
        listItemData.setPrimaryGraphicalData(iconGraphicalData);
        listItemData.setPrimaryInfo(primaryInfo);
        listItemData.setSecondaryInfo(secondaryInfo);

        try {
            attachmentUrl = new URL(attachment.getDocUrl());
        } catch (MalformedURLException e) {
            // If we can't open the URL because it's invalid, log the exception and continue with
            // the item click listener also being null.
            Logr.error("AttachmentItemViewHolder", "Malformed attachment URL: " + attachment.getDocUrl(), e);
        }

        // The row is enabled only when there is a listener to call and the URL parsed. The else
        // branch must clear the click listener, because a recycled view would otherwise keep the
        // handler from an earlier binding.
        if (clickListener != null && attachmentUrl != null) {
            listItemData.setEnable(true);
            listItemData.setInteractive(true);
            // The handler receives the whole list and the index, not just the attachment.
            listItemView.setOnClickListener(v -> clickListener.onAttachmentItemClick(attachments, attachmentsIndex));
        } else {
            listItemData.setEnable(false);
            listItemData.setInteractive(false);
            listItemView.setOnClickListener(null);
        }

        listItemView.fillData(listItemData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToParent false, as RecyclerView adds the row itself.
        BbKitListItemView view = (BbKitListItemView)LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bbcontent_attachment_viewer_item_attachment, viewGroup, false);
        ListItemViewHolder holder = new ListItemViewHolder(view);
        // View.findViewById also checks the view's own id, and the item binding treats the layout
        // root as this view, so this returns the inflated root.
        BbKitListItemView listItem = view.findViewById(R.id.bbcontent_attachment_viewer_item_attachment);
        holder.listItemView = listItem;
        BbKitTextView primaryView = listItem.getPrimaryTextView();
        // getDimension already returns pixels, so the PX unit keeps the size from being scaled a
        // second time.
        primaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                listItem.getResources().getDimension(R.dimen.bbcontent_attachment_viewer_attachment_text_size));
        primaryView.setFontStyle(BbKitFontStyle.REGULAR);
        return holder;
    }

    /**
     * Copies into the held list rather than replacing it. The incoming content must be a different
     * object from the held one, because the held list is cleared before the copy reads from it. A
     * null argument just empties the list. The held attachment list must be non-null and mutable.
     */
    public void setContent(@Nullable Content content) {
        if (content != null) {
            List<Attachment> attachments = content.getAttachments();
            if (attachments != null) {
                attachments.remove(null);
            }
        }

        this.content.getAttachments().clear();

        final List<Attachment> attachments = content != null ? content.getAttachments() : null;
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                Attachment attachment = attachments.get(i);
                // An attachment is kept if at least one of its extension, filename or title is
                // non-empty; one with all three empty is dropped.
                if (!StringUtil.isEmpty(attachment.getFileExtension())
                        || !StringUtil.isEmpty(attachment.getFilename())
                        || !StringUtil.isEmpty(attachment.getTitle())) {
                    this.content.getAttachments().add(attachments.get(i));
                }
            }
        }

        // Rebinds every row, since the list was changed in place.
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound after this call.
     */
    public void setOnAttachmentItemClickListener(OnAttachmentItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
