/*
 * Binds the header row of a preference list: the constructor finds the text view once, and
 * updateView fills it from the header info each time the row is bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.apt.AptPreferenceHeaderInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

/**
 * The description row above the options of a class preference page.
 */
public final class PreferenceHeaderViewHolder extends HeaderFooterInfo.RycItemBaseViewHolder<AptPreferenceHeaderInfo> {
    private final TextView textView;

    public PreferenceHeaderViewHolder(AptPreferenceHeaderInfo info, Context context, View itemView) {
        // info.super is Java's qualified superclass constructor call, needed because the base
        // holder is an inner class of HeaderFooterInfo; it ties this holder to the info passed in.
        info.super(context, itemView);
        textView = (TextView) itemView.findViewById(R.id.apt_class_schedule_preference_header_text);
    }

    @Override
    public void updateView(AptPreferenceHeaderInfo info) {
        // findViewById returns null when the layout lacks that id, and the guard then leaves the
        // row unchanged instead of throwing.
        if (textView != null) {
            textView.setText(AptPreferenceHeaderInfo.getText(info));
        }
    }
}
