/*
 * Builds the three option buttons in the constructor, top to bottom in the order 1, 2, 3. Each
 * gets a fixed id, so the base menu's listener can tell them apart by the id of the clicked view.
 */
package com.melnofen.android.bbstudentshared.util;

import android.content.Context;
import android.widget.Button;

import com.melnofen.android.bbstudentshared.R;

/**
 * A bottom menu of three buttons, top to bottom bottom_selection_option_1, _2 and _3; the caller
 * sets their texts.
 */
public class BbButtonMenuWithThreeOptions extends BbBottomMenuBase {

    public final Button mButtonOption1;
    public final Button mButtonOption2;
    public final Button mButtonOption3;

    public BbButtonMenuWithThreeOptions(Context context) {
        super(context);
        mButtonOption1 = addButton(createOption(R.id.bottom_selection_option_1));
        mButtonOption2 = addButton(createOption(R.id.bottom_selection_option_2));
        mButtonOption3 = addButton(createOption(R.id.bottom_selection_option_3));
    }

    private Button createOption(int id) {
        Button button = new Button(mContext);
        button.setId(id);
        // Keeps the caller's text in its own case instead of showing it in capitals.
        button.setAllCaps(false);
        return button;
    }
}
