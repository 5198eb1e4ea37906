/*
 * A debug setting row showing a button titled with the item's title, which hands each click to a
 * listener together with the bound item.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.viewer.OnItemClickListener;

public class DebugSettingButtonListItemView extends DebugSettingListItemViewBase implements View.OnClickListener {
    public Button button;

    public DebugSettingButtonListItemView(Context context) {
        super(context);
    }

    public DebugSettingButtonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugSettingButtonListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingButtonListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem item) {
        super.fillData(item);
        button.setText(item.getTitle());
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_button_list_item_layout;
    }

    @Override
    public void init(Context context) {
        // Runs from the base constructor, before this class's field initializers; button has no
        // initializer, so the value assigned here is kept.
        button = (Button) findViewById(R.id.bbdebugsetting_button_list_item);
        button.setOnClickListener(this);
    }

    /**
     * Set through setOnItemClickListener and may stay null.
     */
    public OnItemClickListener itemClickListener;
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Passes the item from the last fillData, or null if none has been bound yet; with no
            // listener the click is ignored.
            itemClickListener.onClick(v, mItem);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<SettingItem> onClickListener) {
        itemClickListener = onClickListener;
    }
}
