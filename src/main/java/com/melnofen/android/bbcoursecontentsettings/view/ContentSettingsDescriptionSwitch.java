/*
 * Compound view that inflates a title, description and switch row into itself. When XML attributes
 * are given, it fills the texts from the ContentSettingsDescriptionSwitch styleable and can attach
 * a SwitchingClickListener to the row container. All three constructors go through initView.
 * setEnabled greys the title and disables the switch together.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Random;

import unnamed.SwitchingClickListener;

/**
 * Custom control to show a switch with description and title (label).
 */
@Instrumented
public class ContentSettingsDescriptionSwitch extends LinearLayout {

    public BbKitTextView titleView;
    public BbKitTextView descriptionView;
    public BbKitSwitch switchButton;
    public LinearLayout parentContainer;

    public ContentSettingsDescriptionSwitch(Context context) {
        super(context);
        initView(context, null);
    }

    public ContentSettingsDescriptionSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ContentSettingsDescriptionSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * When attrs is null the layout is still inflated but no field is looked up. The fields then
     * stay null, so getSwitch returns null and setEnabled or enableToggleOnTap throw
     * NullPointerException.
     */
    public final void initView(Context context, AttributeSet attrs) {

        // Inflates with this as root, so the layout's views become children that the findViewById
        // calls below can find.
        View.inflate(getContext(), R.layout.bbcourse_content_settings_switch_description, this);

        if (attrs == null) {
            return;
        }

        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.ContentSettingsDescriptionSwitch, 0, 0);

        parentContainer = findViewById(R.id.parent_container);
        titleView = findViewById(R.id.tv_switch_title);
        descriptionView = findViewById(R.id.tv_switch_description);
        switchButton = findViewById(R.id.switch_button);
        // Replaces the layout's switch id with a random int, so separate instances stop sharing
        // the same switch id.
        switchButton.setId(new Random().nextInt());
        // Any exception while reading attributes or setting text is logged by its message and
        // swallowed. The finally block recycles the TypedArray whether or not this succeeds.
        try {
            String title = typedArray.getString(R.styleable.ContentSettingsDescriptionSwitch_title);
            String description = typedArray.getString(R.styleable.ContentSettingsDescriptionSwitch_description);
            // toggleOnClick defaults to false, so the row listener is attached only when the
            // attribute is set true.
            boolean toggleOnTap = typedArray.getBoolean(R.styleable.ContentSettingsDescriptionSwitch_toggleOnClick, false);

            enableToggleOnTap(toggleOnTap);

            titleView.setText(title);
            descriptionView.setText(description);
        } catch (Exception e) {
            LogInstrumentation.d("", e.getMessage());
        } finally {
            typedArray.recycle();
        }
    }


    /**
     * Passing false returns without change and does not remove a listener attached earlier.
     */
    public void enableToggleOnTap(boolean isEnabled) {
        if (!isEnabled) {
            return;
        }
        parentContainer.setOnClickListener(new SwitchingClickListener(20, this));
    }


    public BbKitSwitch getSwitch() {
        return switchButton;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The title turns black when enabled and middle grey when disabled.
        titleView.setTextColor(enabled ? getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_black) : getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
        switchButton.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
