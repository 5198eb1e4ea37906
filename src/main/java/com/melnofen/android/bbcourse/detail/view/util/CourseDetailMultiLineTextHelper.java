package com.melnofen.android.bbcourse.detail.view.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcourse.detail.view.model.CourseDetailCommonContent;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Collections;
import java.util.List;

/**
 * Fills a vertical layout with one text row per item of a course detail block.
 */
public class CourseDetailMultiLineTextHelper {

    /**
     * Adds a row for each item, or the empty item alone when there are none. Emphasized rows are
     * semi-bold; an item's paddingBottom (a dimen id, 0 for none) spaces it from the next row.
     * The block gets its top padding only when it asks for it.
     */
    public static void bindWithItems(@NonNull LinearLayout rootLayout, @NonNull CourseDetailCommonContent content) {
        Resources resources = rootLayout.getResources();
        List<CourseDetailCommonContent.Item> items = content.getItems();
        if (CollectionUtil.isEmpty(items) && content.getEmptyItem() != null) {
            items = Collections.singletonList(content.getEmptyItem());
        }
        int paddingTop = content.isNeedPaddingTop() ? resources.getDimensionPixelSize(R.dimen.course_detail_common_layout_padding_top) : 0;
        rootLayout.setPadding(rootLayout.getPaddingLeft(), paddingTop, rootLayout.getPaddingRight(),
                resources.getDimensionPixelSize(R.dimen.course_detail_common_layout_padding_bottom));
        for (CourseDetailCommonContent.Item item : items) {
            BbKitTextView textView = new BbKitTextView(rootLayout.getContext());
            textView.setText(item.getText());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.course_detail_item_text_size));
            if (item.getTextColor() != 0) {
                textView.setTextColor(ResourcesCompat.getColor(resources, item.getTextColor(), null));
            }
            textView.setFontStyle(item.isNeedEmphasize() ? BbKitFontStyle.SEMI_BOLD : BbKitFontStyle.REGULAR);
            int paddingBottom = item.getPaddingBottom() != 0 ? resources.getDimensionPixelSize(item.getPaddingBottom()) : 0;
            textView.setPadding(0, 0, 0, paddingBottom);
            rootLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
