/*
 * Supplies a two-level list of setting groups and their items to an ExpandableListView.
 * setItemData copies the given groups into the adapter's own list and calls notifyDataSetChanged,
 * after which the list asks for counts, types and views. A child's view class is chosen by mapping
 * the item's SettingItemType to an int from DebugSettingListItemViewType and back to the enum.
 * Button rows receive the listener passed to the constructor. Group headers reuse a TextViewHolder
 * kept in the view's tag and expand their group as they are drawn.
 */
package com.melnofen.android.bbdebugsetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.viewer.OnItemClickListener;
import com.melnofen.android.bbdebugsetting.view.DebugSettingButtonListItemView;
import com.melnofen.android.bbdebugsetting.view.DebugSettingInputListItemView;
import com.melnofen.android.bbdebugsetting.view.DebugSettingListItemViewBase;
import com.melnofen.android.bbdebugsetting.view.DebugSettingReadOnlyListItemView;
import com.melnofen.android.bbdebugsetting.view.DebugSettingSingleSelectorListItemView;
import com.melnofen.android.bbdebugsetting.view.DebugSettingSwitcherListItemView;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

import unnamed.TextViewHolder;

public class DebugSettingListAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final OnItemClickListener itemClickListener;
    /**
     * Null until setItemData first receives a non-empty list; the same list object is then cleared
     * and refilled on later calls.
     */
    public ArrayList<SettingGroup> groups;
    /**
     * Integer view types the list uses to keep rows of different kinds apart; each value equals
     * the constant's position, 0 to 8, matching the range 0 to getChildTypeCount() - 1 the list
     * expects.
     */
    public enum DebugSettingListItemViewType {

        READ_ONLY_VIEW_TYPE(0),
        TEXT_VIEW_TYPE(1),
        URL_VIEW_TYPE(2),
        EMAIL_VIEW_TYPE(3),
        NUMBER_VIEW_TYPE(4),
        SWITCH_VIEW_TYPE(5),
        SINGLE_SELECTOR_VIEW_TYPE(6),
        MULTIPLE_SELECTOR_VIEW_TYPE(7),
        BUTTON_VIEW_TYPE(8);

        private final int value;

        DebugSettingListItemViewType(int i) {
            this.value = i;
        }

        public int value() {
            return value;
        }

        /**
         * Linear scan over the nine constants; an int with no match falls back to
         * READ_ONLY_VIEW_TYPE, so 5 gives SWITCH_VIEW_TYPE and 12 gives READ_ONLY_VIEW_TYPE.
         */
        public static DebugSettingListItemViewType convertValueToType(int type) {
            for (DebugSettingListItemViewType itemView : values()) {
                if (itemView.value() == type) {
                    return itemView;
                }
            }

            return READ_ONLY_VIEW_TYPE;
        }
    }

    public DebugSettingListAdapter(final Context context, OnItemClickListener itemClickListener) {
        PublishSubject.create();
        // The context builds every row view and supplies the inflater for group headers.
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SettingItem getChild(int groupPosition, int childPosition) {
        // Positions outside the group list or the item list throw IndexOutOfBoundsException from
        // List.get.
        return getGroup(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Reads the item's type and maps it to the enum's int; any SettingItemType not named in
        // the cases lands in default and shows as a read-only row, while a SWITCH item, for
        // example, returns 5.
        SettingGroup settingGroup = groups.get(groupPosition);
        SettingItem.SettingItemType settingItemType = settingGroup.getItems().get(childPosition).getType();

        switch (settingItemType) {
            case URL:
                return DebugSettingListItemViewType.URL_VIEW_TYPE.value();
            case BUTTON:
                return DebugSettingListItemViewType.BUTTON_VIEW_TYPE.value();
            case EMAIL:
                return DebugSettingListItemViewType.EMAIL_VIEW_TYPE.value();
            case NUMBER:
                return DebugSettingListItemViewType.NUMBER_VIEW_TYPE.value();
            case SWITCH:
                return DebugSettingListItemViewType.SWITCH_VIEW_TYPE.value();
            case TEXT:
                return DebugSettingListItemViewType.TEXT_VIEW_TYPE.value();
            case SINGLE_SELECTOR:
                return DebugSettingListItemViewType.SINGLE_SELECTOR_VIEW_TYPE.value();
            case MULTIPLE_SELECTOR:
                return DebugSettingListItemViewType.MULTIPLE_SELECTOR_VIEW_TYPE.value();
            default:
                return DebugSettingListItemViewType.READ_ONLY_VIEW_TYPE.value();
        }
    }

    @Override
    public int getChildTypeCount() {
        // Nine constants give a count of 9, so every value getChildType returns stays below it.
        return DebugSettingListItemViewType.values().length;
    }

    @Override
    public View
    getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DebugSettingListItemViewBase viewBase = null;
        switch (DebugSettingListItemViewType.convertValueToType(getChildType(groupPosition, childPosition))) {
            // URL, TEXT, EMAIL and NUMBER items all share the input row view.
            case URL_VIEW_TYPE:
            case TEXT_VIEW_TYPE:
            case EMAIL_VIEW_TYPE:
            case NUMBER_VIEW_TYPE:
                viewBase = new DebugSettingInputListItemView(context);
                break;
            case BUTTON_VIEW_TYPE:
                // Only button rows get the click listener, set right after the view is built.
                viewBase = new DebugSettingButtonListItemView(context);
                ((DebugSettingButtonListItemView)viewBase).setOnItemClickListener(itemClickListener);
                break;
            case SINGLE_SELECTOR_VIEW_TYPE:
                viewBase = new DebugSettingSingleSelectorListItemView(context);
                break;
            case SWITCH_VIEW_TYPE:
                viewBase = new DebugSettingSwitcherListItemView(context);
                break;
            case MULTIPLE_SELECTOR_VIEW_TYPE:
                viewBase = new DebugSettingSingleSelectorListItemView(context);
                break;
            case READ_ONLY_VIEW_TYPE:
                viewBase = new DebugSettingReadOnlyListItemView(context);
            default:
        }
        SettingGroup settingGroup = groups.get(groupPosition);
        // The item is read again from groups at the same positions and handed to the row to
        // display.
        viewBase.fillData(settingGroup.getItems().get(childPosition));
        // Set after fillData, so the row view itself does not claim taps.
        viewBase.setClickable(false);
        return viewBase;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty item list gives 0 children; otherwise the list's size.
        return CollectionUtil.isEmpty(groups.get(groupPosition).getItems()) ? 0 : groups.get(groupPosition).getItems().size();
    }

    public List<SettingGroup> getData() {
        // Returns the adapter's own list, not a copy; changes made through it show only after
        // notifyDataSetChanged.
        return groups;
    }

    @Override
    public SettingGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return CollectionUtil.isEmpty(groups) ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final TextViewHolder holder;
        // The first use inflates the header and stores its title view in a holder on the tag;
        // recycled headers take the holder back from the tag and skip findViewById.
        if (convertView == null) {
            holder = new TextViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bbdebugsetting_group_item_layout, parent, false);
            holder.textView = (TextView) convertView.findViewById(R.id.bbdebugsetting_group_item_title);
            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }
        // The group expands each time its header is drawn, so groups open as they appear; parent
        // must be an ExpandableListView or the cast throws ClassCastException.
        holder.textView.setText(groups.get(groupPosition).getTitle());
        ((ExpandableListView)parent).expandGroup(groupPosition);
        convertView.setClickable(false);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setItemData(List<SettingGroup> settingGroupList) {
        // An empty list is ignored: the current groups and the display stay as they were.
        if (CollectionUtil.isNotEmpty(settingGroupList)) {
            if (groups == null) {
                groups = new ArrayList<>();
            }
            // Clearing and refilling copies the entries into the adapter's own list, so later adds
            // or removes on the caller's list do not reach the adapter.
            groups.clear();
            groups.addAll(settingGroupList);
            notifyDataSetChanged();
        }
    }
}
