/*
 * Receives the loaded school contact details for ContactAdvisorPresenter: it stores the value on
 * the presenter and passes its email and phone to the viewer. Errors go to the presenter's
 * handleError, and the start and completion callbacks do nothing.
 */
package com.melnofen.android.contactadvisor;

import com.melnofen.android.contactadvisor.model.SchoolContactInfos;

import rx.Subscriber;

public final class ContactInfoSubscriber extends Subscriber {
   public final ContactAdvisorPresenter presenter;

   public ContactInfoSubscriber(ContactAdvisorPresenter presenter) {
      super();
      this.presenter = presenter;
   }

   @Override
   public final void onCompleted() {
   }

   @Override
   public final void onError(Throwable e) {
      this.presenter.handleError(e);
   }

   @Override
   public final void onNext(Object o) {
      SchoolContactInfos infos = (SchoolContactInfos) o;
      ContactAdvisorPresenter presenter = this.presenter;
      presenter.mSchoolContactInfos = infos;
      // A null value still reaches the viewer, as two empty strings, so both rows and the divider
      // get hidden.
      String email = infos == null ? "" : infos.getEmailAddress();
      SchoolContactInfos contactInfos = presenter.mSchoolContactInfos;
      String phone = contactInfos != null ? contactInfos.getPhoneNumber() : "";
      ((ContactAdvisorViewer) ContactAdvisorPresenter.viewerOf(presenter)).onConnectInfoHandled(email, phone);
   }

   @Override
   public final void onStart() {
   }
}
