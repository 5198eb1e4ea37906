/*
 * Binds the inline alert row of the schedule options header. The constructor looks up the two text
 * views once, and each updateView call fills them from the info through its static getters, hiding
 * the subtitle when it is null or empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.apt.AptScheduleOptionsHeaderFooterInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

/**
 * The inline alert above a schedule option's classes: its title, and its subtitle when there is
 * one. It reports no clicks.
 */
public final class InlineAlertViewHolder extends HeaderFooterInfo.RycItemBaseViewHolder<AptScheduleOptionsHeaderFooterInfo> {
    private final TextView titleView;
    private final TextView subtitleView;

    public InlineAlertViewHolder(AptScheduleOptionsHeaderFooterInfo info, Context context, View itemView) {
        // This qualified superclass call is needed because the base holder is an inner class of
        // HeaderFooterInfo and needs the enclosing info instance.
        info.super(context, itemView);
        titleView = (TextView) itemView.findViewById(R.id.apt_class_schedule_options_inline_alert_title);
        subtitleView = (TextView) itemView.findViewById(R.id.apt_class_schedule_options_inline_alert_subtitle);
    }

    @Override
    public void updateView(AptScheduleOptionsHeaderFooterInfo info) {
        if (titleView != null) {
            titleView.setText(AptScheduleOptionsHeaderFooterInfo.getTitle(info));
        }
        if (subtitleView != null) {
            String subtitle = AptScheduleOptionsHeaderFooterInfo.getSubtitle(info);
            subtitleView.setText(subtitle);
            // GONE rather than INVISIBLE, so an absent subtitle takes no space; a later non-empty
            // subtitle makes it visible again.
            subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        }
    }
}
