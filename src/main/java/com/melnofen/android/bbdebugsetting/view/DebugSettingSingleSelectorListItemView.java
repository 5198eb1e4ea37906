/*
 * A debug setting row that shows a single selector's current value as text, falling back to the
 * text the layout defines when the value is empty; this view only displays the value and never
 * changes it.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;

public class DebugSettingSingleSelectorListItemView extends DebugSettingListItemViewBase {
    public TextView valueText;
    /**
     * The layout's own text, captured in init and shown whenever an item has no value.
     */
    private CharSequence defaultValueText;

    public DebugSettingSingleSelectorListItemView(Context context) {
        this(context, null);
    }

    public DebugSettingSingleSelectorListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugSettingSingleSelectorListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingSingleSelectorListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem item) {
        super.fillData(item);

        // An empty value shows the layout's default text.
        if (!TextUtils.isEmpty(item.getValue())) {
            valueText.setText(item.getValue());
        } else {
            valueText.setText(defaultValueText);
        }
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_single_selector_list_item_layout;
    }

    @Override
    public void init(Context context) {
        valueText = (TextView)findViewById(R.id.bbdebugsetting_single_selector_list_item);
        // Captured right after inflation and before any fillData; read later, it would return a
        // value set by an earlier fillData instead of the layout's text.
        defaultValueText = valueText.getText();
    }
}
