/*
 * Draws a black edge-pull effect for a page swipe. While a finger drags, onTouch widens the view
 * and bends three points into a curved bulge; on release it switches to a balloon outline drawn
 * through 100 spring nodes stacked down the screen. Callers must forward touch events to onTouch
 * themselves, because it is not the View touch override. The release seeds one spring's velocity
 * and starts a Timer that runs a ViewAnimationTask every 30 ms, and resetAnimation cancels that
 * timer and zeroes every spring. getSpring mirrors the nodes when leftToRight is false, so onDraw
 * works from a single set of left-based positions.
 */
package com.melnofen.android.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.ChoiceAnimationRunnable;
import unnamed.ViewAnimationTask;

@Deprecated
public class BbSiblingPageAnimationView extends View {
	public static final int DEFAULT_STATE = 0;
    /**
     * Number of spring nodes spread from the top to the bottom of the screen in balloon mode; it
     * also maps a touch y to a node index.
     */
    public final int segmentCount = 100;
    /**
     * true draws the three-point drag curve and false draws the spring outline; ACTION_DOWN sets
     * it and the release clears it.
     */
    public boolean drawCurve = true;
    public float touchY;
    public float touchDownX;

    /**
     * Raw list of exactly three Points (top, apex and bottom of the bulge), so every read casts to
     * Point.
     */
    public ArrayList points;
    public Spring[] springs;
    public Paint paint;
    public Timer timer;
    /**
     * 20 dp in pixels: the bulge radius reached when the horizontal drag equals the screen width.
     */
    public float paddingPx;
    public int screenHeight = 0;
    public int screenWidth = 0;
    /**
     * Current drawn width, kept in step with the layout width by setWidth and used as the mirror
     * axis when drawing right to left.
     */
    public float width = 0;
    public boolean leftToRight = true;

	public BbSiblingPageAnimationView(Context context) {
		super(context);
		init();
	}

	public BbSiblingPageAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BbSiblingPageAnimationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

    /**
     * Stores the width and writes it, truncated to int, into the layout params, creating
     * MATCH_PARENT-height params when the view has none; setLayoutParams then requests a new
     * layout.
     */
    private void setWidth(float width) {
        this.width = width;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params.width = (int) width;
        }
        setLayoutParams(params);
    }
    /**
     * One node of the balloon outline: position is its horizontal offset, baseHeight its fixed y,
     * and the control offsets shape the cubic segments into and out of it.
     */
    public static class Spring {
        public float position;
        public final float baseHeight;
        public float velocity;
        public float targetHeight;
        public float controlOffsetX;
        public float controlOffsetY;

        public Spring(float position, float baseHeight) {
            this.position = position;
            this.baseHeight = baseHeight;
        }

        public Spring(float position, float baseHeight, float controlX, float controlY) {
            this.position = position;
            this.baseHeight = baseHeight;
            controlOffsetX = controlX;
            controlOffsetY = controlY;
        }

        /**
         * Copies position, base height and control offsets; velocity and targetHeight start at
         * zero.
         */
        public Spring(Spring spring) {
            position = spring.position;
            baseHeight = spring.baseHeight;
            controlOffsetX = spring.controlOffsetX;
            controlOffsetY = spring.controlOffsetY;
        }

        public void reset() {
            position = 0;
            velocity = 0;
            controlOffsetX = 0;
            controlOffsetY = 0;
        }

        public void setTargetHeight(float targetHeight) {
            this.targetHeight = targetHeight;
        }

        /**
         * Moves by the old velocity, then adds a pull toward targetHeight and subtracts damping;
         * with target 0, force 0.1 and damp 0.05, position 0 and velocity 10 become position 10
         * and velocity 9.5. Position is then clamped so it never drops below targetHeight.
         */
        public void update(float force, float damp) {
            final float position = this.position;
            final float velocity = this.velocity;
            this.position = position + velocity;
            this.velocity = velocity + (-force * (position - targetHeight) - damp * velocity);
            if (this.position <= targetHeight) {
                this.position = targetHeight;
            }
        }
    }

    /**
     * When drawing right to left it returns a new mirrored copy (x becomes width minus position,
     * horizontal control offset negated), so changes to the returned object do not reach the
     * array.
     */
    public final Spring getSpring(int index) {
        return leftToRight ? springs[index] : new Spring(width - springs[index].position, springs[index].baseHeight, -springs[index].controlOffsetX, springs[index].controlOffsetY);
    }

	public final void init() {
        screenHeight = DeviceUtil.getScreenHeight(getContext());
        screenWidth = DeviceUtil.getScreenWidth(getContext());
        paddingPx = PixelUtil.getPXFromDIP(getContext(), 20);
        springs = new Spring[segmentCount];
        for (int i =0;i < springs.length;i++) {
            // Integer spacing puts node 0 at y 0 and node 99 at screenHeight; with a screenHeight
            // of 1980 each step is 20 px.
            final int baseHeight = screenHeight * i / (segmentCount -1);
            springs[i] = new Spring(0,baseHeight);
            springs[i].setTargetHeight(0);
        }

        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        points = new ArrayList(3);
        points.add(new Point());
        points.add(new Point());
        points.add(new Point());
	}

    /**
     * Cancels any running timer before zeroing the springs, then posts a ChoiceAnimationRunnable
     * 30 ms later.
     */
    public final void resetAnimation() {
        if (timer != null) timer.cancel();
        for (int i =0;i < springs.length;i++) {
            springs[i].reset();
        }
        postDelayed(new ChoiceAnimationRunnable(22, this), 30);
    }

	/**
	 * Top and bottom points sit on the edge screenHeight/8 above and below touchY, and the apex
	 * sits r pixels inward; with screenHeight 1600 and touchY 800 they land at y 600, 800 and
	 * 1000.
	 */
	public final void updatePoints(int r) {
        if (leftToRight) {
            ((Point) points.get(0)).set(0, (int) (touchY - screenHeight / 8));
            ((Point) points.get(1)).set(r, (int) touchY);
            ((Point) points.get(2)).set(0, (int) (touchY + screenHeight / 8));
        } else {
            ((Point) points.get(0)).set((int) width, (int) (touchY - screenHeight / 8));
            ((Point) points.get(1)).set((int) (width - r), (int) touchY);
            ((Point) points.get(2)).set((int) width, (int) (touchY + screenHeight / 8));
        }
        invalidate();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
        if (drawCurve) {
            boolean first = true;
            Path path = new Path();
            for(int i = 0;i < points.size();i++) {
                final Point point = (Point)points.get(i);
                if (first) {
                    path.moveTo(point.x, point.y);
                    first = false;
                } else {
                    // Vertical control offset of screenHeight/24 under integer division rounds
                    // each segment, giving 66 for a 1600 px screen.
                    final int offSet = screenHeight / 8 / 3;
                    Point previous = (Point) points.get(i - 1);
                    path.cubicTo(previous.x, previous.y +offSet, point.x, point.y - offSet, point.x, point.y);
                }
            }
            // Closes the shape along the edge back to the top point before filling.
            path.lineTo(((Point)points.get(0)).x, ((Point)points.get(0)).y);
            canvas.drawPath(path, paint);
        } else {
            // balloon mode
            Path path = new Path();
            path.moveTo(0, 0);
            // The edge the outline starts and ends on: the left edge, or x = width when mirrored.
            final float x = leftToRight ? 0 : width;
            path.moveTo(x, 0);
            boolean first = true;
            for (int i = 0; i < springs.length; i++) {
                final Spring spring = getSpring(i);
                if (first) {
                    first = false;
                    path.lineTo(spring.position, spring.baseHeight);
                } else {
                    Spring previousSpring = getSpring(i - 1);
                    path.cubicTo(previousSpring.position + previousSpring.controlOffsetX, previousSpring.baseHeight + previousSpring.controlOffsetY,
                            spring.position - spring.controlOffsetX, spring.baseHeight - spring.controlOffsetY,
                            spring.position, spring.baseHeight);
                }
            }
            // Returns along the edge from the last node's height to the top, so the fill lies
            // between the edge and the springs.
            path.lineTo(x, springs[springs.length - 1].baseHeight);
            path.lineTo(x, 0);
            canvas.drawPath(path, paint);
        }
	}

	/**
	 * Always returns true, consuming every action it receives.
	 */
	public boolean onTouch(MotionEvent e) {
        float deltaX;
		switch(e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawCurve = true;
                resetAnimation();
                touchDownX = e.getX();
                touchY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Flattens the bulge at the previous touchY, before touchY is overwritten with the
                // release position.
                updatePoints(0);
                touchY = e.getY();
                deltaX = Math.abs(e.getX() - touchDownX);
                // touchY 800 on a 1600 px screen selects node 50; the bounds check below ignores
                // releases outside the screen.
                int barSelectId = (int)(touchY * segmentCount / screenHeight);
                // Three times the drag radius: a half-screen drag with 60 px padding gives a
                // velocity of 90.
                float velocity = paddingPx * deltaX / screenWidth * 3;
                if(barSelectId < springs.length && barSelectId >= 0)
                    springs[barSelectId].velocity = velocity;
                drawCurve = false;
                // The task runs on the Timer's own background thread, starting now and repeating
                // every 30 ms.
                timer = new Timer();
                timer.scheduleAtFixedRate(new ViewAnimationTask(this), 0, 30);
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = e.getY();
                deltaX = Math.abs(e.getX() - touchDownX);
                // A 540 px drag on a 1080 px screen with 60 px padding gives r = 30 and a view
                // width of 60.
                float r = paddingPx * deltaX / screenWidth;
                setWidth(2 * r);
                updatePoints((int)r);
                break;
		}
		return true;
	}

    public void setLeftToRight(boolean leftToRight) {
        this.leftToRight = leftToRight;
    }
}
