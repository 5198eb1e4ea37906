/*
 * Binds notification settings entries to list rows, each showing a title and an animated toggle
 * that mirrors the entry's on/off flag. As in the main settings adapter, the list is held by
 * reference and row views are recycled. Every bind refreshes the toggle state and attaches a fresh
 * click listener built from this adapter, the entry and its toggle.
 */
package com.melnofen.android.bbstudentshared.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.view.BbAnimatedToggle;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.settings.fragment.SettingsNotificationsFragment$NavigationNotificationsSettingsItem;

import java.util.ArrayList;

import unnamed.NotificationToggleListener;

public class SettingsNotificationsListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<SettingsNotificationsFragment$NavigationNotificationsSettingsItem> items;

    public SettingsNotificationsListAdapter(Context context, ArrayList<SettingsNotificationsFragment$NavigationNotificationsSettingsItem> items) {
        // This check only logs, so construction continues with whatever was passed, and an empty
        // list gives zero rows.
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
        // Position serves as the row id, so it changes if entries are reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            Logr.error("Inflater was null in " + getClass().getSimpleName());
            return null;
        }

        final SettingsNotificationsFragment$NavigationNotificationsSettingsItem item = (SettingsNotificationsFragment$NavigationNotificationsSettingsItem)getItem(position);
        if(item != null) {
            // Only a null view is inflated, and a recycled row keeps its existing child views.
            if(view == null) {
                view = inflater.inflate(R.layout.shared_settings_notifications_list_item, parent, false);
            }
            TextView textView = (TextView) view.findViewById(R.id.settings_notifications_list_item_title);
            textView.setText(item.title);

            BbAnimatedToggle toggle = (BbAnimatedToggle)view.findViewById(R.id.settings_notifications_list_item_toggle);
            // Both states are set explicitly because a recycled toggle may still show the previous
            // row's state.
            if(item.toggledOn) {
                toggle.setToggledOn();
            }else {
                toggle.setToggledOff();
            }
            // A new listener replaces the previous one on every bind, so a recycled row's toggle
            // refers to the entry now shown in it.
            toggle.setOnClickListener(new NotificationToggleListener(this,item,toggle));
        } else {
            Logr.error("Requested position (" + position + ") beyond" +
                    " the size of the data array (" + items.size() + ")");
        }

        return view;
    }


}
