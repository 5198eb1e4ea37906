/*
 * A debug setting row that shows the item's value as plain text; it attaches no listener, so
 * nothing here writes back to the item.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;

public class DebugSettingReadOnlyListItemView extends DebugSettingListItemViewBase {
    public TextView valueText;

    public DebugSettingReadOnlyListItemView(Context context) {
        // Each shorter constructor chains to the three-argument one, so the base layout is set up
        // once.
        this(context, null);
    }

    public DebugSettingReadOnlyListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugSettingReadOnlyListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingReadOnlyListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem item) {
        super.fillData(item);
        valueText.setText(item.getValue());
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_read_only_list_item_layout;
    }

    @Override
    public void init(Context context) {
        // Looked up in init, which the base constructor calls right after inflating this row's
        // layout, so valueText is set before any fillData.
        valueText = (TextView)findViewById(R.id.bbdebugsetting_read_only_list_item);
    }
}
