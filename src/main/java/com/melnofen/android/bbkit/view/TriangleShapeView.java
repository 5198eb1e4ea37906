/*
 * Draws a solid triangle whose side length is the view's width, pointing up, down, left or right.
 * The direction defaults to DOWN, and the colour comes from a layout attribute, falling back to
 * black. Every onDraw rebuilds the path from the current width and direction, reusing one Path and
 * three Points. Each setter triggers a redraw.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.BbKit.R;

public class TriangleShapeView extends View {
	
	public enum Direction {
		UP, DOWN, RIGHT, LEFT
	}

	protected Direction mDirection;
	protected Paint mPaint;
	protected Point mP1;
	protected Point mP2;
	protected Point mP3;

	protected Path mPath;

	public TriangleShapeView(Context context) {
		super(context);
		initState();
	}

	public TriangleShapeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initState();
		initAttributes(context, attrs);
	}

	public TriangleShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initState();
		initAttributes(context, attrs);
	}

	/**
	 * This must run before initAttributes, which sets the colour on mPaint and skips when mPaint
	 * is null.
	 */
	public final void initState() {
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mP1 = new Point();
		mP2 = new Point();
		mP3 = new Point();
		mPath = new Path();
		mDirection = Direction.DOWN;
	}

	public Path getTrianglePath() {

		// The origin is reset on each call because UP changes y and LEFT changes x, and those
		// values would otherwise carry into the next direction.
		mP1.x = 0;
		mP1.y = 0;
		int width = getWidth();

		// Example for DOWN with width 40: (0,0), (40,0), apex (20,40). UP and LEFT start from the
		// far edge, so UP gives (0,40), (40,40), apex (20,0), inside the view.
		switch (mDirection) {
		case UP:
			mP1.y = width;
			mP2.set(mP1.x + width, mP1.y);
			mP3.set(mP1.x + width / 2, mP1.y - width);
			break;
		case DOWN:
			mP2.set(mP1.x + width, mP1.y);
			mP3.set(mP1.x + width / 2, mP1.y + width);
			break;
		// With width 40, RIGHT gives (0,0), (0,40) and apex (40,20), while LEFT gives (40,0),
		// (40,40) and apex (0,20); an odd width such as 41 puts the apex at 20 because of integer
		// division.
		case RIGHT:
			mP2.set(mP1.x, mP1.y + width);
			mP3.set(mP1.x + width, mP1.y + width / 2);
			break;
		case LEFT:
			mP1.x = width;
			mP2.set(mP1.x, mP1.y + width);
			mP3.set(mP1.x - width, mP1.y + width / 2);
			break;
		}

		mPath.reset();
		mPath.moveTo(mP1.x, mP1.y);
		mPath.lineTo(mP2.x, mP2.y);
		// The path is not closed, but the fill style still fills the triangle as a closed shape.
		mPath.lineTo(mP3.x, mP3.y);

		return mPath;
	}

	public void initAttributes(Context context, AttributeSet attrs) {
		// Without attributes, the paint keeps its default colour.
		if (attrs != null && mPaint != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.TriangleShapeView);
			mPaint.setColor(a.getColor(R.styleable.TriangleShapeView_triangle_color,
					Color.BLACK));
			a.recycle();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawPath(getTrianglePath(), mPaint);
	}

	public void setTriangleColor(int color) {
		mPaint.setColor(color);
		invalidate();
	}

	public void setTriangleDirection(Direction direction) {
		mDirection = direction;
		invalidate();
	}
}
