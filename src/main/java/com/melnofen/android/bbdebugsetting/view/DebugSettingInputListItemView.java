/*
 * A debug setting row with a text field that shows the item's value and writes each edit straight
 * back into that item.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;

public class DebugSettingInputListItemView extends DebugSettingListItemViewBase implements TextWatcher {
    public EditText editText;

    public DebugSettingInputListItemView(Context context) {
        super(context);
    }

    public DebugSettingInputListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DebugSettingInputListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingInputListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(SettingItem item) {
        // super.fillData must come first, because setText fires onTextChanged, which writes into
        // mItem, so the new item has to be bound before the text changes.
        super.fillData(item);
        editText.setText(item.getValue());
    }

    @Override
    public int getCustomLayoutRes() {
        return R.layout.bbdebugsetting_input_list_item_layout;
    }

    @Override
    public void init(Context context) {
        editText = (EditText) findViewById(R.id.bbdebugsetting_input_list_item);
        // The watcher is attached during construction, so fillData must run before any change to
        // the text, since onTextChanged writes into mItem.
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, so the item always holds the field's current text, including an
        // empty string once the field is cleared.
        mItem.setValue(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
