package unnamed;

import android.view.View;

import com.melnofen.android.bblearnassessments.view.AssessmentsExpandableAttachmentView;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;

/**
 * A tap on the row of a single attachment opens it in the content viewer.
 */
public final class SingleAttachmentClickListener implements View.OnClickListener {
    public final AssessmentsExpandableAttachmentView view;

    public SingleAttachmentClickListener(AssessmentsExpandableAttachmentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AssessmentsExpandableAttachmentView.showAttachment(view,
                (AttachmentBean) AssessmentsExpandableAttachmentView.getAttachments(view).get(0));
    }
}
