/*
 * Binds the empty-term row of the course timeline. The text view is looked up once in the
 * constructor, and each updateView call sets the text from the given info on it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseTimelineHeaderFooterInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

/**
 * The row shown when a term has no course: shows the info's text.
 */
public final class EmptyCourseViewHolder extends HeaderFooterInfo.RycItemBaseViewHolder<AptCourseTimelineHeaderFooterInfo> {
    private final TextView textView;

    public EmptyCourseViewHolder(AptCourseTimelineHeaderFooterInfo info, Context context, View itemView) {
        info.super(context, itemView);
        // Stays null if the item layout has no view with this id. updateView then does nothing.
        textView = (TextView) itemView.findViewById(R.id.apt_academic_plan_empty_text);
    }

    @Override
    public void updateView(AptCourseTimelineHeaderFooterInfo info) {
        if (textView != null) {
            // The text is taken from the info passed to this call, not the one given to the
            // constructor.
            textView.setText(AptCourseTimelineHeaderFooterInfo.getText(info));
        }
    }
}
