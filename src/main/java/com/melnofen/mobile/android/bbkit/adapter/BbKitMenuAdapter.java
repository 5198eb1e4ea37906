/*
 * ListView adapter that shows the items of an in-memory menu built by inflating menu XML resources
 * through the activity's MenuInflater. Each row shows the item's icon (hidden when absent), its
 * title and its enabled state. updateData rebuilds the menu from one or several resources, while
 * the enable and remove helpers edit single items by id. Each change that alters rows ends in
 * notifyDataSetChanged so the list rebinds.
 */
package com.melnofen.mobile.android.bbkit.adapter;

import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.melnofen.mobile.android.bbkit.R;

import java.util.List;

import unnamed.BbKitMenuViewHolder;

public class BbKitMenuAdapter extends BaseAdapter
{
    public final MenuInflater menuInflater;
    /**
     * Starts empty; rows exist only after an updateData call.
     */
    public final MenuBuilder menu;

    public BbKitMenuAdapter(final AppCompatActivity activity)
    {
        this.menuInflater = activity.getMenuInflater();
        this.menu = new MenuBuilder(activity);
    }

    @Override
    public int getCount()
    {
        return menu.size();
    }

    @Override
    public MenuItem getItem(final int position)
    {
        return menu.getItem(position);
    }

    @Override
    public long getItemId(final int position)
    {
        // Ids follow row position, not the menu item id, so they shift when items are removed.
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent)
    {
        final View view;
        final BbKitMenuViewHolder holder;
        // A new row caches its icon and text views in its tag so recycled rows skip findViewById.
        if(convertView == null)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbkit_menu_list_item, parent, false);
            holder = new BbKitMenuViewHolder();
            holder.icon = view.findViewById(R.id.bbkit_iv_action_icon);
            holder.text = view.findViewById(R.id.bbkit_tv_action_text);
            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (BbKitMenuViewHolder) view.getTag();
        }
        MenuItem menuItem = menu.getItem(position);
        if(menuItem.getIcon() == null)
        {
            holder.icon.setVisibility(View.GONE);
        }
        else
        {
            holder.icon.setImageDrawable(menuItem.getIcon());
            // Visibility is reset because a recycled row may have been hidden for an item without
            // an icon.
            holder.icon.setVisibility(View.VISIBLE);
        }
        holder.text.setText(menuItem.getTitle());

        view.setEnabled(menuItem.isEnabled());

        return view;
    }

    public void updateData(final int menuResourceId)
    {
        menu.clearAll();
        menuInflater.inflate(menuResourceId, menu);
        notifyDataSetChanged();
    }

    public void updateData(final List<Integer> menuResourceIds)
    {
        // Clearing first stops earlier inflations from piling up; items from several resources are
        // appended in list order.
        menu.clearAll();
        for(int menuResourceId : menuResourceIds)
        {
            menuInflater.inflate(menuResourceId, menu);
        }
        notifyDataSetChanged();
    }

    public void setMenuItemEnable(final int itemId, final boolean enable)
    {
        final MenuItem item = menu.findItem(itemId);
        // Only a real change in state triggers a rebind, so repeated calls with the same value do
        // nothing.
        if(item.isEnabled() != enable)
        {
            item.setEnabled(enable);
            notifyDataSetChanged();
        }
    }

    public void setMenuItemRemove(final int itemId)
    {
        menu.removeItem(itemId);
        notifyDataSetChanged();
    }
}
