/*
 * Footer that inflates bbkit_dialog_footer into itself and holds its primary and secondary
 * buttons. When its height changes while both buttons are visible, the shorter button is given the
 * taller one's measured height.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;

public class BbKitDialogFooterView extends LinearLayout {

    public View primaryButton;
    public View secondaryButton;

    public BbKitDialogFooterView(Context context) {
        super(context);
        initViews();
    }

    public BbKitDialogFooterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BbKitDialogFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this; the layout is attached to this view, so findViewById can find
     * both buttons right after.
     */
    public final void initViews() {
        View.inflate(getContext(), R.layout.bbkit_dialog_footer, this);
        primaryButton = findViewById(R.id.btn_dialog_primary);
        secondaryButton = findViewById(R.id.btn_dialog_secondary);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Changes of width alone are ignored.
        if (oldH == h){
            return;
        }

        if (primaryButton.getVisibility() != VISIBLE || secondaryButton.getVisibility() != VISIBLE){
            return;
        }

        // Example: primary measures 48px and secondary 64px, so primary gets new params with its
        // measured width and height 64. The new params carry only width and height, so any margins
        // or weight from the layout are not kept on the adjusted button.
        if (primaryButton.getMeasuredHeight() != secondaryButton.getMeasuredHeight()){
            if (primaryButton.getMeasuredHeight() > secondaryButton.getMeasuredHeight()){
                View view = secondaryButton;
                view.setLayoutParams(new LinearLayout.LayoutParams(view.getMeasuredWidth(), primaryButton.getMeasuredHeight()));
            }else if (primaryButton.getMeasuredHeight() < secondaryButton.getMeasuredHeight()){
                View view = primaryButton;
                view.setLayoutParams(new LinearLayout.LayoutParams(view.getMeasuredWidth(), secondaryButton.getMeasuredHeight()));
            }
        }
    }
}
