/*
 * List item view that adds a lookup of the additional-context text view from the bbkit list item
 * layout.
 */
package com.melnofen.android.bbcoursecalendar.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public class CourseCalendarListItemView extends BbKitListItemView {
    public CourseCalendarListItemView(Context context) {
        super(context);
    }

    public CourseCalendarListItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CourseCalendarListItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * findViewById returns null when the inflated layout has no view with this id, so callers must
     * check; the cast assumes the view found is a BbKitTextView.
     */
    @Nullable
    public BbKitTextView getAddtionalTextView() {
        return (BbKitTextView) findViewById(R.id.bbkit_list_item_additional_context_text);
    }
}
