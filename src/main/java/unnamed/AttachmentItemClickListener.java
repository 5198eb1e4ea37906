package unnamed;

import android.view.View;

import com.melnofen.android.bblearnassessments.view.AssessmentsExpandableAttachmentView;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;

/**
 * A tap on one row of the expanded attachment list opens that attachment in the content viewer.
 */
public final class AttachmentItemClickListener implements View.OnClickListener {
    public final AssessmentsExpandableAttachmentView view;
    public final int index;

    public AttachmentItemClickListener(AssessmentsExpandableAttachmentView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        AssessmentsExpandableAttachmentView.showAttachment(view,
                (AttachmentBean) AssessmentsExpandableAttachmentView.getAttachments(view).get(index));
    }
}
