/*
 * A debug setting row with an on/off switch that shows the item's on flag and writes each toggle
 * back into that item.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;

public class DebugSettingSwitcherListItemView extends DebugSettingListItemViewBase implements CompoundButton.OnCheckedChangeListener {
    public Switch switchView;

    public DebugSettingSwitcherListItemView(Context context) {
        this(context, null);
    }

    public DebugSettingSwitcherListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugSettingSwitcherListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingSwitcherListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem item) {
        // super.fillData binds mItem first, because setChecked fires onCheckedChanged when the
        // state changes, and that write must go to the new item rather than the old one.
        super.fillData(item);

        switchView.setChecked(item.isOn());
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_switcher_list_item_layout;
    }

    @Override
    public void init(Context context) {
        switchView = (Switch)findViewById(R.id.bbdebugsetting_switcher_list_item);
        // Attached during construction, so the switch must not change before fillData binds an
        // item, since onCheckedChanged writes into mItem.
        switchView.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the switch state on the bound item, so the item always matches what the switch
        // shows.
        mItem.setOn(isChecked);
    }
}
