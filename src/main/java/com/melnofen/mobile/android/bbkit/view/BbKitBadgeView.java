/*
 * Shows a count in a badge text view that each constructor inflates from a layout, then looks up
 * by id. String counts are parsed and passed on to the int overload, and an unparsable string is
 * logged and changes nothing. The int overload sets the badge text and turns the visibility of the
 * whole view on or off. The String overloads default hideIfZero to false, while the int overload
 * defaults it to true.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melnofen.mobile.android.bbkit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class BbKitBadgeView extends FrameLayout {

  /**
   * Assigned in every constructor right after the layout is inflated into this view. The count
   * methods write to it and updateBackground reads it.
   */
  public final BbKitTextView badgeTextView;

  public BbKitBadgeView(Context context) {
    super(context);
    View.inflate(context, R.layout.bbkit_layout_badge_textview, this);

    badgeTextView = (BbKitTextView) findViewById(R.id.badge_text_view);
  }

  public BbKitBadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    View.inflate(context, R.layout.bbkit_layout_badge_textview, this);

    badgeTextView = (BbKitTextView) findViewById(R.id.badge_text_view);
  }

  public BbKitBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    View.inflate(context, R.layout.bbkit_layout_badge_textview, this);

    badgeTextView = (BbKitTextView) findViewById(R.id.badge_text_view);
  }

  public void setBadgeCount(String count) {
    setBadgeCount(count, false);
  }

  public void setBadgeCount(String count, boolean hideIfZero) {
    // -1 marks a failed parse, so the string "-1" is also skipped, the same as text that is not a
    // number.
    int intCount = -1;
    try {
      intCount = Integer.parseInt(count);
    }
    catch (Exception e) {
      // will not log any information that contain student information
      LogInstrumentation.e(BbKitBadgeView.class.getCanonicalName(), "Badge count error");
    }

    if(intCount != -1) {
      setBadgeCount(intCount, hideIfZero);
    }
  }

  /**
   * Unlike setBadgeCount(String), this defaults to hiding the badge for zero or negative counts.
   */
  public void setBadgeCount(int count) {
    setBadgeCount(count, true);
  }

  /**
   * Counts from 1 to 99 are shown as is, and anything higher is shown as "99+" (for example, 150
   * becomes "99+"). Zero or a negative count shows "0", and then the view is GONE or VISIBLE
   * depending on hideIfZero.
   */
  public void setBadgeCount(int count, boolean hideIfZero) {
    if (count>0 && count<=9) {
      badgeTextView.setText(String.valueOf(count));
      this.setVisibility(View.VISIBLE);
    } else if (count > 9 && count<=99) {
      badgeTextView.setText(String.valueOf(count));
      this.setVisibility(View.VISIBLE);
    } else if (count>99) {
      badgeTextView.setText("99+");
      this.setVisibility(View.VISIBLE);
    } else {
      badgeTextView.setText(String.valueOf(0));

      if(hideIfZero) {
        this.setVisibility(View.GONE);
      } else {
        this.setVisibility(View.VISIBLE);
      }
    }
  }

  public void updateBackground(Drawable drawable) {
    if(badgeTextView != null) {
      badgeTextView.setBackground(null);
      badgeTextView.setBackground(drawable);
    }
  }

}
