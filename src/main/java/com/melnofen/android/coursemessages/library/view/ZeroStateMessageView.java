/*
 * Empty-state panel that inflates a title and a new-message button into itself and picks the title
 * string by whether it stands for an organization. The flag comes from the two-argument
 * constructor that takes it, or from setIsOrganization; the XML constructors leave it false. Both
 * setIsOrganization and setVisibility(VISIBLE) rewrite the title from the flag, so the text
 * matches the latest flag each time the panel is shown.
 */
package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Zero state view for course messages
 */

public class ZeroStateMessageView extends LinearLayout {
    public BbKitButton newMessageButton;
    public BbKitTextView titleView;
    /**
     * Defaults to false in the constructors that take an AttributeSet.
     */
    public boolean isOrganization;

    public ZeroStateMessageView(Context context, boolean isOrganization) {
        super(context);
        // Stored before initViews, and nothing reads it until the title is next set.
        this.isOrganization = isOrganization;
        initViews(context);
    }

    public ZeroStateMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ZeroStateMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.
                from(context).
                inflate(R.layout.course_messages_ftu_empty_layout, this);
        newMessageButton = findViewById(R.id.ftu_message_new);
        titleView = findViewById(R.id.tv_ftu_empty_title);
    }

    /**
     * Callers attach their own click handling to this button.
     */
    public BbKitButton getNewMessageButton() {
        return newMessageButton;
    }

    public void setIsOrganization(boolean isOrganization) {
        this.isOrganization = isOrganization;
        // The flag is still kept, so a later setVisibility(VISIBLE) uses it.
        if (titleView == null) {
            return;
        }
        titleView.setText(isOrganization ? titleView.getContext().getString(R.string.bbcourse_messages_organization_zero_state_title) : titleView.getContext().getString(R.string.bbcourse_messages_zero_state_title));
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only becoming visible refreshes the title; GONE and INVISIBLE just pass through to
        // super.
        if (visibility == View.VISIBLE) {
            titleView.setText(isOrganization ? titleView.getContext().getString(R.string.bbcourse_messages_organization_zero_state_title) : titleView.getContext().getString(R.string.bbcourse_messages_zero_state_title));
        }

    }
}
