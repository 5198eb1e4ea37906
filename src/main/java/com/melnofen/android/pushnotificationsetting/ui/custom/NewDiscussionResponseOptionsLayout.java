/*
 * Two-choice selector for discussion responses, with an "instructor only" option and an "everyone"
 * option inflated from a layout. A click does not change the selection itself. It passes the
 * clicked option's view id to the listener, and updateOptionsSelectedState must be called to move
 * the check mark.
 */
package com.melnofen.android.pushnotificationsetting.ui.custom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NewDiscussionResponseOptionsLayout extends LinearLayout implements View.OnClickListener {

  public NewDiscussionResponseOptionView instructorOnlyOption;
  public NewDiscussionResponseOptionView everyoneOption;

  public NewDiscussionResponseOptionChangeListener optionChangeListener;

  public NewDiscussionResponseOptionsLayout(Context context) {
    super(context);
    initViews(context);
  }

  public NewDiscussionResponseOptionsLayout(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public NewDiscussionResponseOptionsLayout(Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public NewDiscussionResponseOptionsLayout(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews(context);
  }

  /**
   * attachToRoot is true, so the inflated children are added to this layout and findViewById can
   * find them on it. Every constructor calls this, so both option fields are set before any click.
   */
  public final void initViews(Context context) {
    LayoutInflater
        .from(context)
        .inflate(
            R.layout.push_notification_setting_new_discussion_options_layout,
            this, true);
    instructorOnlyOption = findViewById(
        R.id.push_notification_setting_for_instructor_only);
    instructorOnlyOption.setOnClickListener(this);

    everyoneOption = findViewById(R.id.push_notification_setting_for_everyone);
    everyoneOption.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    // Clicks made before a listener is set are dropped. For example, tapping "everyone" passes
    // R.id.push_notification_setting_for_everyone.
    if (null != optionChangeListener) {
      optionChangeListener.onOptionChanged(view.getId());
    }
  }

  public void setOnOptionChangeListener(
      NewDiscussionResponseOptionChangeListener listener) {
    this.optionChangeListener = listener;
  }

  /**
   * New data objects are built on every call, so the check mark left from an earlier call is
   * cleared. For example, true gives the instructor-only item the tick icon and leaves the
   * everyone item with no secondary graphic, and false does the reverse.
   */
  public void updateOptionsSelectedState(boolean notifyInstructorOnly) {
    BbKitListItemData instructorOnlyData = new BbKitListItemData<>();
    ContentInfoData instructorInfoData = new ContentInfoData();
    instructorInfoData.setDisplayString(
        getContext().getString(R.string.bbpush_notification_setting_from_instructor_only));
    instructorOnlyData.setSecondaryInfo(instructorInfoData);
    instructorOnlyData.setEnable(true);

    BbKitListItemData everyoneData = new BbKitListItemData<>();
    ContentInfoData everyoneInfoData = new ContentInfoData();
    everyoneInfoData.setDisplayString(
        getContext().getString(R.string.bbpush_notification_setting_from_everyone));
    everyoneData.setSecondaryInfo(everyoneInfoData);
    everyoneData.setEnable(true);

    IconGraphicalData checkedGraphicalData = new IconGraphicalData();
    checkedGraphicalData.setIconResId(R.drawable.push_notification_setting_checkmark_tick);
    // Only one of the two items ever gets the shared check mark data, so exactly one option shows
    // as selected.
    if (notifyInstructorOnly) {
      instructorOnlyData.setSecondaryGraphicalData(checkedGraphicalData);
    } else {
      everyoneData.setSecondaryGraphicalData(checkedGraphicalData);
    }

    instructorOnlyOption.fillData(instructorOnlyData);
    everyoneOption.fillData(everyoneData);

  }

  /**
   * Gets the view id of the option the user tapped, not a resource of any other kind.
   */
  public interface NewDiscussionResponseOptionChangeListener {

    void onOptionChanged(int resId);
  }
}
