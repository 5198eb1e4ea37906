/*
 * Passes the results of compose-message loads to the presenter. One class serves two streams,
 * chosen by the type field. Each path shows its result on the presenter's viewer. When the reload
 * flag is set, each path also asks the presenter for one more request, with false arguments.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessagePresenter;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * Type 0 delivers the recipient list, any other type delivers whether the attachment button is shown.
 */
public final class RecipientLoadSubscriber extends Subscriber {
   public final int type;
   public final ComposeMessagePresenter presenter;
   public final boolean reloadRecipients;

   public RecipientLoadSubscriber(ComposeMessagePresenter presenter, boolean reloadRecipients, int type) {
      this.type = type;
      this.presenter = presenter;
      this.reloadRecipients = reloadRecipients;
   }

   private void completeRecipients() {
   }

   private void completeAttachment() {
   }

   private void failAttachment(Throwable e) {
   }

   @Override
   public void onNext(Object value) {
      switch (this.type) {
         case 0: {
            ArrayList recipients = (ArrayList) value;
            ComposeMessagePresenter presenter = this.presenter;
            presenter.mViewer.showMessageRecipientList(recipients);
            // For the recipient stream the list is shown first, and only then is the follow-up
            // request made.
            if(this.reloadRecipients) {
               presenter.getRecipientList(false);
            }
            return;
         }
         default: {
            Boolean showButton = (Boolean) value;
            ComposeMessagePresenter presenter = this.presenter;
            // The attachment path uses the opposite order: the follow-up check starts before the
            // button is updated.
            if(this.reloadRecipients) {
               presenter.checkOriginalAttachmentEnabled(false, false);
            }
            presenter.mViewer.showAttachmentButton(showButton);
            return;
         }
      }
   }

   @Override
   public void onError(Throwable e) {
      switch (this.type) {
         case 0:
            // Recipient-stream errors still trigger the follow-up request when the reload flag is
            // set. Attachment-stream errors are dropped without any action.
            if(this.reloadRecipients) {
               this.presenter.getRecipientList(false);
            }
            return;
         default:
            return;
      }
   }

   @Override
   public void onCompleted() {
   }
}
