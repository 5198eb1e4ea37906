/*
 * Draws a filled shadow shape beside the sample screen on the user guide screen. addToRootView
 * finds the user_guide_screen ConstraintLayout and creates the view through the ConstraintLayout
 * constructor. It inserts the view at child index 1 and constrains it from the parent's left and
 * bottom edges to the sample screen's top and right. draw then builds a six-point path from the
 * sample screen's left, right and height and the view's own size, and fills it.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.melnofen.mobile.android.bbkit.R;

public class FtueDropShadow extends View {

    public ConstraintLayout parentLayout;
    public View sampleScreenView;

    public FtueDropShadow(Context context) {
        super(context);
    }

    public FtueDropShadow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FtueDropShadow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FtueDropShadow(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only this constructor sets parentLayout and sampleScreenView; the other constructors leave
     * them null.
     */
    public FtueDropShadow(ConstraintLayout parentLayout) {
        super(parentLayout.getContext());
        this.parentLayout = parentLayout;
        this.sampleScreenView = parentLayout.findViewById(R.id.sample_screen_layout);

        // A generated id is needed because ConstraintSet links views by id.
        this.setId(View.generateViewId());
        // A size of 0 by 0 means match constraints, so the connections made in addToRootView
        // determine the size.
        ConstraintLayout.LayoutParams dropShadowParam = new ConstraintLayout.LayoutParams(0, 0);
        this.setLayoutParams(dropShadowParam);
    }

    public static void addToRootView(View rootView) {
        ConstraintLayout parentLayout = rootView.findViewById(R.id.user_guide_screen);
        FtueDropShadow dropShadow = new FtueDropShadow(parentLayout);

        // Index 1 places the view after the first child in drawing order, so it draws above that
        // child and below later ones.
        parentLayout.addView(dropShadow, 1);

        ConstraintSet cSet = new ConstraintSet();
        // clone copies the current constraints of every child, so applyTo keeps the other
        // children's layout and adds these four connections.
        cSet.clone(dropShadow.parentLayout);
        // match constraint to parent
        cSet.connect(dropShadow.getId(), ConstraintSet.LEFT, dropShadow.parentLayout.getId(), ConstraintSet.LEFT, 0);
        // match constraint to sample screen top & right
        cSet.connect(dropShadow.getId(), ConstraintSet.TOP, dropShadow.sampleScreenView.getId(), ConstraintSet.TOP, 0);
        cSet.connect(dropShadow.getId(), ConstraintSet.RIGHT, dropShadow.sampleScreenView.getId(), ConstraintSet.RIGHT, 0);

        // match constraint to parent
        cSet.connect(dropShadow.getId(), ConstraintSet.BOTTOM, dropShadow.parentLayout.getId(), ConstraintSet.BOTTOM, 0);


        cSet.applyTo(dropShadow.parentLayout);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Views built through the XML constructors have no sample screen and draw only the default
        // View content.
        if (this.sampleScreenView == null)
            return;

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#1A000000"));
        paint.setStyle(Paint.Style.FILL);

        int leftX = sampleScreenView.getLeft();
        int rightX = sampleScreenView.getRight();
        int sampleHeight = sampleScreenView.getHeight();

        Point sampleTopLeft = new Point(0, leftX);
        Point sampleTopRight = new Point(leftX, 0);
        Point sampleBottomLeft = new Point(leftX, sampleHeight);
        Point sampleBottonRight = new Point(rightX, sampleHeight);

        int totalHeight = getHeight();
        int totalWidth = getWidth();

        // Shifted left by the height that lies below the sample, which gives a 45-degree edge. For
        // example, sample left 40, right 300 and height 500 in a 400 by 800 view yield the points
        // (0,40), (40,0), (40,500), (300,500), (100,800) and (0,800).
        Point sampleScreenExtend = new Point(totalWidth - (totalHeight - sampleHeight), totalHeight);

        Point targetTopLeftExtendPoint = new Point(0, totalHeight);

        Path path = new Path();
        path.moveTo(sampleTopLeft.x, sampleTopLeft.y);
        path.lineTo(sampleTopRight.x, sampleTopRight.y);
        path.lineTo(sampleBottomLeft.x, sampleBottomLeft.y);
        path.lineTo(sampleBottonRight.x, sampleBottonRight.y);
        path.lineTo(sampleScreenExtend.x, sampleScreenExtend.y);
        path.lineTo(targetTopLeftExtendPoint.x, targetTopLeftExtendPoint.y);

        // The FILL style treats the open path as closed, joining the last point back to the first.
        canvas.drawPath(path, paint);
    }
}
