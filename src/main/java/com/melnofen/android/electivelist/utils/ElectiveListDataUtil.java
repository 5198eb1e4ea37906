/*
 * Turns Course models into list-row view data, where each row shows the course name beside a
 * generated icon. The icon is a state list of bitmaps. Each bitmap is made by decoding a
 * background resource, copying it to a mutable bitmap and drawing up to two characters of the
 * department on it, in white when focused or pressed and in grey otherwise.
 */
package com.melnofen.android.electivelist.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.melnofen.android.electivelist.R;
import com.melnofen.android.electivelist.model.Course;
import com.melnofen.android.electivelist.viewdata.ElectiveItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.ArrayList;
import java.util.List;

public class ElectiveListDataUtil {

    /**
     * Returns null rather than an empty list when CollectionUtil.isEmpty reports the input empty,
     * so callers must handle null.
     */
    public static List<ElectiveItemData> convertToElectiveItemDatas(List<Course> list, Context context) {
        List<ElectiveItemData> electiveItemDatas;
        if (CollectionUtil.isEmpty(list)) {
            electiveItemDatas = null;
        } else {
            electiveItemDatas = new ArrayList<>();
            ElectiveItemData electiveItemData;
            for (Course course : list) {
                electiveItemData = new ElectiveItemData(course);
                electiveItemData.setEnable(true);
                ContentInfoData courseName = new ContentInfoData();
                // A missing name shows as an empty string, and the same text is used as the
                // accessibility string.
                courseName.setDisplayString(course.getName() == null ? "" : course.getName());
                courseName.setAxString(courseName.getDisplayString());
                electiveItemData.setPrimaryInfo(courseName);

                IconGraphicalData iconGraphicalData = new IconGraphicalData();
                iconGraphicalData.setDrawable(createIconDrawable(course.getDepartment(), context));
                iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
                electiveItemData.setPrimaryGraphicalData(iconGraphicalData);
                electiveItemDatas.add(electiveItemData);
            }
        }
        return electiveItemDatas;
    }

    /**
     * StateListDrawable uses the first state set that matches, so the empty default set is added
     * last; added first, it would match every state and hide the selected look.
     */
    private static Drawable createIconDrawable(String letter, Context context) {
        StateListDrawable drawable = new StateListDrawable();
        BitmapDrawable drawableFocused = new BitmapDrawable(createIconBitmap(context, letter,
                R.drawable.bbplanner_elective_list_item_icon_selected, R.color.bbkit_white));
        drawable.addState(new int[]{android.R.attr.state_focused}, drawableFocused);

        BitmapDrawable drawablePressed = new BitmapDrawable(createIconBitmap(context, letter,
                R.drawable.bbplanner_elective_list_item_icon_selected, R.color.bbkit_white));
        drawable.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);

        BitmapDrawable drawableNormal = new BitmapDrawable(createIconBitmap(context, letter,
                R.drawable.bbplanner_elective_list_item_icon_default, R.color.bbkit_divider_grey));
        drawable.addState(new int[]{}, drawableNormal);

        return drawable;
    }

    private static Bitmap createIconBitmap(Context context, String letter, int iconId, int textColor) {
        String text;
        // When StringUtil.isEmpty reports the department empty, the label is "?"; "CHEM" is cut to
        // "CH", and "B" stays "B".
        if (StringUtil.isEmpty(letter)) {
            text = "?";
        } else if (letter.length() > 2) {
            text = letter.substring(0, 2);
        } else {
            text = letter;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconId);
        // If the resource cannot be decoded, null is returned and passed on to the BitmapDrawable.
        if (bitmap == null) {
            return null;
        } else {
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // Decoded resource bitmaps may be immutable and a Canvas needs a mutable one, so
            // drawing happens on a copy; a null config falls back to ARGB_8888.
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            // Moves the text right and down from the center by fixed fractions of the bitmap size;
            // a 76 by 76 px bitmap gives 4.0 px right and 6.0 px down.
            float textX = 0.05263158F * bitmap.getWidth();
            float max = 0.078947365F * bitmap.getHeight();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTypeface(
                    BbKitFontUtil.createTypeface(context, BbKitFontFamily.OPEN_SANS, BbKitFontStyle.REGULAR));
            paint.setColor(context.getResources().getColor(textColor));
            paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.bbkit_font_size_x_small));
            paint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();

            // With center alignment, x is the middle of the text; a 76 px wide bitmap gives 38 +
            // 4.0 = 42.0.
            float midWidth = bitmap.getWidth() / 2 + textX;
            // Ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyph box is centred on the target y.
            float midHeight = bitmap.getHeight() / 2 + max - (fontMetrics.descent + fontMetrics.ascent) / 2;

            midHeight += getSpecialCharOffset(context, text);
            canvas.drawText(text, midWidth, midHeight, paint);
            return bitmap;
        }
    }

    private static float getSpecialCharOffset(Context context, String letter) {
        // Only a label that is exactly "*" gets the extra vertical offset from resources; every
        // other label gets 0.
        if ("*".equals(letter)) {
            return context.getResources().getDimensionPixelSize(R.dimen.bbplanner_elective_list_special_character_y_offset);
        } else {
            return 0;
        }
    }
}
