/*
 * Draws a circular avatar with a presence dot in its bottom-right corner, and can gray out the
 * picture while the presence is OFFLINE. The presence value lives in the shared avatar data
 * object, so copies made through getCopyOf carry it with them. The radius and ring color of the
 * dot come from XML attributes or setters. init builds the zero-saturation filter that toGrayscale
 * draws through. onDraw first lets the base class draw the picture, then paints a ring and a
 * colored dot on top of it.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.AbstractBbAvatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import com.melnofen.android.BbFoundation.util.BitmapUtil;
import com.melnofen.android.BbKit.R;

public class BbToggleAvatar extends AbstractBbAvatar<BbToggleAvatarData> {
	// Presence.
	public int presenceRadius;
	public int presenceColor;
	public Paint circlePaint = new Paint();
	public Paint presencePaint = new Paint();
	/**
	 * Set in init; toGrayscale draws through it, so it needs init to have run first.
	 */
	public ColorMatrixColorFilter presenceFilter;
	/**
	 * Holds the full-color source only when setBitmap received autoRecycle; otherwise it is null.
	 */
	public Bitmap offlineSourceBitmap;

	public BbToggleAvatar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BbToggleAvatar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle, new BbToggleAvatarData());
	}

	public BbToggleAvatar(Context context) {
		super(context, new BbToggleAvatarData());
	}

	@Override
	public BbToggleAvatarData getNewDefaultData() {
		return new BbToggleAvatarData();
	}

	@Override
	public BbToggleAvatarData getCopyOf(BbToggleAvatarData other) {
		return new BbToggleAvatarData(other);
	}

	public Presence getPresence() {
		return mAvatarData.getPresence();
	}

	public int getPresenceColor() {
		return presenceColor;
	}

	public int getPresenceRadius() {
		return presenceRadius;
	}

	@Override
	public void init() {
		super.init();

		ColorMatrix colorMatrix = new ColorMatrix();
		// With saturation 0, each pixel maps to a gray of matching luminance and keeps its alpha.
		colorMatrix.setSaturation(0);
		presenceFilter = new ColorMatrixColorFilter(colorMatrix);
	}

	/**
	 * Returns a new ARGB_8888 bitmap of the same size; the original is neither changed nor
	 * recycled here.
	 */
	public final Bitmap toGrayscale(Bitmap original) {
		Bitmap result = null;
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		paint.setColorFilter(presenceFilter);
		result = BitmapUtil
				.createBitmap(original.getWidth(), original.getHeight(),
						Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(original, 0, 0, paint);

		return result;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// recycleBitmap skips null and already-recycled bitmaps, so this is harmless after
		// setBitmap has recycled the source.
		recycleBitmap(offlineSourceBitmap);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawPresenceIndicator(canvas, getWidth(), getHeight());
	}

	public final void drawPresenceIndicator(Canvas canvas, int w, int h) {
		// A radius of 0 or less is replaced on the first draw by one eighth of the width and then
		// kept, so a later width change does not update it. For example, w = 96 gives 12.
		if (presenceRadius <= 0) {
			presenceRadius = w / 8;
		}

		circlePaint.setAntiAlias(true);
		// A color of 0, meaning unset, gives a white ring.
		circlePaint.setColor(presenceColor != 0 ? presenceColor : Color.WHITE);
		// The ring is centered r in from the corner with radius 1.5r. With r = 12 on a 96x96 view,
		// the center is (84, 84) and the radius 18, so the ring reaches 102, beyond the edge.
		canvas.drawCircle(w - presenceRadius, h - presenceRadius,
				presenceRadius + presenceRadius / 2, circlePaint);

		// Copying the ring paint carries anti-aliasing over to the dot before its color is
		// changed.
		presencePaint.set(circlePaint);
		presencePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
		switch (getPresence()) {
		case OFFLINE:
			presencePaint.setColor(Color.GRAY);
			break;
		case ONLINE:
			presencePaint.setColor(Color.GREEN);
			break;
		default:
			break;
		}
		canvas.drawCircle(w - presenceRadius, h - presenceRadius,
				presenceRadius, presencePaint);
	}

	public final void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	@Override
	public void readParamAttribute(Context context, AttributeSet attrs) {
		super.readParamAttribute(context, attrs);
		// A missing presence_radius gives 0, so the radius is derived at draw time; a missing
		// presence_background gives 0, so the ring is white; a missing presence gives ONLINE.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.BbToggleAvatar);
		presenceRadius = a.getDimensionPixelSize(
				R.styleable.BbToggleAvatar_presence_radius, 0);
		presenceColor = a.getColor(
				R.styleable.BbToggleAvatar_presence_background, 0);
		setPresence(Presence.fromXmlValue(a.getInt(
				R.styleable.BbToggleAvatar_presence,
				Presence.ONLINE.getXmlValue())));
		a.recycle();
	}

	@Override
	public void setBitmap(Bitmap bm, AbstractBbAvatar.BbAvatarType type, boolean forceRound,
			boolean autoRecycle) {
		// Graying happens only if the avatar is already OFFLINE when the bitmap is set. Changing
		// presence afterwards does not regray. The source is recycled now only when autoRecycle is
		// set; otherwise it stays owned by the caller.
		if (getPresence() == Presence.OFFLINE && bm != null) {
			// The source is kept only when this view owns it, so onDetachedFromWindow never
			// recycles a caller's bitmap.
			offlineSourceBitmap = autoRecycle ? bm : null;
			bm = toGrayscale(bm);
			if (autoRecycle) {
				recycleBitmap(offlineSourceBitmap);
			}
		}
		super.setBitmap(bm, type, forceRound, autoRecycle);
	}

	public void setPresence(Presence presence) {
		mAvatarData.setPresence(presence);
	}

	/**
	 * @param presenceColor
	 *            The color of the presence indicator background
	 */
	public void setPresenceBackgroundColor(int presenceColor) {
		this.presenceColor = presenceColor;
		// postInvalidate asks for a redraw from any thread.
		postInvalidate();
	}

	/**
	 * @param presenceRadius
	 *            The radius of the presence indicator
	 */
	public void setPresenceRadius(int presenceRadius) {
		// No invalidate here, so the new radius shows at the next draw; a value of 0 or less goes
		// back to w/8 then.
		this.presenceRadius = presenceRadius;
	}

	/**
	 * Possible values for the presence indicator.
	 * 
	 */
	public enum Presence {
		/**
		 * These integers are the values of the XML presence attribute.
		 */
		OFFLINE(0), ONLINE(1);

		private int value;

		Presence(int value) {
			this.value = value;
		}

		/**
		 * @param value
		 *            The presence value obtained from xml.
		 * @return The enum from the xml value.
		 */
		public static Presence fromXmlValue(int value) {
			// An unknown value falls back to ONLINE; for example, 5 gives ONLINE.
			for (Presence presence : Presence.values()) {
				if (value == presence.value) {
					return presence;
				}
			}

			return Presence.ONLINE;
		}

		public int getXmlValue() {
			return value;
		}
	}
}
