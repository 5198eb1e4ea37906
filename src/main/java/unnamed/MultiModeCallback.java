/*
 * Lets one object act as an RxJava Action1 or Func3, with the mode choosing what the one-argument
 * call does: most modes log the argument as a Throwable, a few start a logout or a blocking
 * refresh, and some do nothing. The three-argument call ignores mode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;


import rx.functions.Action1;
import rx.functions.Func3;

/**
 * One object serves several callback interfaces. The int mode is fixed at construction and picks
 * what call does. (The fade evaluators, finalizer loader, theme and color scheme cases
 * reached only Material's, Guava's and Firebase's internals, and no project code created them:
 * they were taken out.)
 */
public final class MultiModeCallback implements Action1, HeartBeatConsumer, Func3 {
   public final int mode;

   @Override public void call(Object arg) {
      switch (mode) {
         case 26:
            // Modes that log cast the argument to Throwable first; passing any other type throws
            // ClassCastException.
            Logr.debug("LoginFragmentPresenter", (Throwable)arg);
            return;
         case 5:
             String subscriptionId=(String)arg;

             // Starting an activity from the application context requires FLAG_ACTIVITY_NEW_TASK,
             // which is why the flag is added before startActivity.
             Context context = BbLearnApplication.getInstance();
             Intent logoutIntent = LaunchActivity.toLaunchIntentForLogOut(context);
             logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(logoutIntent);
             return;
         case 4:
              final Throwable throwable = (Throwable) arg;
              // Only a fixed message is logged; the throwable is not passed on.
              Logr.error("FcmUtil", "FCM - failed to register");
             return;
         case 25:
             try {
                 Logr.debug("LoginDataProviderImpl","Refresh RefreshServerDrivenParameters list start.");
                 // Failures are logged and swallowed, so the caller never sees an error from this
                 // mode.
                 ServiceManager.getInstance().get(BBUtilityService.class).RefreshServerDrivenParameters();
             } catch (Exception e) {
                 Logr.error("LoginDataProviderImpl", "Refresh RefreshServerDrivenParameters failed.", e);
             }
             return;
         case 6:
             Logr.error("Exception", (Throwable)arg);
             return;
         case 28:
             Throwable t = (Throwable)arg;

             // Only Exception subclasses are logged; an Error passed here is dropped silently.
             if (t instanceof Exception) {
                 Logr.error("LoginFragmentPresenter", "Exception caught", t);
             }
             return;
         case 21:
             Logr.debug("LoginDataProviderImpl","Refresh feature list and profile finished.");
             return;
         // Modes 17, 7 and 3 do nothing; mode 3 still casts to Boolean, so another argument type
         // throws.
         case 17:
             return ;
         case 7:
             return ;
         case 3:
             final Boolean allow = (Boolean) arg;
             return;
         case 22:
             Logr.error("LoginDataProviderImpl","Refresh feature list and profile failed with an unexpected exception.", (Throwable) arg);
             return;
         case 18:
             Logr.debug("s42", (Throwable)arg);
             return;
         case 16:
             Logr.error("s42", (Throwable)arg);
             return;
         case 24:
             Integer retryNum = (Integer) arg;
             try {
                 Logr.debug("LoginDataProviderImpl","Refresh feature list start.");
                 // toBlocking().first() blocks the calling thread until the feature list emits; an
                 // empty result or an error throws and is caught below.
                 BbFeatureListManager.getFeatureList(false).toBlocking().first();
             } catch (Exception e) {
                 Logr.error("LoginDataProviderImpl", "Refresh feature list failed.", e);
             }
             return;
         case 27:
             Logr.error("LoginFragmentPresenter", "Get LoginInfo failed.", (Throwable)arg);
             return;
         default:
            // Any mode not listed, including 0 to 2, lands here and is logged as an
            // institution-load failure.
            Logr.error("LoginFragmentPresenter", "failed to notify institution loaded", (Throwable) arg);
             return;
      }
   }

   /**
    * Each input is cast to Integer, so a non-Integer input throws; otherwise the result is always
    * Boolean.TRUE.
    */
   @Override public Object call(Object first, Object second, Object third) {
      Integer inputA = (Integer) first;
      Integer inputB = (Integer) second;
      Integer inputC = (Integer) third;
      return Boolean.TRUE;
   }

   public MultiModeCallback(int mode) {
      this.mode = mode;
   }

}
