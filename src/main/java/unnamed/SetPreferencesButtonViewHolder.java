package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.apt.AptScheduleOptionsHeaderFooterInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

/**
 * The "set preferences" button row of a schedule option: shows the info's title; a tap reports the info to the item click listener. A disabled info dims the row and ignores taps.
 */
public final class SetPreferencesButtonViewHolder extends HeaderFooterInfo.RycItemBaseViewHolder<AptScheduleOptionsHeaderFooterInfo> {
    private final TextView textView;

    public SetPreferencesButtonViewHolder(AptScheduleOptionsHeaderFooterInfo info, Context context, View itemView) {
        info.super(context, itemView);
        textView = (TextView) itemView.findViewById(R.id.apt_academic_plan_button);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateView(AptScheduleOptionsHeaderFooterInfo info) {
        if (textView != null) {
            textView.setText(AptScheduleOptionsHeaderFooterInfo.getTitle(info));
        }
        boolean enabled = AptScheduleOptionsHeaderFooterInfo.isEnabled(info);
        itemView.setEnabled(enabled);
        itemView.setAlpha(enabled ? 1f : 0.5f);
    }
}
