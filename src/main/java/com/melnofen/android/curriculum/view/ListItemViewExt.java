/*
 * Wraps a kit list item view and a separate credit text view, both inflated from one layout into
 * this FrameLayout. fillData hands the row data to the inner view and, for curriculum rows, fills
 * the credit text and its content description. After each layout pass, the credit view is shifted
 * vertically so that its window position lines up with the inner view's primary text.
 */
package com.melnofen.android.curriculum.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melnofen.android.curriculum.R;
import com.melnofen.android.curriculum.viewdata.CurriculumItemData;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

/**
 * Description: extension view of BbKitListItemView with a credit column.
 */
public class ListItemViewExt<T extends BbKitListItemData> extends FrameLayout {
    private BbKitListItemView listItemView;
    private BbKitTextView primaryTextView;
    private BbKitTextView creditTextView;

    public ListItemViewExt(Context context) {
        this(context, null);
    }

    public ListItemViewExt(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemViewExt(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run after inflation into this view, because both lookups search this view's children
     * and the primary text view comes from the inner list item. Its text size is then set in
     * pixels from the small font dimension.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bbplanner_curriculum_list_item_view_ext,this);
        creditTextView = (BbKitTextView) findViewById(R.id.tv_course_credit);
        listItemView = (BbKitListItemView) findViewById(R.id.list_item_view);
        primaryTextView =listItemView.getPrimaryTextView();
        primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.bbkit_font_size_small));
    }

    public void fillData(T data) {
        listItemView.fillData(data);
        // Clickability on the inner view is switched off after filling, overriding any value
        // fillData set there.
        listItemView.setClickable(false);
        if(data instanceof CurriculumItemData){
            CurriculumItemData itemData = (CurriculumItemData)data;
            creditTextView.setText(itemData.getCredits());
            creditTextView.setContentDescription(itemData.getAxCredits());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        alignCreditToPrimaryText();
    }

    private void alignCreditToPrimaryText() {
        int[] primaryLocation = getWindowLocation(primaryTextView);
        int[] creditLocation = getWindowLocation(creditTextView);

        // getLocationInWindow already includes the current translation, so adding the difference
        // converges. If the primary text is at y=120 and the credit view at y=100, the translation
        // grows by 20; on the next layout the difference is 0 and the translation stays put.
        int diff = primaryLocation[1]-creditLocation[1];
        creditTextView.setTranslationY(diff+creditTextView.getTranslationY());
    }

    private int[] getWindowLocation(View view){
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

}
