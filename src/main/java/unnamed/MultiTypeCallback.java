/*
 * Each interface method that needs a choice reads type: throwables are logged at a level and tag
 * picked by type, and file attributes, animated properties and easing curves are picked the same
 * way. The profile merge, the length counter and the remaining callbacks ignore type.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.core.splashscreen.SplashScreen;

import com.melnofen.android.appkit.util.FileDownloaderScopedStorage;
import com.melnofen.android.bbofflinesetting.OfflineSettingPresenter;
import com.melnofen.android.profile.data.EmailVerificationDetails;
import com.melnofen.android.profile.data.Profile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;

import rx.functions.Action1;
import rx.functions.Func2;

/**
 * One object serves many callback interfaces. The int passed at construction picks the behaviour
 * inside each method, so an instance only makes sense for the interfaces its type is used with.
 * (The transition listener and event store cursor cases reached only AndroidX's and Transport's
 * internals, and no project code created them: they were taken out.)
 */
public final class MultiTypeCallback implements AnimatorBinder, Action1, Deferred.DeferredHandler, Func2,
        FileDownloaderScopedStorage.FileDownloadListener, SplashScreen.KeepOnScreenCondition,
        FileAttributeProvider, TextInputLayout.LengthCounter, Interpolator {
    /**
     * Set once in the constructor and compared against fixed values in call, get, bind and
     * getInterpolation; a value no branch names takes that method's fallback.
     */
    public final int type;

    @Override
    public void onDownloadComplete() {
    }

    /**
     * Returning false lets the splash screen be dismissed without waiting.
     */
    @Override
    public final boolean shouldKeepOnScreen() {
        return false;
    }

    @Override
    public final void call(Object _obj) {
        Throwable th = (Throwable) _obj;
        int i = this.type;
        // Types 2 and 3 log at debug under the offline settings tag, 6 at debug under Navigation,
        // and 13 at debug as ignored; 8, 9, 12 and any other value log at error with the
        // throwable's message.
        if (i != 2 && i != 3) {
            if (i != 6) {
                if (i != 8 && i != 9 && i != 12) {
                    if (i != 13) {
                        Logr.error(th.getMessage(), th);
                        return;
                    }
                    Logr.debug("ignore", th);
                    return;
                }
                Logr.error(th.getMessage(), th);
                return;
            }
            Logr.debug("Navigation", th);
            return;
        }
        OfflineSettingPresenter.Companion companion3 = OfflineSettingPresenter.Companion;
        Logr.debug("OfflineSettingPresenter", th);
    }

    @Override
    public final Object call(Object profileValue, Object verificationDetails) {
        Profile profile = (Profile) profileValue;
        if (profile != null) {
            profile.setEmailVerificationDetails((EmailVerificationDetails) verificationDetails);
        }
        return profile;
    }

    @Override
    public FileAttribute get() throws IOException {
        int i = this.type;
        // Type 16 yields owner-only read and write permissions and type 17 owner-only read, write
        // and execute; any other type throws an IOException naming the default file system.
        if (i == 16) {
            return PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------"));
        }
        if (i == 17) {
            return PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------"));
        }
        throw new IOException("unrecognized FileSystem type " + FileSystems.getDefault());
    }

    @Override
    public void bind(ValueAnimator valueAnimator, View view) {
        int i = this.type;
        // Type 0 moves the view vertically and every other type fades it; the animator's value
        // must be a Float or the cast fails.
        if (i != 0) {
            view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
        } else {
            view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    @Override
    public int countLength(Editable editable) {
        // A null Editable counts as zero characters, so an empty or cleared field never throws
        // here.
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }

    @Override
    public float getInterpolation(float f) {
        int i = this.type;
        // Types 20 to 25 map to standard, accelerate, decelerate, linear, anticipate and
        // overshoot, and any other type uses the fixed spline; Easing works in doubles, so the
        // input is widened and the output narrowed to float.
        if (i == 20) {
            return (float) Easing.getInterpolator("standard").get((double) f);
        }
        if (i != 21) {
            if (i != 22) {
                if (i != 23) {
                    if (i != 24) {
                        if (i == 25) {
                            return (float) Easing.getInterpolator("overshoot").get((double) f);
                        }
                        return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get((double) f);
                    }
                    return (float) Easing.getInterpolator("anticipate").get((double) f);
                }
                return (float) Easing.getInterpolator("linear").get((double) f);
            }
            return (float) Easing.getInterpolator("decelerate").get((double) f);
        }
        return (float) Easing.getInterpolator("accelerate").get((double) f);
    }

    /**
     * Takes no action when the deferred provider becomes available.
     */
    @Override
    public final void handle(Provider provider) {
    }

    public MultiTypeCallback(int i) {
        this.type = i;
    }

}
