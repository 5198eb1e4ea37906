/*
 * Collapsible description row. It inflates a layout with a text view, an arrow icon and a
 * clickable container, and wires the container to a DescriptionToggleListener. The expanded flag
 * holds the only state. updateExpansionState turns that flag into text visibility and arrow
 * rotation. fillData and the toggle listener both set the flag and then call it. Only toggles from
 * a click reach the ExpansionStateChangeListener.
 */
package com.melnofen.android.coursecontent.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public class LearningModuleDescriptionItemView extends LinearLayout {
    public BbKitTextView descriptionView;
    public BbKitTintImageView expandIconView;
    /**
     * Defaults to true, but no view changes until fillData or a click calls updateExpansionState,
     * so the inflated layout shows as it was declared until then.
     */
    public boolean expanded = true;
    public ExpansionStateChangeListener expansionStateListener;

    public LearningModuleDescriptionItemView(Context context) {
        super(context);
        initViews(context);
    }

    public LearningModuleDescriptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LearningModuleDescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LearningModuleDescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the child views exist as soon as the view is built.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.bb_fragment_course_content_title_item, this);
        descriptionView = (BbKitTextView) findViewById(R.id.id_course_content_description);
        expandIconView = (BbKitTintImageView) findViewById(R.id.bbkit_interactive_button);
        ((LinearLayout) findViewById(R.id.description_container)).setOnClickListener(new DescriptionToggleListener(this));
    }

    public final void updateExpansionState() {
        if (expanded) {
            descriptionView.setVisibility(VISIBLE);
            // Expanded turns the arrow 180 degrees; collapsed sets it back to 0.
            expandIconView.setRotation(180);
        } else {
            descriptionView.setVisibility(GONE);
            expandIconView.setRotation(0);
        }
    }

    /**
     * Sets the flag directly and skips expansionStateListener, so rebinding data is never reported
     * as a user toggle.
     */
    public void fillData(String description, boolean isExpanded) {
        descriptionView.setText(description);
        this.expanded = isExpanded;
        updateExpansionState();
    }

    public interface ExpansionStateChangeListener {
        void onChangeDescriptionExpansionState(boolean expanded);
    }

    public void setExpansionStateChangeListener(ExpansionStateChangeListener expansionStateChangeListener) {
        this.expansionStateListener = expansionStateChangeListener;
    }
}
