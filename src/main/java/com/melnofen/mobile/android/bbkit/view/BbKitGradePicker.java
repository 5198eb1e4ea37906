/*
 * Builds the grade picker menu, listing grade rules with a manual override row, either as a bare
 * view or inside a positioned popup window. inflatePicker picks a layout with or without a close
 * header and wires the override row, the optional close button and a RecyclerView of rules to one
 * click listener. Both factory methods wrap the caller's OnPickerItemClickListener and the current
 * grade in that listener, and both log a warning and return null when the context or rule list is
 * null. createPopWithPickerView adds popup geometry and padding around a picker without header.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

import java.util.List;

import unnamed.AnchoredPopupWindow;
import unnamed.GradePickerAdapter;

public class BbKitGradePicker {
    // Inflates the picker layout and binds the grade items and click listener to it
    public static View inflatePicker(Context context, List gradeItems, boolean hasClose, GradePickerItemClickListener listener) {
        // hasClose selects the header layout, and the close button lookup below runs only in that
        // case.
        int layoutId = hasClose ? R.layout.bbkit_grade_picker_with_header : R.layout.bbkit_grade_picker_common;
        View parent = LayoutInflater.from(context)
                .inflate(layoutId, null);
        LinearLayout manual = (LinearLayout) parent.findViewById(R.id.bbkit_gradable_pill_popup_manual);
        manual.setOnClickListener(listener);
        if (hasClose) {
            parent.findViewById(R.id.bbkit_grade_picker_close).setOnClickListener(listener);
        }

        RecyclerView list = parent.findViewById(R.id.bbkit_gradable_pill_popup_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        GradePickerAdapter adapter = new GradePickerAdapter();
        // The adapter gets the given list and the same listener that handles the manual and close
        // rows, so one object receives every click in the menu.
        adapter.items = gradeItems;
        adapter.clickListener = listener;
        list.setAdapter(adapter);
        // Locale direction lets the menu follow right-to-left languages, unlike the gradable pill
        // view, which forces left-to-right.
        parent.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        return parent;
    }


    /**
     * Create a popup menu of grade pill
     * In case no need of popup window, like using a fragment/activity dialog.
     * This method apply better flexibility
     *
     * @param context    context for view create
     * @param listener   knock item click callbacks
     * @return basic popup menu view for later add to window
     */
    @SuppressWarnings("WeakerAccess")
    public static View createPickerView(@NonNull Context context, Grade grade, @NonNull List<GradeRule> rules, OnPickerItemClickListener listener) {
        // The @NonNull parameters are still checked at run time; a null context or rule list logs
        // a warning and returns null instead of a view.
        if (context != null && rules != null) {
            return inflatePicker(context, rules, true, new GradePickerItemClickListener(listener, grade));
        }
        Logr.warn("Context and GradeRules can not be null!");
        return null;
    }

    /**
     * create grade pill list dialog using popup window
     *
     * @param context    an activity context
     * @param listener   knock item click callbacks
     * @return PopupView
     */
    public static PopupWindow createPopWithPickerView(@NonNull Context context, Grade grade, @NonNull List<GradeRule> rules, OnPickerItemClickListener listener) {
        if (context != null && rules != null) {
            AnchoredPopupWindow pop = new AnchoredPopupWindow(context, null);
            // Geometry used to draw the popup's rounded background and arrow
            pop.paint = new Paint();
            pop.paint.setAntiAlias(true);
            Resources appRes = context.getApplicationContext().getResources();
            pop.resources = appRes;
            // The stroke padding dimension sets both the arrow offset and all eight equal corner
            // radii, so changing it moves the arrow and rounds the corners together.
            float cornerRadius = pop.arrowOffset = appRes.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_stroke_padding);
            pop.cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius};
            // Half of the arrow width dimension is stored, e.g. a 16 px dimension gives 8.
            pop.arrowWidth = appRes.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_arrow_width) / 2;
            pop.arrowHeight = appRes.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_arrow_height);
            // Width is fixed from a dimension, while height is only capped through maxHeight.
            pop.setWidth(appRes.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_width));
            pop.maxHeight = appRes.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_height);
            // The transparent background adds no fill of its own, and with outside touch and focus
            // enabled, taps outside the popup and the back key dismiss it.
            pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            RelativeLayout layout = new RelativeLayout(context);
            Resources res = context.getResources();
            // Sides clear the stroke padding plus stroke width, and top and bottom add the arrow
            // height: padding 4, stroke 1 and arrow 8 give 5 on the sides and 13 above and below.
            int margin = res.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_stroke_padding) + res.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_stroke_width);
            int arrowMargin = res.getDimensionPixelOffset(R.dimen.bbkit_gradable_pill_popup_arrow_height) + margin;
            layout.setPaddingRelative(margin, arrowMargin, margin, arrowMargin);
            // The popup variant passes false, so its picker has no close header.
            View picker = inflatePicker(context, rules, false, new GradePickerItemClickListener(listener, grade));
            layout.addView(picker);
            pop.setContentView(layout);
            return pop;
        }
        Logr.warn("Context and GradeRules can not be null!");
        return null;
    }

    /**
     * Implemented by callers of both factory methods and passed, together with the grade, into the
     * click listener that the picker views share.
     */
    public interface OnPickerItemClickListener {
        void onGradeSelected(Grade grade);
        void onCloseClicked();
        void onManualOverrideClicked();
    }
}
