package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseTimelineHeaderFooterInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

/**
 * The add-course row under a term's courses: shows the info's label; a tap reports the info to the item click listener. A disabled info dims the row and ignores taps.
 */
public final class AddCourseButtonViewHolder extends HeaderFooterInfo.RycItemBaseViewHolder<AptCourseTimelineHeaderFooterInfo> {
    private final TextView textView;

    public AddCourseButtonViewHolder(AptCourseTimelineHeaderFooterInfo info, Context context, View itemView) {
        info.super(context, itemView);
        textView = (TextView) itemView.findViewById(R.id.apt_timeline_curriculum_footer_text);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateView(AptCourseTimelineHeaderFooterInfo info) {
        if (textView != null) {
            textView.setText(AptCourseTimelineHeaderFooterInfo.getText(info));
        }
        boolean enabled = AptCourseTimelineHeaderFooterInfo.isEnabled(info);
        itemView.setEnabled(enabled);
        itemView.setAlpha(enabled ? 1f : 0.5f);
    }
}
