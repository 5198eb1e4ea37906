/*
 * List adapter that draws the navigation menu from the static menu item registry, so its count and
 * rows always mirror that shared list. Each position maps to one of two row kinds: profile items
 * show an avatar and the user's name, and every other item shows an icon and a title string
 * resource. A view holder is stored in each row's tag, and ListView recycles rows only within a
 * kind, which keeps a holder paired with the right inflated stub.
 */
package com.melnofen.android.bblearnshared.navigation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsBase;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;
import com.melnofen.android.bblearnshared.view.UnreadCountView;

/**
 * NavigationMenuAdapter controls what shows up in the main menu.
 */
public class NavigationMenuAdapter extends BaseAdapter {
    /**
     * getItemViewType returns an ordinal of this enum, so the declaration order fixes the numbers:
     * SPECIAL_PROFILE is 0 and NORMAL is 1.
     */
    enum ViewType {
        SPECIAL_PROFILE,
        NORMAL,
    }

    private Context context;

    public NavigationMenuAdapter(Context context) {
        // A null context is only logged. Rows cannot be inflated later without one.
        if (context == null) {
            Logr.error("Null parameters in " + this.getClass().getSimpleName());
        }
        this.context = context;
    }

    @Override
    public int getCount() {
        return NavigationMenuItemsManager.size();
    }

    @Override
    public Object getItem(int position) {
        return NavigationMenuItemsManager.getByIndex(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavigationMenuItemsBase data = NavigationMenuItemsManager.getByIndex(position);
        // If no entry is found, the error is logged and the convert view is returned unchanged.
        if (null != data) {
            // This turns the ordinal back into the enum. For example, a PROFILE item gives 0,
            // which is SPECIAL_PROFILE.
            ViewType type = ViewType.values()[getItemViewType(position)];
            convertView = getItemView(convertView, data, type);
        } else {
            Logr.error("Requested position (" + position + ") beyond the size of the data array ("
                    + NavigationMenuItemsManager.size() + ")");
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Reports two types, so ListView keeps separate recycle pools and never hands a profile
        // row to a normal item.
        return ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes the position is in range, because the item is dereferenced without a null check.
        FeatureType type = NavigationMenuItemsManager.getByIndex(position).getType();
        return type == FeatureType.PROFILE ? ViewType.SPECIAL_PROFILE.ordinal() : ViewType.NORMAL.ordinal();
    }

    private View getItemView(View convertView, NavigationMenuItemsBase data, ViewType viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Without an inflater the row comes back as null.
        if (null == inflater) {
            Logr.error("Inflater was null in SpaceListAdapter");
            convertView = null;
        } else {
            switch (viewType) {
                case NORMAL:
                    NormalViewHolder normalViewHolder;
                    if (null == convertView) {
                        normalViewHolder = new NormalViewHolder();
                        // Both kinds inflate the same layout, and the holder's findViews then
                        // inflates a different stub into it. Inflating with a null parent means
                        // the layout's own root layout parameters are not applied against the
                        // list.
                        convertView = inflater.inflate(R.layout.shared_navigation_menu_item, null);
                        normalViewHolder.findViews(convertView);
                        convertView.setTag(normalViewHolder);
                    }

                    // This re-reads the holder from the tag, which also covers a recycled row that
                    // skipped the block above.
                    normalViewHolder = (NormalViewHolder) convertView.getTag();
                    normalViewHolder.bindData(context, data);
                    break;
                case SPECIAL_PROFILE:
                    ProfileViewHolder avatarViewHolder;
                    if (null == convertView) {
                        avatarViewHolder = new ProfileViewHolder();
                        convertView = inflater.inflate(R.layout.shared_navigation_menu_item, null);
                        avatarViewHolder.findViews(convertView);
                        convertView.setTag(avatarViewHolder);
                    } else
                        avatarViewHolder = (ProfileViewHolder) convertView.getTag();

                    avatarViewHolder.bindData(context, data);
                    break;
            }
        }
        return convertView;
    }

    class NormalViewHolder {
        BbTintImageView iconView;
        TextView titleView;
        UnreadCountView unreadCountView;

        private void findViews(View convertView) {
            // A ViewStub can be inflated only once, so this runs only for a freshly inflated row,
            // and the stub then stays swapped for the icon.
            ViewStub normalIcon = (ViewStub) convertView.findViewById(R.id.menu_item_normal_icon);
            normalIcon.inflate();

            iconView = (BbTintImageView) convertView.findViewById(R.id.menu_item_icon);
            titleView = (TextView) convertView.findViewById(R.id.menu_item_title);
            unreadCountView = (UnreadCountView) convertView.findViewById(R.id.unread_count_view);
        }

        private void bindData(Context context, NavigationMenuItemsBase data) {
            // The title is a string resource resolved through the adapter's context.
            String title = context.getString(data.getTitleResId());
            int unReadCount = data.getUnreadCount();
            int iconResId = data.getIconResId();

            iconView.setImageResource(iconResId);
            titleView.setText(title);
            unreadCountView.setUnreadCount(unReadCount);
        }
    }

    class ProfileViewHolder {
        BbAvatar avatarView;
        TextView titleView;
        UnreadCountView unreadCountView;

        private void findViews(View convertView) {
            // This inflates the avatar stub in place of the icon stub, so the row then carries an
            // avatar view under a different id.
            ViewStub profile = (ViewStub) convertView.findViewById(R.id.menu_item_avatar);
            profile.inflate();

            avatarView = (BbAvatar) convertView.findViewById(R.id.img_avatar);
            titleView = (TextView) convertView.findViewById(R.id.menu_item_title);
            unreadCountView = (UnreadCountView) convertView.findViewById(R.id.unread_count_view);
        }

        private void bindData(Context context, NavigationMenuItemsBase data) {
            int unReadCount = data.getUnreadCount();
            // Profile rows show the user's name and avatar URL instead of resource-based title and
            // icon.
            String title = data.getUserDisplayName();
            String url = data.getUserAvatarUrl();
            avatarView.setSingleAvatar(url);
            titleView.setText(title);
            unreadCountView.setUnreadCount(unReadCount);
        }
    }
}
