/*
 * Renders FileViewUtil.FilePara entries as icon-and-title rows for the list in
 * MultiAttachBottomSheetDialog. Each row shows the item's toString text and an icon chosen from
 * its content type and file extension. isEnabled, read from each item's isEnable flag, both greys
 * out a row and tells the ListView whether the row can be clicked.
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

public class MultiAttachBottomSheetAdapter extends ArrayAdapter<FileViewUtil.FilePara> {

    /**
     * Contains the inflater to use in {@link #getView(int, View, ViewGroup)}.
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
    public MultiAttachBottomSheetAdapter(@NonNull final Context context, @LayoutRes final int resource, @IdRes final int textViewResourceId, @NonNull final List<FileViewUtil.FilePara> objects) {
        super(context, resource, textViewResourceId, objects);
        // Created once from the constructor's context, so each getView call reuses it instead of
        // looking it up again.
        inflater = LayoutInflater.from(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        View newView = convertView;
        // A recycled row is rebound in place, and a fresh row is inflated only when none is
        // offered. getView always inflates this layout, whatever resource id was passed to the
        // constructor.
        if (null == convertView) {
            newView = inflater.inflate(R.layout.multi_attachment_file_view_spinner_dropdown_item, parent, false);
        }
        final TextView textViewFileTitle = (TextView) newView.findViewById(R.id.file_view_dropdown_item_text);
        final ImageView itemIcon = (ImageView) newView.findViewById(R.id.file_view_dropdown_item_icon);
        final FileViewUtil.FilePara item = getItem(position);
        textViewFileTitle.setText(item.toString());
        // The raw content type goes through ContentType.fromValue, and the file extension is
        // passed along with it to pick the drawable.
        itemIcon.setImageResource(BbKitIconUtil.contentIconWithType(ContentType.fromValue(item.getContentType()), item.getFileExtension()).getDrawableId());
        // Enabled rows get the selector color list and a fully opaque icon; disabled rows get a
        // fixed grey and an icon at 0.6 alpha. Both branches set both values, because a recycled
        // row may still carry the other state's styling.
        if (this.isEnabled(position)) {
            textViewFileTitle.setTextColor(getContext().getResources().getColorStateList(R.color.file_view_spinner_text_selector));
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
    @Override
    public boolean isEnabled(final int position) {
        final FileViewUtil.FilePara singleDropdownItem = getItem(position);
        // A null entry counts as disabled instead of failing on isEnable.
        return (null != singleDropdownItem) && singleDropdownItem.isEnable();
    }
}
