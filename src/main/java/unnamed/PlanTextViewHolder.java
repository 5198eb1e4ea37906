/*
 * Binds the alert text of an academic plan header/footer info to a recycler row: the constructor
 * looks up the TextView once, and updateView copies the info's text into it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseTimelineHeaderFooterInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

/**
 * The alert text row above a term's courses: shows the info's text.
 */
public final class PlanTextViewHolder extends HeaderFooterInfo.RycItemBaseViewHolder<AptCourseTimelineHeaderFooterInfo> {
    private final TextView textView;

    public PlanTextViewHolder(AptCourseTimelineHeaderFooterInfo info, Context context, View itemView) {
        info.super(context, itemView);
        textView = (TextView) itemView.findViewById(R.id.apt_academic_plan_alert_text);
    }

    @Override
    public void updateView(AptCourseTimelineHeaderFooterInfo info) {
        // The lookup comes back null in a layout without the alert text id, and binding then does
        // nothing.
        if (textView != null) {
            textView.setText(AptCourseTimelineHeaderFooterInfo.getText(info));
        }
    }
}
