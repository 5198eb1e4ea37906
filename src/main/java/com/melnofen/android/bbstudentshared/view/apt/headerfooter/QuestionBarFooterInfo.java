/*
 * Describes a RecyclerView footer that shows a question bar. It stores the question text, and when
 * the adapter asks for a view holder it inflates its layout and hands itself to a
 * QuestionBarViewHolder. That holder reads the text back through the static accessor, and the
 * adapter's click listener is set on it before it is returned.
 */
package com.melnofen.android.bbstudentshared.view.apt.headerfooter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

import unnamed.QuestionBarViewHolder;

public class QuestionBarFooterInfo extends HeaderFooterInfo {
    private String question;

    // Gives the view holder access to the private question text
    public static String getQuestion(QuestionBarFooterInfo info) {
        return info.question;
    }

    /**
     * Uses the shared question bar layout, so callers only need to supply the text.
     */
    public QuestionBarFooterInfo(String question) {
        this(R.layout.shared_question_bar_layout, question);
    }

    public QuestionBarFooterInfo(int layoutId, String question) {
        super(0, layoutId);
        this.question = question;
    }

    @Override
    public RecyclerView.ViewHolder createRycViewHolder(ViewGroup parent, int viewType, Context ctx, HeaderFooterHelper.HeaderFooterItemClickListener itemClickListener) {
        // attachToRoot is false because RecyclerView adds the returned item view to the parent
        // itself; inflating with attachToRoot false leaves that step to the RecyclerView.
        HeaderFooterInfo.RycItemBaseViewHolder<QuestionBarFooterInfo> holder = new QuestionBarViewHolder(this, ctx,
                LayoutInflater.from(ctx).inflate(mLayoutId, parent, false));
        // The listener comes from the header/footer helper, so clicks on this footer reach the
        // same handler as the adapter's other header and footer items.
        holder.setOnItemClickListener(itemClickListener);
        return holder;
    }
}
