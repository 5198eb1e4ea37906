/*
 * List item for one discussion response option: its content is centred vertically, and an icon in
 * the secondary graphical slot is shown as a fixed-size check mark. Graphical data of any other
 * kind is ignored.
 */
package com.melnofen.android.pushnotificationsetting.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class NewDiscussionResponseOptionView extends BbKitListItemView {

  public NewDiscussionResponseOptionView(Context context) {
    super(context);
    centerContentVertically();
  }

  public NewDiscussionResponseOptionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    centerContentVertically();
  }

  public NewDiscussionResponseOptionView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    centerContentVertically();
  }

  public NewDiscussionResponseOptionView(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    centerContentVertically();
  }

  /**
   * mContentContainer comes from the base item and must have RelativeLayout params for
   * CENTER_VERTICAL to apply.
   */
  public final void centerContentVertically() {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContentContainer
        .getLayoutParams();
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
    mContentContainer.setLayoutParams(layoutParams);
  }

  @Override
  public void fillSecondaryGraphicalDataDelegate(
      GraphicalData graphicalData, int position) {
    // Data that is not an IconGraphicalData leaves the secondary slot unchanged.
    if (graphicalData instanceof IconGraphicalData) {
      IconGraphicalData iconData = (IconGraphicalData) graphicalData;

      BbKitTintImageView imageView;
      ViewStub iconStub = mSecondaryGraphicalContainer
          .findViewById(R.id.bbkit_secondary_graphical_view_stub);
      // On the first fill the stub still exists and is inflated with the check mark layout. On
      // later fills the stub is gone, so the view is looked up by its own id.
      if (null != iconStub) {
        iconStub.setLayoutResource(com.melnofen.android.pushnotificationsetting.R.layout.push_notification_setting_check_mark);
        imageView = (BbKitTintImageView) iconStub.inflate();
      } else {
        View graphicalView = mSecondaryGraphicalContainer
            .findViewById(R.id.bbkit_secondary_graphical_view);
        // Anything other than a tinted image view in the slot cannot show the icon, so it is
        // rejected with an exception.
        if(!(graphicalView instanceof BbKitTintImageView)) {
          throw new IllegalArgumentException("You can not fill graphic data on none image view");
        }
        imageView = (BbKitTintImageView)graphicalView;
      }

      // The same dimension is used for height and width, so the check mark is square. The params
      // are changed in place on the inflated view.
      int imageSize = getResources()
          .getDimensionPixelSize(com.melnofen.android.pushnotificationsetting.R.dimen.push_notification_setting_check_mark_size);
      imageView.getLayoutParams().height = imageSize;
      imageView.getLayoutParams().width = imageSize;

      imageView.setImageResource(iconData.getIconResId());
    }
  }



}
