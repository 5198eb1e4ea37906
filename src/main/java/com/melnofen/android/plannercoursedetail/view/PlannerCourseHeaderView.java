/*
 * Draws the course header: department, course name and catalog-number/credits texts, plus a filled
 * shape drawn beneath them. The shape runs from the department icon down to the view's
 * bottom-left. initView inflates the layout and builds the paint and path. onLayout recomputes the
 * path from the icon's position whenever the layout bounds change, and onDraw fills it. Setup is
 * skipped in the layout editor, so texts and path stay unset there.
 */
package com.melnofen.android.plannercoursedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.RestrictTo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.plannercoursedetail.R;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PlannerCourseHeaderView extends RelativeLayout {
    private TextView departmentText;
    private TextView courseNameText;
    private TextView catalogNoCreditsText;
    private View departmentBooksIcon;
    /**
     * Created once in initView and reused on every draw; onLayout only resets and refills the
     * path.
     */
    private Paint paint;
    private Path path;

    public PlannerCourseHeaderView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public PlannerCourseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PlannerCourseHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        if (!isInEditMode()) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF262626);
            paint.setStyle(Paint.Style.FILL);

            path = new Path();

            LayoutInflater.from(context).inflate(R.layout.bbplanner_course_detail_view_header, this, true);
            departmentBooksIcon = findViewById(R.id.bbplanner_course_detail_department_books_iv);
            // Tints the single-book view's background with SRC_IN, which keeps the drawable's
            // shape but replaces its colors with the given one. A view without a background is
            // left as is.
            Drawable drawable = findViewById(R.id.bbplanner_course_detail_department_book_iv).getBackground();
            if (drawable != null) {
                drawable.setColorFilter(0xFF26D7FD, PorterDuff.Mode.SRC_IN);
            }
            departmentText = (TextView) findViewById(R.id.bbplanner_course_detail_department_tv);
            courseNameText = (TextView) findViewById(R.id.bbplanner_course_detail_course_name);
            catalogNoCreditsText = (TextView) findViewById(R.id.bbplanner_course_detail_catalog_no_credits);
        }
    }

    public void setDepartment(CharSequence departmentStr) {
        departmentText.setText(departmentStr);
    }

    public void setCourseName(CharSequence courseNameText) {
        this.courseNameText.setText(courseNameText);
    }

    public void setCourseCatalogNoAndCreditText(CharSequence catalogNoAndCreditText) {
        catalogNoCreditsText.setText(catalogNoAndCreditText);
    }

    public void setCourseCatalogNoAndCreditContentDescription(CharSequence creditContentDescText) {
        catalogNoCreditsText.setContentDescription(creditContentDescText);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The path depends on this view's size and the icon's position, so it is rebuilt only when
        // the layout bounds changed.
        if (changed && !isInEditMode()) {
            // Create trapezoid shape for book icon
            int width = getWidth();
            int height = getHeight();
            // A zero size, as before a real measure, leaves the previous path untouched.
            if (width <= 0 || height <= 0) {
                return;
            }

            // Left point: the left start point of the line
            float lPointStart = departmentBooksIcon.getX();
            float tPointStart = departmentBooksIcon.getY();
            // Right point: the right end point of the line
            float rPointEnd = lPointStart + departmentBooksIcon.getWidth();
            float bPointEnd = tPointStart + departmentBooksIcon.getHeight();
            // 4dp padding Left point: the left start point of the line considering 4dp padding
            float lPointStartPadding = lPointStart + dipToPx(4);
            float tPointStartPadding = tPointStart + dipToPx(4);
            // 2dp padding Right point: the right end point of the line moved inwards by 2dp
            float rPointEndPadding = rPointEnd + dipToPx(-2);
            float bPointEndPadding = bPointEnd + dipToPx(-2);

            path.reset();
            path.moveTo(lPointStartPadding, tPointStartPadding); // 1st coordinates
            // Follows a 45-degree line down and to the left from the start point: x falls by
            // lPointStartPadding to 0, so y rises by the same amount.
            path.lineTo(0, lPointStartPadding - 0 + tPointStartPadding); // 2nd coordinates(canvas left)
            path.lineTo(0, height); // 3rd coordinates(canvas left bottom)
            // x where the 45-degree line through the inset bottom-right point meets the bottom edge
            path.lineTo(rPointEndPadding + bPointEndPadding - height, height); // 4th coordinates(canvas bottom)
            // Example at a density where 1dp is 1px: an icon at (40, 20) sized 48x48 in a
            // 100px-high view gives start (44, 24), second point (0, 68), fourth point (86 + 66 -
            // 100, 100) = (52, 100) and last point (86, 66). The shape is a 45-degree band from
            // the icon's diagonal to the bottom-left corner.
            path.lineTo(rPointEndPadding, bPointEndPadding); // last coordinate(bottom right)
            path.close();
        }
    }

    private float dipToPx(float dip) {
        // Converts through PixelUtil with this view's context, so the 4dp and 2dp insets scale
        // with screen density.
        return PixelUtil.getPXFromDIP(getContext(), dip);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // An empty path, as before the first onLayout with a real size, draws nothing.
        if (!path.isEmpty()) {
            // Children are drawn after onDraw, so the filled shape sits beneath the texts and
            // icons.
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }
}
