/*
 * Inflates a header layout into this RelativeLayout and exposes its text view and action button.
 * Every constructor routes to initViews, so both child fields are set once construction finishes,
 * and the setters then write text into those children.
 */
package com.melnofen.android.assessmentoverview.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class BbAssessmentTableHeader extends RelativeLayout
{
    public BbKitTextView headerText;
    public BbKitButton actionButton;

    public BbAssessmentTableHeader(Context context) {
        super(context);
        initViews(context);
    }

    public BbAssessmentTableHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BbAssessmentTableHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentTableHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view, which is
     * why findViewById on this can find them right after; if the layout lacks either id, the
     * matching field stays null.
     */
    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.bbassessment_table_header, this, true);

        headerText = (BbKitTextView)findViewById(R.id.bbkit_table_header_content_tv);
        actionButton = (BbKitButton)findViewById(R.id.bbkit_table_header_act_btn);
    }

    @Nullable
    public BbKitButton getButton() {
        return actionButton;
    }

    public void setHeaderContent(CharSequence contentStr) {
        headerText.setText(contentStr);
    }

    /**
     * Sets the title only for the Highlighted button state, and does nothing when the button was
     * not found in the layout.
     */
    public void setButtonContent(String buttonText) {
        if (null != actionButton) {
            actionButton.setTitleForState(buttonText, BbKitButton.ButtonState.Highlighted);
        }
    }
}
