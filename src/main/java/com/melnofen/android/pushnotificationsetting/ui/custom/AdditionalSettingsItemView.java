/*
 * List item view that, in each constructor, centres its graphical container in the parent by
 * adding CENTER_IN_PARENT to the container's RelativeLayout params.
 */
package com.melnofen.android.pushnotificationsetting.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public class AdditionalSettingsItemView extends BbKitListItemView {

  public AdditionalSettingsItemView(Context context) {
    super(context);
    centerGraphicalContainer();
  }

  public AdditionalSettingsItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    centerGraphicalContainer();
  }

  public AdditionalSettingsItemView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    centerGraphicalContainer();
  }

  public AdditionalSettingsItemView(Context context, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    centerGraphicalContainer();
  }

  /**
   * Needs the base item layout to contain bbkit_root_graphical_container with RelativeLayout
   * params. Otherwise the lookup or the cast fails. The changed params are set again so the new
   * rule takes effect.
   */
  public final void centerGraphicalContainer() {
    RelativeLayout graphicalContainer = findViewById(R.id.bbkit_root_graphical_container);
    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) graphicalContainer.getLayoutParams();
    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    graphicalContainer.setLayoutParams(lp);
  }
}
