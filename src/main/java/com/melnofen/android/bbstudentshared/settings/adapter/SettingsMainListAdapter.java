/*
 * Binds a list of settings entries to list rows, each showing a title, an optional subtitle and an
 * icon. The list passed to the constructor is kept by reference and read on every call, so
 * getCount, getItem and getView follow its current contents. getView reuses the row view it is
 * handed when there is one and rebinds every field of it.
 */
package com.melnofen.android.bbstudentshared.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.settings.fragment.SettingsMainListFragment$SettingsItem;

import java.util.ArrayList;

public class SettingsMainListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SettingsMainListFragment$SettingsItem> items;

    /**
     * Bad input is only logged: the context and list are stored as given, and an empty list simply
     * yields zero rows.
     */
    public SettingsMainListAdapter(Context context, ArrayList<SettingsMainListFragment$SettingsItem> items) {
        if(context == null || CollectionUtil.isEmpty(items)) {
            Logr.error("Null parameters in " + getClass().getSimpleName());
        }
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The inflater is looked up on each call, and if none is available the row is abandoned
        // and null is returned.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            Logr.error("Inflater was null in " + getClass().getSimpleName());
            return null;
        }

        SettingsMainListFragment$SettingsItem item = (SettingsMainListFragment$SettingsItem)getItem(position);
        if(item != null) {
            // A recycled row is reused as is, and only a null view leads to inflating a new row.
            if(view == null) {
                view = inflater.inflate(R.layout.shared_settings_main_list_item, parent, false);
            }
            TextView textView = (TextView) view.findViewById(R.id.settings_main_list_item_title);
            textView.setText(item.title);

            textView = (TextView) view.findViewById(R.id.settings_main_list_item_subtitle);
            // Visibility is set in both branches because a recycled row may still carry the
            // previous entry's state. A null or empty subtitle hides the view entirely rather than
            // leaving a blank line.
            if(StringUtil.isNotEmpty(item.subtitle)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(item.subtitle);
            } else {
                textView.setVisibility(View.GONE);
            }

            ImageView imageView = (ImageView) view.findViewById(R.id.settings_main_list_item_icon);
            imageView.setImageResource(item.iconResId);
        } else {
            Logr.error("Requested position (" + position + ") beyond" +
                    " the size of the data array (" + items.size() + ")");
        }

        return view;
    }
}
