package unnamed;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.bblaunch.LaunchActivity;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.google.common.base.FinalizableReferenceQueue;
import com.google.common.base.internal.Finalizer;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import java.util.logging.Logger;

import rx.functions.Action1;
import rx.functions.Func3;

/**
 * One object serves several callback interfaces. The int mode is fixed at construction and picks
 * what call, evaluate and loadFinalizer do.
 */
public final class MultiModeCallback implements ThemeColorSource, AnimatorFactory, Action1, ColorSchemeListener, ThemeEventSource, HeartBeatConsumer, TriColorFunction, Func3 {
   public final int mode;

   /**
    * Each mode casts arg to its own type, so passing the wrong type for a mode throws
    * ClassCastException. Any mode not listed falls to the default, which casts arg to Throwable.
    */
   @Override public void call(Object arg) {
      switch (mode) {
         case 26:
            Logr.debug("LoginFragmentPresenter", (Throwable)arg);
            return;
         case 5:
             String subscriptionId=(String)arg;

             Context context = BbLearnApplication.getInstance();
             Intent logoutIntent = LaunchActivity.toLaunchIntentForLogOut(context);
             // The intent is started from the application context rather than an Activity, and
             // Android requires FLAG_ACTIVITY_NEW_TASK for that.
             logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(logoutIntent);
             return;
         case 4:
              final Throwable throwable = (Throwable) arg;
              Logr.error("FcmUtil", "FCM - failed to register");
             return;
         case 25:
             // Failures of the refresh are logged and swallowed, so this callback never throws for
             // mode 25.
             try {
                 Logr.debug("LoginDataProviderImpl","Refresh RefreshServerDrivenParameters list start.");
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

             // Only Exceptions are logged; an Error or other Throwable passes with no output.
             if (t instanceof Exception) {
                 Logr.error("LoginFragmentPresenter", "Exception caught", t);
             }
             return;
         case 21:
             Logr.debug("LoginDataProviderImpl","Refresh feature list and profile finished.");
             return;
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
                 // This blocks the calling thread until the feature list emits. first() throws if
                 // nothing is emitted, and that lands in the catch below.
                 BbFeatureListManager.getFeatureList(false).toBlocking().first();
             } catch (Exception e) {
                 Logr.error("LoginDataProviderImpl", "Refresh feature list failed.", e);
             }
             return;
         case 27:
             Logr.error("LoginFragmentPresenter", "Get LoginInfo failed.", (Throwable)arg);
             return;
         default:
            Logr.error("LoginFragmentPresenter", "failed to notify institution loaded", (Throwable) arg);
             return;
      }
   }

   /**
    * The arguments are cast but never used. Non-Integer arguments throw ClassCastException;
    * otherwise the result is always TRUE.
    */
   @Override public Object call(Object arg, Object arg2, Object arg3) {
      Integer inputA = (Integer) arg;
      Integer inputB = (Integer) arg2;
      Integer inputC = (Integer) arg3;
      return Boolean.TRUE;
   }

   public MultiModeCallback(int mode) {
      this.mode = mode;
   }

   @Override public void start() {
      return;
   }

   /**
    * Mode 0 crossfades over the whole range: the first value goes 255 to 0 while the second goes 0
    * to 255. Other modes split the range at a threshold built with 0.35F. The first value fades
    * out before the threshold and the second fades in after it.
    */
   @Override public FadeResult evaluate(float fraction, float start, float end) {
      switch (mode) {
         case 0:
            int fadeOut = ViewUtils2.lerpInt(start, 255, 0, end, fraction);
            int fadeIn = ViewUtils2.lerpInt(start, 0, 255, end, fraction);
            return new FadeResult(fadeOut, fadeIn, false);
         default:
            float threshold = ContentTypeHelper.interpolate(end, start, 0.35F, start);
            int startAlpha = ViewUtils2.lerpInt(start, 255, 0, threshold, fraction);
            int endAlpha = ViewUtils2.lerpInt(threshold, 0, 255, end, fraction);
            return new FadeResult(startAlpha, endAlpha, false);
      }
   }

   /**
    * Mode 8 returns the bundled Finalizer class directly. Other modes load it by name through the
    * system class loader. They return null when that loader is absent, not accessible, or lacks
    * the class.
    */
   @Override public Class loadFinalizer() {
      switch (mode) {
         case 8:
            try {
               // This unreachable throw keeps the ClassNotFoundException catch legal. Java rejects
               // a catch for a checked exception that the try block cannot throw.
               if (false) {
                  throw (ClassNotFoundException) null;
               }
               // Reading the logger makes sure Finalizer is initialized.
               Logger logger = Finalizer.logger;
               return Finalizer.class;
            } catch (ClassNotFoundException e) {
               throw new AssertionError(e);
            }
         default:
            ClassLoader loader;
            try {
                loader = ClassLoader.getSystemClassLoader();
               if (loader == null) {
                   return null;
               }
            } catch (SecurityException e) {
                FinalizableReferenceQueue.logger.info("Not allowed to access system class loader.");
                return null;
            }
            try {
                return loader.loadClass("com.google.common.base.internal.Finalizer");
            } catch (ClassNotFoundException ignored) {
                return null;
            }
      }
   }

   @Override public String getName() {
      return null;
   }

   @Override public byte[] getBytes() {
      return null;
   }

   @Override public void stop() {
        return;
    }

   /**
    * Same split fade as the default branch of evaluate, but computed through AlphaInterpolator.
    */
   @Override public FadeResult create(float fraction, float start, float end) {
       float threshold
               = ContentTypeHelper.interpolate(end, start, 0.35F, start);
       int startAlpha = AlphaInterpolator.lerpInt(start, 255, 0, threshold, fraction);
       int endAlpha = AlphaInterpolator.lerpInt(threshold, 0, 255, end, fraction);
       return new FadeResult(startAlpha, endAlpha, false);
   }

   @Override public void onEvent(long timestamp, String value) {
        return;
    }
}
