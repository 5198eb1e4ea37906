package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * BlackboardKit component. The component should extend a custom view class
 * All of BBKit components has a BBKit
 * prefix, for example, BBKitButton, BBKitToolbar.
 * You can use a BBKit components directly in your application. BBKit components are easy to define,
 * for example:
 * <pre>
 * <b>Use xml tag: </b><b>&#60;com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView</b>
 *       android:id="@+id/header_title"
 *       android:layout_width="match_parent"
 *       android:layout_height="wrap_content"
 *       app:title="MESSAGES"/>
 * </pre>
 * In the class <b>setHeaderTitle</b> method will be used to set data or call self define method to
 * do other changes.
 */

@Instrumented
public class BBKitHeaderTitleView extends LinearLayout {

    /**
     * Bound in initView, whether the view comes from XML or code.
     */
    public BbKitTextView titleView;

    public BBKitHeaderTitleView(Context context) {
        super(context);
        initView(context, null);
    }

    public BBKitHeaderTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BBKitHeaderTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * titleView is bound whenever the layout is inflated, so setHeaderTitle works whether the view
     * comes from XML or code.
     */
    public final void initView(Context context, AttributeSet attr) {
        inflate(getContext(), R.layout.bbkit_header_title_content, this);
        // The layout exposes the title view under the id tv_header_subtitle.
        titleView = findViewById(R.id.tv_header_subtitle);
        if (attr != null) {
            TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attr, R.styleable.BBKitHeaderTitleView, 0, 0);
            try {
                String strTitle = typedArray.getString(R.styleable.BBKitHeaderTitleView_title);
                titleView.setText(strTitle);
            } catch (Exception e) {
                // A failure is logged through New Relic's log instrumentation with an empty tag.
                // The typed array is still recycled.
                LogInstrumentation.d("", e.getMessage());
            } finally {
                typedArray.recycle();
            }
        }
    }

    public void setHeaderTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The int is resolved as a string resource id, not shown as a number.
     */
    public void setHeaderTitle(int id) {
        titleView.setText(id);
    }
}
