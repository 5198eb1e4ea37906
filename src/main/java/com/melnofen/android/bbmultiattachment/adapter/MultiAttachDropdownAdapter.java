/*
 * Feeds the spinner that picks among several attachments, using two row styles per item. getView
 * gives the closed spinner a text-only row, and getDropDownView gives the open list an
 * icon-and-title row. Both rows show the item's toString text. isEnabled, read from each item's
 * isEnable flag, greys out dropdown rows and marks them as not selectable in the spinner's list.
 */
package com.melnofen.android.bbmultiattachment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;

import java.util.List;

public class MultiAttachDropdownAdapter extends ArrayAdapter<FileViewUtil.FilePara> {

    /**
     * Contains the inflater to use in {@link #getDropDownView(int, View, ViewGroup)}.
     */
    @NonNull
    public final LayoutInflater inflater;

    /**
     * Constructor.
     *
     * @param context Valid {@link Context}.
     * @param resource Layout resource id.
     * @param textViewResourceId Text view resource id.
     * @param objects Objects.
     */
    public MultiAttachDropdownAdapter(@NonNull final Context context, @LayoutRes final int resource, @IdRes final int textViewResourceId, @NonNull final List<FileViewUtil.FilePara> objects) {
        super(context, resource, textViewResourceId, objects);
        // getView uses this inflater as well as getDropDownView, so both row styles share the one
        // built from the constructor's context.
        inflater = LayoutInflater.from(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getDropDownView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        View newView = convertView;
        // A recycled dropdown row is rebound in place; a new one is inflated without attaching it,
        // since the list adds it itself.
        if (null == convertView) {
            newView = inflater.inflate(R.layout.multi_attachment_file_view_spinner_dropdown_item, parent, false);
        }
        final TextView textViewFileTitle = (TextView) newView.findViewById(R.id.file_view_dropdown_item_text);
        final ImageView itemIcon = (ImageView) newView.findViewById(R.id.file_view_dropdown_item_icon);
        final FileViewUtil.FilePara item = getItem(position);
        textViewFileTitle.setText(item.toString());
        // The icon is picked from the item's content type, mapped through ContentType.fromValue,
        // together with its file extension.
        itemIcon.setImageResource(BbKitIconUtil.contentIconWithType(ContentType.fromValue(item.getContentType()), item.getFileExtension()).getDrawableId());
        // Enabled rows use the dropdown text selector, which differs from the bottom-sheet one,
        // and a fully opaque icon. Disabled rows get a fixed grey and 0.6 alpha. Both branches set
        // both values so recycled rows lose the styling of their previous state.
        if (this.isEnabled(position)) {
            textViewFileTitle.setTextColor(getContext().getResources().getColorStateList(R.color.file_view_spinner_dropdown_text_selector));
            itemIcon.setAlpha(1.0F);
        } else {
            textViewFileTitle.setTextColor(getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ghost_grey));
            itemIcon.setAlpha(0.6F);
        }
        return newView;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        View newView = convertView;
        if (null == convertView) {
            // The closed spinner uses its own layout but looks up the same text id, so both
            // layouts must contain file_view_dropdown_item_text. No enabled or disabled styling is
            // applied here.
            newView = inflater.inflate(R.layout.multi_attachment_file_view_spinner_item, parent, false);
        }
        final TextView textViewFileTitle = (TextView) newView.findViewById(R.id.file_view_dropdown_item_text);
        final FileViewUtil.FilePara item = getItem(position);
        textViewFileTitle.setText(item.toString());
        return newView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnabled(final int position) {
        final FileViewUtil.FilePara singleDropdownItem = getItem(position);
        // A null entry is treated as disabled rather than dereferenced.
        return (null != singleDropdownItem) && singleDropdownItem.isEnable();
    }
}
