/*
 * Data picker container that shows the primary program description on a single line. inflate adds
 * its own layout, and initDescription looks up the description views and routes container taps to
 * this object's click handler. updateDescriptionContent splits the description on a marker into at
 * most two parts for the priority text view.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbDataPickerContainer;
import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bblearncourses.R;

public class AptPrimaryProgramDataPickerContainer extends BbDataPickerContainer {

    /**
     * This value is used as the regular expression for split. It holds only letters and
     * underscores, so it matches itself literally.
     */
    public static String PRIMARY_PROGRAM_NAME_SPLIT = "PRIMARY_PROGRAM_NAME_SPLIT";

    public AptPrimaryProgramDataPickerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AptPrimaryProgramDataPickerContainer(Context context) {
        super(context);
    }

    public AptPrimaryProgramDataPickerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initDescription() {
        mDescription = (BbPriorityTextView) findViewById(R.id.bb_data_picker_description);
        mDescription.setMaxLines(1);
        mDescriptionTitle = (TextView) findViewById(R.id.bb_data_picker_description_title);
        mDescriptionContainer = (ViewGroup) findViewById(R.id.bb_data_picker_description_container);
        // Taps anywhere on the description container reach this container's inherited click
        // handler.
        mDescriptionContainer.setOnClickListener(this);
    }

    @Override
    public void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.apt_primary_program_data_picker_container, this);
    }

    @Override
    public void updateDescriptionContent(String dataDescription) {
        if (StringUtil.isEmpty(dataDescription)) {
            mDescription.setText("");
        } else {
            // Example: "A" + marker + "B" gives ["A", "B"], and text without the marker gives one
            // element. A leading marker gives ["", "B"]. Text made only of markers gives an empty
            // array, because split drops trailing empty strings. Any parts after the second are
            // ignored.
            String[] primaryNameString = dataDescription.split(PRIMARY_PROGRAM_NAME_SPLIT);
            if (primaryNameString.length < 1) {
                mDescription.setText("");
            } else if (primaryNameString.length < 2) {
                ((BbPriorityTextView) mDescription).setDataText(true, primaryNameString[0]);
            } else {
                ((BbPriorityTextView) mDescription).setDataText(true, primaryNameString[0], primaryNameString[1]);
            }
        }
    }
}
