/*
 * Frame layout that, in every constructor, inflates the badge-dot text layout into itself and then
 * looks up its BbKitTextView by id.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melnofen.mobile.android.bbkit.R;

public class BbKitBadgeDotView extends FrameLayout {

	public BbKitBadgeDotView(Context context) {
		super(context);
		// Inflating with this as root attaches the layout's children directly to this frame, so
		// findViewById below can find them.
		View.inflate(context, R.layout.bbkit_layout_badge_dot_textview, this);
		BbKitTextView badgeTextView = (BbKitTextView) findViewById(R.id.badge_text_view);
	}

	public BbKitBadgeDotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.bbkit_layout_badge_dot_textview, this);
		BbKitTextView badgeTextView = (BbKitTextView) findViewById(R.id.badge_text_view);
	}

	public BbKitBadgeDotView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View.inflate(context, R.layout.bbkit_layout_badge_dot_textview, this);
		BbKitTextView badgeTextView = (BbKitTextView) findViewById(R.id.badge_text_view);

	}
}
