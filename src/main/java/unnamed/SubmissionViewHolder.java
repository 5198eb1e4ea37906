package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.BbKit.view.BbGradePillView;

/**
 * The views of one row of the grades and submissions list.
 */
public final class SubmissionViewHolder {
    public TextView title;
    public TextView submitted;
    public BbGradePillView gradePillView;
    public ViewGroup gradeComment;
    public BbExpandableTextView gradeCommentText;
}
