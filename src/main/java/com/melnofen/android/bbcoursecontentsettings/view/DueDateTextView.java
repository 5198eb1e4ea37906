/*
 * Row view with a key label, two value texts and an arrow icon. Construction inflates the layout.
 * Only when XML attributes are supplied are the views looked up, the key set from the
 * BBKitDoubleTextView styleable, all three texts forced to one line and the arrow hidden. The
 * setKeyValue overloads, the value setters and getters, and setIvArrow then work on those views.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class DueDateTextView extends LinearLayout {

    public BbKitTextView keyTextView;
    public BbKitTextView valueOneTextView;
    public BbKitTextView valueTwoTextView;
    public BbKitTintImageView arrowImageView;

    public DueDateTextView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * The int overload takes string resource ids, because TextView.setText(int) loads a resource
     * rather than showing the number.
     */
    public void setKeyValue(int key, int oneValue, int twoValue) {
        keyTextView.setText(key);
        valueOneTextView.setText(oneValue);
        valueTwoTextView.setText(twoValue);
    }

    public DueDateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public void setKeyValue(String key, String oneValue, String twoValue) {
        keyTextView.setText(key);
        valueOneTextView.setText(oneValue);
        valueTwoTextView.setText(twoValue);
    }

    public DueDateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * With null attrs the view fields stay null, so every setter and getter in this class throws
     * NullPointerException.
     */
    public final void initView(Context context, AttributeSet attrs) {

        View.inflate(getContext(), R.layout.bbcourse_content_settings_layout_date_selection, this);

        if (attrs == null) {
            return;
        }

        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, com.melnofen.mobile.android.bbkit.R.styleable.BBKitDoubleTextView, 0, 0);
        // Exceptions from the lookups or text calls are logged and swallowed, and the finally
        // block recycles the TypedArray either way. A failure partway can leave later fields null.
        try {

            String title = typedArray.getString(com.melnofen.mobile.android.bbkit.R.styleable.BBKitDoubleTextView_key);

            keyTextView = findViewById(R.id.tv_key);
            valueOneTextView = findViewById(R.id.tv_value_one);
            valueTwoTextView = findViewById(R.id.tv_value_two);

            keyTextView.setText(title);

            keyTextView.setSingleLine();
            valueOneTextView.setSingleLine();
            valueTwoTextView.setSingleLine();

            // The arrow id comes from the app kit module's resources rather than this module's R.
            arrowImageView = findViewById(com.melnofen.android.appkit.R.id.iv_arrow);
            // The arrow starts hidden; setIvArrow(true) shows it again.
            arrowImageView.setVisibility(View.GONE);

        } catch (Exception e) {
            LogInstrumentation.d("", e.getMessage());
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Returns the current text as a String, or an empty string when nothing has been set.
     */
    public String getValueOneString() {
        return valueOneTextView.getText().toString();
    }

    public String getValueTwoString() {
        return valueTwoTextView.getText().toString();
    }


    public void setIvArrow(boolean visible) {
        arrowImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setValueOneString(String text) {
        valueOneTextView.setText(text);
    }

    public void setValueTwoString(String text) {
        valueTwoTextView.setText(text);
    }
}
