/*
 * Listens to a view Animation and acts only at its end, hiding the attachments container of the
 * expandable attachment view; start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.melnofen.android.bblearnassessments.view.AssessmentsExpandableAttachmentView;

/**
 * When the attachment list has shrunk, it is hidden.
 */
public final class CollapseAnimationListener implements Animation.AnimationListener {
    public final AssessmentsExpandableAttachmentView view;

    public CollapseAnimationListener(AssessmentsExpandableAttachmentView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the collapsed container no longer takes layout space.
        AssessmentsExpandableAttachmentView.getAttachmentsContainer(view).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
