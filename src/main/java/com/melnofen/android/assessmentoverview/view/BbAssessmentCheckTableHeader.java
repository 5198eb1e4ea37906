/*
 * Inflates a header row with a checkbox and a text label into itself at construction. Callers
 * reach the checkbox through getCheckBox and set the label through setHeaderContent.
 */
package com.melnofen.android.assessmentoverview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbAssessmentCheckTableHeader extends LinearLayout {

    private BbKitCheckBox checkBox;
    private BbKitTextView contentView;

    /**
     * Every constructor calls initView after super, so the child views exist before any getter or
     * setter runs.
     */
    public BbAssessmentCheckTableHeader(Context context) {
        super(context);
        initView(context);
    }

    public BbAssessmentCheckTableHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BbAssessmentCheckTableHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentCheckTableHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.bbassessment_check_table_header, this, true);
        checkBox = findViewById(R.id.bbkit_check_table_header_box_chb);
        // Not clickable, so touches go to the header instead; callers change the checked state
        // through getCheckBox.
        checkBox.setClickable(false);
        contentView = findViewById(R.id.bbkit_check_table_header_content_tv);
    }

    public BbKitCheckBox getCheckBox() {
        return checkBox;
    }

    public void setHeaderContent(CharSequence content) {
        contentView.setText(content);
    }
}
