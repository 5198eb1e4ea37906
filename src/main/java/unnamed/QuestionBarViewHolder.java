package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;
import com.melnofen.android.bbstudentshared.view.apt.headerfooter.QuestionBarFooterInfo;

/**
 * Holder of QuestionBarFooterInfo's row: shows the question text, and a tap on the row reports
 * the info to the item click listener.
 */
public final class QuestionBarViewHolder extends HeaderFooterInfo.RycItemBaseViewHolder<QuestionBarFooterInfo> {
    private final TextView questionView;

    public QuestionBarViewHolder(QuestionBarFooterInfo info, Context context, View itemView) {
        info.super(context, itemView);
        questionView = (TextView) itemView.findViewById(R.id.shared_question_text_view);
        itemView.setOnClickListener(this);
    }

    @Override
    public void updateView(QuestionBarFooterInfo info) {
        if (questionView != null) {
            questionView.setText(QuestionBarFooterInfo.getQuestion(info));
        }
    }
}
