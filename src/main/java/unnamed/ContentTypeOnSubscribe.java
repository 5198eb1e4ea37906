/*
 * Wraps a content-type lookup as an Observable source. On subscribe it asks the presenter's
 * file-view data provider for the type of the stored string, emits it, then completes.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbfileview.FileViewWebPresenter;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;

import rx.Observable;
import rx.Subscriber;

public final class ContentTypeOnSubscribe implements Observable.OnSubscribe {
   public final FileViewWebPresenter presenter;
   public final String contentType;

   public ContentTypeOnSubscribe(FileViewWebPresenter presenter, String type) {
      this.presenter = presenter;
      this.contentType = type;
   }

   public final void call(Object o) {
      Subscriber subscriber = (Subscriber)o;
      BbPresenter presenter = this.presenter;

      try {
         // With no data provider the subscriber completes without an item. A thrown exception goes
         // to onError instead of completing.
         if(presenter.getDataProvider() != null) {
            subscriber.onNext(((FileViewDataProvider)presenter.getDataProvider()).getContentType(this.contentType));
         }

         subscriber.onCompleted();
      } catch (Exception exception) {
         subscriber.onError(exception);
      }

   }
}
