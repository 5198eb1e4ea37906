/*
 * Builds and maintains the drawables of a MaterialCardView: a background shape, and a foreground
 * that layers press feedback, a content shape and a checked icon. The card's padding insets come
 * from its maximum elevation and its corner shapes. setShapeAppearance pushes one
 * ShapeAppearanceModel to each shape drawable built so far. updateForeground uses the layered
 * foreground only when the card, or an ancestor whose state it duplicates, is clickable.
 * updateLayerInsets places the checked icon by gravity, margin and layout direction.
 * setCheckedState fades the icon in or out, resuming from its current progress.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class MaterialCardViewHelper {
	/**
	 * Used for a rounded corner's inset: the radius times (1 − cos 45°), the gap between the arc's
	 * midpoint and the square corner.
	 */
	public static final double COS_45_DEG = Math.cos(Math.toRadians(45.0));

	public int strokeWidth;
	public Drawable foregroundDrawable;
	public Drawable checkedIcon;
	public ColorStateList strokeColor;
	public ShapeAppearanceModel shapeAppearanceModel;
	public Drawable clickableForeground;
	public MaterialShapeDrawable pressedShape;
	public MaterialShapeDrawable rippleShape;
	/**
	 * Created lazily by buildForeground; until then updateLayerInsets does nothing and
	 * setCheckedIconDrawable skips the layer swap.
	 */
	public LayerDrawable checkedLayer;
	public boolean dirty;
	public ColorStateList checkedIconTint;
	public ColorStateList rippleColor;
	/**
	 * A bit mask tested in updateLayerInsets against 0x800005 and 0x50 to choose which sides the
	 * checked icon is pinned to.
	 */
	public int gravity;
	public int margin;
	/**
	 * The inset on each pinned side; the opposite side is inset by the width or height minus
	 * layerInset, margin and padding, so the layer spans margin plus padding.
	 */
	public int layerInset;
	
	public final MaterialCardView cardView;

	public final MaterialShapeDrawable contentShapeDrawable;
	public final MaterialShapeDrawable shapeDrawable;
	/**
	 * Per-side extra insets that updateInsetBounds adds to the computed corner inset.
	 */
	public final Rect bounds;

	public final TimeInterpolator checkedInterpolator;

	public final int animationDurationIn;
	public final int animationDurationOut;
	/**
	 * When true, updateBackground leaves the card's background untouched.
	 */
	public boolean hasBackgroundSet;
	/**
	 * At most one animator runs at a time; setCheckedState cancels the previous one before
	 * replacing it.
	 */
	public ValueAnimator checkAnimator;
	/**
	 * The checked icon's current alpha as a fraction from 0 to 1; each new animation starts from
	 * this value.
	 */
	public float checkedAnimationProgress;

	public MaterialCardViewHelper(MaterialCardView cardView, AttributeSet attributeSet, int defStyleAttr) {
		ShapeAppearanceModel.Builder builder;
		TypedArray a;

		int defStyleRes = MaterialCardView.u;

		bounds = new Rect();
		hasBackgroundSet = false;
		checkedAnimationProgress = 0;

		this.cardView = cardView;

		shapeDrawable = new MaterialShapeDrawable(cardView.getContext(), attributeSet, defStyleAttr, defStyleRes);
		shapeDrawable.initializeElevationOverlay(cardView.getContext());
		shapeDrawable.setShadowColor(Color.DKGRAY);

		// Starts from the shape model the drawable read from attributes, so cardCornerRadius
		// overrides the corner sizes only when it is present.
		builder = shapeDrawable.getShapeAppearanceModel().toBuilder();

		a = cardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, defStyleAttr, R.style.CardView);
		if (a.hasValue(R.styleable.CardView_cardCornerRadius))
			builder.setAllCornerSizes(a.getDimension(R.styleable.CardView_cardCornerRadius, 0));

		// Must be created before setShapeAppearance runs, otherwise its null check would skip the
		// content shape and leave it without the model.
		contentShapeDrawable = new MaterialShapeDrawable();

		setShapeAppearance(builder.build());

		checkedInterpolator = MotionUtils.resolveThemeInterpolator(cardView.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
		// Each duration falls back to 300 ms when the theme does not resolve it.
		animationDurationIn = MotionUtils.resolveThemeDuration(cardView.getContext(), R.attr.motionDurationShort2, 300);
		animationDurationOut = MotionUtils.resolveThemeDuration(cardView.getContext(), R.attr.motionDurationShort1, 300);

		a.recycle();
	}

	/**
	 * A rounded corner of size 16 gives 16 × (1 − 0.7071) ≈ 4.69, a cut corner of size 16 gives 8,
	 * and any other treatment gives 0.
	 */
	public static float cornerInsetFor(CornerTreatment cornerTreatment, float cornerSize) {
		if (cornerTreatment instanceof RoundedCornerTreatment)
			return (float) (cornerSize * (1 - COS_45_DEG));

		if (cornerTreatment instanceof CutCornerTreatment)
			return cornerSize / (float) (2);

		return 0f;
	}

	/**
	 * Takes the largest inset over the four corners, using the drawable's resolved corner sizes
	 * rather than the raw values in the model.
	 */
	public final float getMaxCornerInset() {
		return Math.max(
				Math.max(cornerInsetFor(shapeAppearanceModel.getTopLeftCorner(), shapeDrawable.getTopLeftCornerResolvedSize()), cornerInsetFor(shapeAppearanceModel.getTopRightCorner(), shapeDrawable.getTopRightCornerResolvedSize())),
				Math.max(cornerInsetFor(shapeAppearanceModel.getBottomRightCorner(), shapeDrawable.getBottomRightCornerResolvedSize()), cornerInsetFor(shapeAppearanceModel.getBottomLeftCorner(), shapeDrawable.getBottomLeftCornerResolvedSize()))
		);
	}

	/**
	 * Builds lazily and caches: once clickableForeground and checkedLayer exist they are reused,
	 * so a later icon change must go through setCheckedIconDrawable.
	 */
	public final LayerDrawable buildForeground() {
		Drawable clickableForegroundCompat;

		if (clickableForeground == null) {
			if (RippleUtils.USE_FRAMEWORK_RIPPLE) {
				rippleShape = new MaterialShapeDrawable(shapeAppearanceModel);
				// The framework ripple is masked by rippleShape, which keeps the ripple inside the
				// card's shape.
				clickableForegroundCompat = new RippleDrawable(rippleColor, null, rippleShape);
			} else {
				// Without framework ripple, a StateListDrawable shows a shape filled with
				// rippleColor only while the card is pressed.
				clickableForegroundCompat = new StateListDrawable();
				pressedShape = new MaterialShapeDrawable(shapeAppearanceModel);
				pressedShape.setFillColor(rippleColor);
				((StateListDrawable) clickableForegroundCompat).addState(new int[]{ android.R.attr.state_pressed }, pressedShape);
			}

			clickableForeground = clickableForegroundCompat;
		}

		if (checkedLayer == null) {
			Drawable checkedForeground = checkedIcon;
			checkedLayer = new LayerDrawable(new Drawable[] {
					clickableForeground,
					contentShapeDrawable,
					checkedForeground
			});

			// The id on index 2 lets setCheckedIconDrawable replace the icon layer later.
			checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
		}

		return checkedLayer;
	}

	/**
	 * With compat padding, the first and third insets are ceil(maxElevation + cornerInset) and the
	 * second and fourth are ceil(1.5 × maxElevation + cornerInset); for example, elevation 4 and
	 * corner inset 2.5 give 7 and 9. Without compat padding, all four are 0.
	 */
	public final NoPaddingInsetDrawable wrapWithPadding(Drawable drawable) {
		MaterialCardView cardView = this.cardView;
		int paddingV;
		int paddingH;

		if (cardView.getUseCompatPadding()) {
			paddingV = (int) Math.ceil(cardView.getMaxCardElevation() + (shouldApplyCompatPadding()? getMaxCornerInset() : 0));
			paddingH = (int) Math.ceil(cardView.getMaxCardElevation() * (float) (1.5) + (shouldApplyCompatPadding()? getMaxCornerInset() : 0));
		} else
			paddingH = paddingV = 0;

		return new NoPaddingInsetDrawable(drawable, paddingV, paddingH, paddingV, paddingH);
	}

	public final void updateLayerInsets(int w, int h) {
		if (checkedLayer == null) return;

		int paddingH;
		int paddingV;

		MaterialCardView cardView = this.cardView;
		if (cardView.getUseCompatPadding()) {
			// The padding here is doubled: elevation 4 with no corner inset gives paddingV =
			// ceil(6 × 2) = 12 and paddingH = ceil(4 × 2) = 8.
			paddingV = (int) Math.ceil(((cardView.getMaxCardElevation() * 1.5f + (shouldApplyCompatPadding()? getMaxCornerInset() : 0)) * 2));
			paddingH = (int) Math.ceil(((cardView.getMaxCardElevation() + (shouldApplyCompatPadding()? getMaxCornerInset() : 0)) * 2));
		} else {
			paddingV = 0;
			paddingH = 0;
		}

		// For example, w = 200, layerInset = 16, margin = 24 and paddingH = 0, with the 0x800005
		// bits all set, give left = 160 and right = 16.
		final int left = (gravity & 0x800005) == 0x800005 ? w - layerInset - margin - paddingH : layerInset;
		final int top = (gravity & 0x50) == 0x50 ? h - layerInset - margin - paddingV : layerInset;
		final int right = (gravity & 0x800005) == 0x800005 ? layerInset : w - layerInset - margin - paddingH;
		final int bottom = (gravity & 0x50) == 0x50 ? layerInset : h - layerInset - margin - paddingV;

		// In right-to-left layouts, the left and right insets swap so the icon is mirrored.
		final boolean isLayoutRTL = ViewCompat.getLayoutDirection(cardView) == View.LAYOUT_DIRECTION_RTL;
		checkedLayer.setLayerInset(2,
				isLayoutRTL ? right : left,
				top,
				isLayoutRTL ? left : right,
				bottom
				);
	}

	public final void setCheckedState(boolean checked, boolean animate) {
		Drawable checkedIcon = this.checkedIcon;

		// Without a checked icon, the call changes nothing, including checkedAnimationProgress.
		if (checkedIcon != null) {
			float toAlpha = 0f;

			if (animate) {
				toAlpha = checked ? 1f : 0f;
				// The duration is scaled by the distance left to travel: checking from progress
				// 0.25 with a 300 ms in-duration gives 0.75 × 300 = 225 ms.
				float checkedAnimationDuration = checked ?
						(1 - checkedAnimationProgress) :
						checkedAnimationProgress;

				// The previous animator is cancelled so two animators never drive the icon's alpha
				// at once.
				final ValueAnimator previousAnimator = checkAnimator;
					if (previousAnimator != null) {
						previousAnimator.cancel();
						checkAnimator = null;
					}

					checkAnimator = ValueAnimator.ofFloat(checkedAnimationProgress, toAlpha);

					checkAnimator.addUpdateListener(new MultiAnimatorUpdateListener(3, this));
					checkAnimator.setInterpolator(checkedInterpolator);
					checkAnimator.setDuration((long) ((checked? animationDurationIn : animationDurationOut) * checkedAnimationDuration));
					checkAnimator.start();

				// On the animated path checkedAnimationProgress is not assigned here; the method
				// returns straight after starting the animator.
				return;
			} else {
				// Without animation, the alpha jumps to 255 or 0 and the progress is set to match,
				// so a later animation starts from the right value.
				checkedIcon.setAlpha(checked ? 255 : 0);
				toAlpha = checked ? 1f : 0f;
			}

			checkedAnimationProgress = toAlpha;
		}
	}

	public final void setCheckedIconDrawable(Drawable checkedIcon) {
		if (checkedIcon != null) {
			// Wrapped and mutated so the tint applied below does not change other users of the
			// same drawable.
			checkedIcon = DrawableCompat.wrap(checkedIcon)
					.mutate();

			this.checkedIcon = checkedIcon;

			DrawableCompat.setTintList(this.checkedIcon, checkedIconTint);
			// Matches the new icon's alpha to the card's current checked state, without animation.
			setCheckedState(cardView.isChecked(), false);
		} else
			this.checkedIcon = null;

		LayerDrawable foreground = checkedLayer;
		// The layer is swapped only once buildForeground has built it; before that,
		// buildForeground picks up this.checkedIcon itself.
		if (foreground != null)
			foreground.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
	}

	public final void setShapeAppearance(ShapeAppearanceModel model) {
		shapeAppearanceModel = model;

		shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
		// Shadow bitmap drawing is turned on only when the shape is not a rounded rectangle.
		shapeDrawable.setShadowBitmapDrawingEnable(!shapeDrawable.isRoundRect());

		MaterialShapeDrawable contentShapeDrawable = this.contentShapeDrawable;
		// Null checks skip shapes that are not built yet; buildForeground builds them later from
		// the current model.
		if (contentShapeDrawable != null)
			contentShapeDrawable.setShapeAppearanceModel(model);

		MaterialShapeDrawable rippleShape = this.rippleShape;
		if (rippleShape != null)
			rippleShape.setShapeAppearanceModel(model);

		MaterialShapeDrawable pressedShape = this.pressedShape;
		if (pressedShape != null)
			pressedShape.setShapeAppearanceModel(model);
	}

	public final boolean shouldApplyCompatPadding() {
		final MaterialCardView cardView = this.cardView;

		// All three conditions must hold: prevent corner overlap, a rounded-rectangle shape, and
		// compat padding.
		return cardView.getPreventCornerOverlap() && shapeDrawable.isRoundRect() && cardView.getUseCompatPadding();
	}

	/**
	 * For example, a card that is not clickable but duplicates parent state inside a clickable
	 * parent returns true.
	 */
	public final boolean isClickableInHierarchy() {
		View view = cardView;

		if (view.isClickable())
			return true;

		// Walk up while the view takes its state from its parent
		while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View)
			view = (View) view.getParent();

		return view.isClickable();
	}

	public final void updateForeground() {
		// Falls back to the bare content shape when nothing in the chain is clickable, which drops
		// the press feedback and the checked layer.
		Drawable foreground = isClickableInHierarchy() ?
				buildForeground()
				: contentShapeDrawable;
		Drawable previousForeground = foregroundDrawable;

		foregroundDrawable = foreground;

		// Nothing is rewrapped when the chosen drawable is the same one already in use.
		if (previousForeground != foreground) {
			MaterialCardView cardView = this.cardView;

			// An existing InsetDrawable foreground keeps its insets and only has its inner
			// drawable swapped; otherwise a newly padded wrapper is set.
			if (cardView.getForeground() instanceof InsetDrawable) {
				((InsetDrawable) cardView.getForeground()).setDrawable(foreground);
				return;
			}

			cardView.setForeground(wrapWithPadding(foreground));
		}
	}

	public final void updateInsetBounds() {
		MaterialCardView cardView = this.cardView;

		int rightInset;
		int bottomInset;
		int leftInset;
		int topInset;

		// Uses the corner inset when overlap prevention meets a non-round-rect shape or compat
		// padding applies, minus radius × (1 − cos 45°) when both overlap prevention and compat
		// padding are on; a corner inset of 4.69 with radius 16 nets 0.
		topInset = (int) (((cardView.getPreventCornerOverlap() && !(shapeDrawable.isRoundRect()) || shouldApplyCompatPadding()) ? getMaxCornerInset() : 0f)
				- (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding() ? (float) (cardView.getCardViewRadius() * (1 - COS_45_DEG)) : 0f));

		leftInset = topInset + bounds.left;
		rightInset = bounds.right + topInset;
		bottomInset = bounds.bottom + topInset;
		topInset += bounds.top;

		// The same computed inset is added to each side of bounds before being passed to the card.
		cardView.c(leftInset, topInset, rightInset, bottomInset);
	}

	public final void updateBackground() {
		boolean hasBackgroundSet = this.hasBackgroundSet;

		MaterialCardView cardView = this.cardView;

		// A background set from outside is kept; only the helper's own shape is installed as the
		// background.
		if (!hasBackgroundSet)
			cardView.setBackgroundInternal(wrapWithPadding(shapeDrawable));

		// Wraps whatever foregroundDrawable currently holds, so updateForeground should run first
		// to set it.
		cardView.setForeground(wrapWithPadding(foregroundDrawable));
	}
}
