/*
 * Shows each server entry as one row of a list by inflating a single-text row layout and writing
 * the nickname and host name on two lines. Rows are recycled through a small holder that is kept
 * as the view's tag.
 */
package com.melnofen.android.bblearnshared.settings.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.settings.data.QAPanelServerListItem;

import java.util.List;

public class QAPanelServerListAdapter extends ArrayAdapter<QAPanelServerListItem> {
    public QAPanelServerListAdapter(Context context, @NonNull List<QAPanelServerListItem> objects) {
        // The resource id is 0 because getView is overridden and inflates its own row layout.
        super(context, 0, objects);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag gives the TextView without another lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder2();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.qa_panel_server_list_item_layout, parent, false);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.server_list_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) convertView.getTag();
        }

        bindItem(viewHolder, position);

        return convertView;
    }

    private void bindItem(ViewHolder2 vh, int position) {
        QAPanelServerListItem item = getItem(position);

        // Make sure list position is not out of range
        if (item != null) {
            String nickName = item.getNickname();
            String hostName = item.getHostName();
            // Gives two lines, nickname above host; a null field is concatenated as the text
            // "null".
            vh.textView.setText(nickName + "\n" + hostName);
        } else {
            // No text is set for this row, so the row keeps whatever it showed before.
            Log.e(null, getClass().getSimpleName() + "Server setting list position is out of range");
        }
    }

    static class ViewHolder2 {
        TextView textView;
    }
}
