/*
 * Receives the result of loading one attachment's content and passes it to the presenter. Each
 * emitted item becomes the presenter's current content. A non-null item also runs the presenter's
 * loaded hook and, when its title is not empty, updates the viewer title. Errors and completion
 * both end loading through the same presenter call unless the subscriber was created silent, and
 * errors are also logged at debug level.
 */
package unnamed;

import com.melnofen.android.contentattachmentviewer.data.pojo.Content;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Subscriber;

public final class ContentAttachmentSubscriber extends Subscriber {
   public final boolean silent;
   public final String courseId;
   public final String contentId;
   public final int index;
   public final AttachmentViewerPresenter presenter;

   public ContentAttachmentSubscriber(int index, AttachmentViewerPresenter presenter, String courseId, String contentId, boolean silent) {
      this.presenter = presenter;
      this.silent = silent;
      this.courseId = courseId;
      this.contentId = contentId;
      this.index = index;
   }

   @Override
   public void onNext(Object value) {
      Content content = (Content) value;
      AttachmentViewerPresenter presenter = this.presenter;
      // The assignment comes before the null check, so a null emission clears the presenter's
      // current content without touching the viewer.
      presenter.currentContent = content;
      if(content != null) {
         AttachmentViewerPresenter.onContentLoaded(presenter, content);
         if(!StringUtil.isEmpty(content.getTitle())) {
            presenter.getViewer().updateTitle(content.getTitle());
         }
      }

   }

   @Override
   public void onError(Throwable e) {
      // A silent subscriber skips the finish step here too, so a failed silent load only leaves a
      // debug log entry.
      if(!this.silent) {
         AttachmentViewerPresenter.finishLoading(this.presenter, this.courseId, this.contentId, this.index);
      }

      Logr.debug("ContentAttachmentViewerPresenter", e);
   }

   @Override
   public void onCompleted() {
      if(!this.silent) {
         AttachmentViewerPresenter.finishLoading(this.presenter, this.courseId, this.contentId, this.index);
      }

   }
}
