/*
 * Shows a list of avatar records as a horizontally scrolling row, or as rows wrapped to the view
 * width when expanded. setData stores the list and count; layoutChildren computes one slot per
 * item and then populateViews creates avatar views lazily, only up to about one child past the
 * visible right edge. Drags reach onScroll through a GestureDetector, which scrolls and adds the
 * views that come into range. Taps are matched against slot bounds and reported to the listener as
 * an item index. onLayout reruns the layout and sizes the container whenever the width changes.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.melnofen.android.BbKit.R;

import java.util.List;

public class BbToggleAvatarGroup extends HorizontalScrollView implements
		GestureDetector.OnGestureListener {
	/**
	 * Static, so shared by all instances; each init overwrites them from the dimension resources.
	 */
	public static int defaultChildSize;
	public static int defaultChildPadding;

	public boolean expanded = false;

	public List<BbToggleAvatarData> data;
	public OnItemClickedListener itemClickListener = null;

	public int childWidthPx;
	public int childPaddingPx;
	public int itemCount = 0;
	public int rows = 0;
	public int columns = 0;
	/**
	 * The width seen at the last onLayout; it stays 0 until the first layout, which blocks
	 * layoutChildren.
	 */
	public int lastWidth;

	public LinearLayout container;
	public GestureDetector gestureDetector;

	public int backgroundColor;
	/**
	 * One slot per item in data order, so a slot's index is its position in data.
	 */
	public ChildSlot[] childSlots;

	public BbToggleAvatarGroup(Context context) {
		super(context);
		init(null);
	}

	public BbToggleAvatarGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.BbToggleAvatarGroup);
		init(a);
	}

	public final void layoutChildren() {
		if (itemCount > 0 && lastWidth > 0) {
			// how many columns
			if (expanded) {
				// The padding sits only between columns: (W + p) / (c + p). With W = 300, c = 48
				// and p = 8 this gives 308 / 56 = 5 columns, which use 272 px. It is at least 1
				// when a child is wider than the view.
				columns = Math.max(
						(lastWidth + childPaddingPx)
								/ (childWidthPx + childPaddingPx), 1);
			} else {
				columns = itemCount;
			}

			// set slot bounds
			childSlots = new ChildSlot[itemCount];
			int row = 0;

			for (int i = 0; i < itemCount; i++) {
				// Row-major order: with 5 columns, index 7 is row 1, col 2, left 112, top 56.
				row = i / columns;
				int col = i % columns;

				int left = col * childWidthPx + col * childPaddingPx;
				int top = row * childWidthPx + row * childPaddingPx;
				ChildSlot slot = new ChildSlot(i, left, top);
				childSlots[i] = slot;
			}

			// number of rows
			rows = row + 1;

			populateViews(true);
		}
	}

	public final void populateViews(boolean force) {
		if (itemCount <= 0) {
			return;
		}

		if (childSlots == null) {
			return;
		}

		if (force) {
			// Forcing drops every existing view so that views match the new slot geometry.
			container.removeAllViews();
		}
		int childCount = container.getChildCount();

		for (ChildSlot slot : childSlots) {
			// Views are added in index order and removed only by a forced rebuild, so the child
			// count equals the number of leading slots already shown.
			if (slot.index < childCount) {
				// this child has already been added
				continue;
			}

			// In a single row, left grows with index, so the break defers every later slot. For
			// example, with scrollX 0, width 300 and child 48, slots with left > 348 wait for a
			// scroll.
			if (slot.left > getScrollX() + lastWidth + childWidthPx) {
				// If the right side of this object is beyond the right side of
				// the view
				break;
			}

			BbToggleAvatar imageAvatar = getNewAvatar();
			// The group's background color becomes each new avatar's presence ring color.
			imageAvatar.setPresenceBackgroundColor(backgroundColor);
			imageAvatar.setData(data.get(slot.index));

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(childWidthPx, childWidthPx);
			// Margins give padding only between neighbours, never before the first column or row.
			if (slot.index % columns != 0) {
				lp.leftMargin = childPaddingPx;
			}
			if (slot.index / columns != 0) {
				lp.topMargin = childPaddingPx;
			}
			// Inserting at the slot index keeps child order equal to data order.
			container.addView(imageAvatar, slot.index, lp);
		}
	}

	public final void updateParentIntercept(MotionEvent event) {
		// The parent may not intercept during a gesture; that is lifted on ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			this.getParent().requestDisallowInterceptTouchEvent(false);
		} else {
			this.getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public int getChildPaddingPx() {
		return childPaddingPx;
	}

	public int getChildWidthPx() {
		return childWidthPx;
	}

	public BbToggleAvatar getNewAvatar() {
		// Built without XML attributes; populateViews sets its color and data afterwards.
		return new BbToggleAvatar(getContext(), null);
	}

	public void init(TypedArray a) {
		childWidthPx = defaultChildSize = getResources()
				.getDimensionPixelSize(R.dimen.avatar_group_child_size);
		childPaddingPx = defaultChildPadding = getResources()
				.getDimensionPixelSize(R.dimen.avatar_group_child_padding);

		if (a != null) {
			childWidthPx = a.getDimensionPixelSize(
					R.styleable.BbToggleAvatarGroup_child_size,
					defaultChildSize);
			childPaddingPx = a.getDimensionPixelSize(
					R.styleable.BbToggleAvatarGroup_child_padding,
					defaultChildPadding);
			expanded = a.getBoolean(
					R.styleable.BbToggleAvatarGroup_bb_expanded, false);

			// The android:background attribute is read into backgroundColor, which goes to the
			// avatars rather than to this view.
			backgroundColor = a.getColor(
					R.styleable.BbToggleAvatarGroup_android_background,
					Color.TRANSPARENT);
			a.recycle();
		}

		gestureDetector = new GestureDetector(getContext(), this);

		setLongClickable(true);
		// Every touch passes through the detector, and its result decides whether the event counts
		// as consumed; scrolling comes from onScroll.
		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				updateParentIntercept(event);
				return gestureDetector.onTouchEvent(event);
			}
		});
		setHorizontalScrollBarEnabled(false);

		container = new LinearLayout(getContext(), null);
		// WRAP_CONTENT lets the container grow wider than the view so it can scroll.
		addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * @return The expanded state of the avatar group.
	 */
	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings are consumed without moving the view, so scrolling follows only drags.
		return true;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Children are laid out again only when the width changes. The size setters just
		// invalidate, so their values take effect at the next width change, setData or setExpanded.
		if (getWidth() != lastWidth) {
			lastWidth = getWidth();
			layoutChildren();

			// resize the container
			if (itemCount > 0) {
				// With 5 columns, 2 rows, c = 48 and p = 8, the container is 272 x 104.
				int w = columns * childWidthPx + (columns - 1) * childPaddingPx;
				int h = rows * childWidthPx + (rows - 1) * childPaddingPx;

				container.measure(w, h);
				container.layout(0, 0, container.getMeasuredWidth(),
						container.getMeasuredHeight());
			}
		}
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Only horizontal distance is used; a finger moving left gives a positive distanceX and
		// scrolls right. Views are then added without force, so existing ones stay.
		scrollBy((int) distanceX, 0);
		populateViews(false);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (itemClickListener != null && childSlots != null) {
			// The scroll offset turns tap x into content coordinates; y is used unchanged. The
			// first matching slot wins, so with zero padding a shared edge goes to the lower
			// index.
			float x = getScrollX() + e.getX();
			for (ChildSlot slot : childSlots) {
				if (slot.containsPoint(x, e.getY())) {
					itemClickListener.onItemClicked(slot.index);
					break;
				}
			}
		}
		return true;
	}

	@Override
	public void setBackgroundColor(int backgroundColor) {
		// super is not called, so the view's own background stays unchanged; avatars already added
		// keep their old ring color.
		this.backgroundColor = backgroundColor;
		invalidate();
	}

	public void setChildPaddingPx(int childPaddingPx) {
		this.childPaddingPx = childPaddingPx;
		invalidate();
	}

	public void setChildWidthPx(int childWidthPx) {
		this.childWidthPx = childWidthPx;
		invalidate();
	}

	public void setData(List<BbToggleAvatarData> data,
			OnItemClickedListener itemClickListener) {
		// A null or empty list is ignored, and the previous data, listener and count stay.
		if (data == null || data.isEmpty()) {
			return;
		}
		this.data = data;
		this.itemClickListener = itemClickListener;

		// Before the first layout lastWidth is 0, so layout waits for onLayout. Later calls lay
		// out again at once.
		boolean needsLayout = lastWidth > 0;
		itemCount = data.size();
		if (needsLayout) {
			layoutChildren();
		}
	}

	/**
	 * @param expanded
	 *            The expanded state desired for the avatar group.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		layoutChildren();
		invalidate();
	}

	public interface OnItemClickedListener {
		public void onItemClicked(int index);
	}

	public class ChildSlot {
		public int index;
		public int left;
		public int top;
		public int right;
		public int bottom;

		public ChildSlot(int index, int left, int top) {
			this.index = index;
			this.left = left;
			this.top = top;
			// Bounds use childWidthPx at construction time, so later size changes do not move
			// existing slots.
			right = this.left + childWidthPx;
			bottom = this.top + childWidthPx;
		}

		public boolean containsPoint(float x, float y) {
			// Edges are inclusive on all four sides.
			return x >= left && x <= right && y >= top && y <= bottom;
		}
	}
}
