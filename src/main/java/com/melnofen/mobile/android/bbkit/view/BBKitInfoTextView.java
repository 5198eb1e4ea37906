/*
 * A compound view that inflates the inline bar layout and binds its message text and icon.
 * Instances built from XML also read android:text, set the message to 12 sp and show the
 * information icon. Instances built from code, as BBKitInfoViewWithButton does, skip that block
 * and keep whatever the layout defines. setCustomText replaces only the message.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

/**
 * BBKitInfoTextView is a component which can be added into users' app
 */
public class BBKitInfoTextView extends LinearLayout {

    public static final String TAG = "BBKitInfoTextView";
    public BbKitTextView messageView;
    public ImageView iconView;

    public BBKitInfoTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public BBKitInfoTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BBKitInfoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * All constructors call this method, so messageView and iconView are bound before any setter
     * can run.
     */
    public final void initView(Context context, AttributeSet attr) {
        inflate(getContext(), R.layout.bbkit_error_bar_inline, this);
        messageView = findViewById(R.id.bbkit_slide_in_bar_msg_tv);
        iconView = findViewById(R.id.bbkit_slide_in_bar_icon_iv);

        // Without attributes, the text, the 12 sp size and the icon below are not applied.
        if (attr != null) {
            TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attr, R.styleable.BBKitInfoTextView, 0, 0);

            try {
                messageView.setText(
                    typedArray.getString(R.styleable.BBKitInfoTextView_android_text));
                // TextView.setTextSize(float) interprets the value in sp, so this size follows the
                // user's font scale.
                messageView.setTextSize(12.0f);
                iconView.setImageResource(R.drawable.ic_inline_warning_information);
            } catch (Exception e) {
                // A failure part way through is only logged, so the view can be left with the text
                // set but no size or icon.
                Logr.error(TAG, e.getMessage());
            } finally {
                // The finally block recycles the TypedArray on both the normal and the exception
                // path.
                typedArray.recycle();
            }
        }
    }

    /**
     * Change custom text
     *
     * @param text , new text
     */
    public void setCustomText(String text) {
        messageView.setText(text);
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setCustomText(int id) {
        messageView.setText(id);
    }
}
