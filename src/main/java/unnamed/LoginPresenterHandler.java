/*
 * Serves the login presenter as several small callbacks, with the behaviour chosen by an integer
 * type. These cover cookie-verification failures, institution hint and selection updates, loaded
 * credentials and banner image info. The same class also receives file download results, and the
 * type-4 instance is the one created for the banner download. Results are written back into the
 * presenter's fields, its viewer or its preferences.
 */
package unnamed;

import com.melnofen.android.appkit.exception.DownloadException;
import com.melnofen.android.appkit.model.BannerImageBean;
import com.melnofen.android.base.FileDownloadCallback;
import com.melnofen.android.bblogin.data.LoginDataProvider;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.data.pojo.LoginInfo;
import com.melnofen.android.bblogin.util.PerformanceLogger;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class LoginPresenterHandler implements Action1, FileDownloadCallback {
   public final int type;
   public final LoginPresenter presenter;
   
   public LoginPresenterHandler(LoginPresenter presenter, int type) {
      this.type = type;
      this.presenter = presenter;
   }

   public void call(Object throwable) {
      // Type 4 and every value above 5 fall to the default branch.
      switch (type) {
         case 0 : {
            Throwable error = (Throwable)throwable;
            // Only Exception subtypes reach the viewer, but the cookie-verification timing ends
            // for any throwable.
            if(error instanceof Exception) {
               ((LoginView)this.presenter.getViewer()).onVerifyCookiesFailed((Exception)error);
            }

            PerformanceLogger.verifyCookiesEnd();
            return;
         }
         case 1 : {
            Boolean enabled = (Boolean)throwable;
            ((LoginView)this.presenter.getViewer()).enableInstitutionHintDropDown(enabled.booleanValue());
            return;
         }
         case 2 : {
            LoginInfo info = (LoginInfo)throwable;
            // A null info clears the institution, passes a null username and treats
            // keep-me-logged-in as true.
            Institution institution = info != null?info.getInstitution():null;
            this.presenter.institution = institution;
            this.presenter.showInstitution();
            ((LoginView)this.presenter.getViewer()).onNativeCredentialLoaded(info != null?info.getUsername():null, info == null || info.isKeepMeLoggedIn());
            if(this.presenter.hasInstitution()) {
               String name = this.presenter.institution.getName();
               // Saved users for the institution name load on the IO scheduler, and their result
               // goes to a presenter subscriber of type 6.
               this.presenter.subscribe(Observable.create(new SavedUsersOnSubscribe(this.presenter, name)).subscribeOn(Schedulers.io()).subscribe(new PresenterSubscriber(this.presenter, false, 6)));
               // The policy is fetched only for institutions that do not force web login.
               if(!this.presenter.institution.isForceWebLogin()) {
                  this.presenter.fetchPolicy(this.presenter.institution.getId());
               }
            }
            return;
         }
         case 3 : {
            BannerImageBean bean = (BannerImageBean)throwable;
            LoginPresenter presenter = this.presenter;
            if(!StringUtil.isEmpty(bean.getAltbannerimage())) {
               ((LoginDataProvider)presenter.getDataProvider()).downloadBannerImage("0000", "", "https://" + presenter.getPrefs().getString("school_domain_name") + bean.getAltbannerimage(), "bannerImage", new LoginPresenterHandler(presenter, 4));
            } else {
               presenter.getPrefs().saveString("banner_image_path", "");
            }
            return;
         }
         case 5 : {
            Institution institution = (Institution)throwable;
            ((LoginView)this.presenter.getViewer()).onInstitutionSelected(institution);
            return;
         }
         default : {
            Institution institution = (Institution)throwable;

            try {
               // Waits up to two seconds for the verify latch. A timeout returns quietly, and an
               // interruption is only logged.
               this.presenter.verifyLatch.await(2L, TimeUnit.SECONDS);
            } catch (InterruptedException interrupted) {
               Logr.debug("LoginFragmentPresenter", interrupted);
            }
            return;
         }
      }
   }

   public void onComplete(String path) {
      this.presenter.getPrefs().saveString("banner_image_path", path);
   }

   public void onError(DownloadException exception) {
      // On failure, a non-empty local path is still saved as the banner path; otherwise the stored
      // path is left as it was.
      if(!StringUtil.isEmpty(exception.getLocalPath())) {
         String localPath = exception.getLocalPath();
         this.presenter.getPrefs().saveString("banner_image_path", localPath);
      }

   }

   public void onProgress(double progress) {
   }
}
