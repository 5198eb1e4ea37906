/*
 * One callback object serves several single-method interfaces: an Rx Action1, Functional Java
 * functions of several arities, and a log appender. The int kind fixed at construction picks the
 * behaviour, and owner holds the object it acts on. Most arities treat owner as a fallible
 * function or effect, call it, and return a Validation: success with the result (Unit for
 * effects), or fail with the caught Exception. Each method casts owner without checking, so the
 * caller must pair each kind with an owner of the matching type, or the call throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogAppender;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.shared.service.BBSharedMobilyticsService;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import fj.F0;
import fj.F3;
import fj.F4;
import fj.F5;
import fj.F6;
import fj.F7;
import fj.F8;
import fj.P1;
import fj.P2;
import fj.Unit;
import fj.data.Array;
import fj.data.PriorityQueue;
import fj.data.Stream;
import fj.data.Validation;
import fj.function.Try0;
import fj.function.Try3;
import fj.function.Try4;
import fj.function.Try5;
import fj.function.Try6;
import fj.function.Try7;
import fj.function.Try8;
import fj.function.TryEffect0;
import fj.function.TryEffect3;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;

import rx.functions.Action1;

/* Shared callback whose behaviour is chosen by kind; owner holds the object it works on. (The
 * fling, window insets, section update and kinds 5 to 8 reached only AndroidX's, Material's,
 * Groupie's and Functional Java's internals, and no project code created them: they were taken
 * out.) */
public final class DelegatingCallback implements Action1, F0, F3, F4, F5, F6, LogAppender, F7, F8 {
    public final int kind;
    /**
     * Not final, because the one-int constructor may leave it null (kind 15); the other
     * constructors assign it once.
     */
    public Object owner;

    public DelegatingCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 15 leaves owner null. Any other kind fetches the shared mobilytics service from
     * ServiceManager, stores it as owner and opens it, so append can later tag events on it. If
     * the lookup returns null, the open call throws NullPointerException.
     */
    public DelegatingCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                return;
            default: {
                BBSharedMobilyticsService service = ServiceManager.getInstance()
                        .get(BBSharedMobilyticsService.class);
                this.owner = service;
                service.open();
                return;
            }
        }
    }

    /**
     * Fixes kind 16 and keeps a private preferences file as owner. A marker file in the no-backup
     * directory tells a fresh install from a restored one. Android leaves that directory out of
     * backups, so if the marker has to be created while the preferences already hold entries,
     * those entries came from a restore and are cleared.
     */
    public DelegatingCallback(Context context) {
        this.kind = 16;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.owner = sharedPreferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // The restore check runs only when createNewFile reports that it made the file. An
        // existing marker means this install was already seen, and the preferences are kept.
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        LogInstrumentation.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit writes synchronously, so the cleared state is stored before
                            // the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException exception) {
                // An IOException is only logged, and only when debug level (3) is enabled for the
                // tag; the preferences are then left untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    LogInstrumentation.d("FirebaseMessaging", "Error creating file in no backup dir: " + exception.getMessage());
                }
            }
        }
    }

    /**
     * Returns the override dialog's saved "no" choice, with false when the key is unset or the
     * helper has no activity. Kind 3 of call writes the same key.
     */
    public Boolean invoke(Integer num) {
        AppCompatActivity appCompatActivity = ((OverrideDialogHelper) this.owner).activity;
        if (appCompatActivity == null) {
            return false;
        }
        return Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(appCompatActivity).getBoolean("PREFERENCE_KEY_OVERRIDE_DIALOG_NO", false));
    }

    @Override
    public Object f() {
        // Kinds 4, 11, 17, 18 and 19 turn owner into an array or stream. Kind 21 runs owner as a
        // Try0, and every other kind runs it as a TryEffect0.
        Object target = this.owner;
        switch (this.kind) {
            case 4:
                return ((Array) target).map(P1.__1());
            case 11:
                return ((PriorityQueue) target).toStream();
            case 17:
                return Stream.enumerationStream((Enumeration) target);
            case 18:
                return Stream.iteratorStream((Iterator) target);
            case 19:
                return (Stream) ((P2) ((P1) target)._1())._2();
            case 21: {
                Try0 attempt = (Try0) target;
                Validation validation;
                // Only Exception is caught, so an Error or other Throwable from the function still
                // reaches the caller. The same holds for every Validation-returning branch below.
                try {
                    validation = Validation.success(attempt.f());
                } catch (Exception exception) {
                    validation = Validation.fail(exception);
                }
                return validation;
            }
            default: {
                TryEffect0 effect = (TryEffect0) target;
                Validation validation;
                try {
                    effect.f();
                    // An effect has no result, so success carries Unit.
                    validation = Validation.success(Unit.unit());
                } catch (Exception exception) {
                    validation = Validation.fail(exception);
                }
                return validation;
            }
        }
    }

    @Override
    public void call(Object o) {
        // Kind 3 saves the dialog checkbox state. Every other kind treats o as a Pair of Integers
        // and scrolls the toolbar adapter's view to (first, second).
        switch (this.kind) {
            case 3: {
                Boolean checked = (Boolean) o;
                Fragment dialog = (BbKitAlertDialog) this.owner;
                // With no attached activity the choice is dropped, not saved.
                if (dialog.getActivity() != null) {
                    PreferenceManager.getDefaultSharedPreferences(dialog.getActivity()).edit()
                            .putBoolean("PREFERENCE_KEY_OVERRIDE_DIALOG_NO", checked).apply();
                }
                return;
            }
            default: {
                Pair pair = (Pair) o;
                ((ResizeToolbarAdapter) this.owner).view.scrollTo((Integer) pair.first, (Integer) pair.second);
                return;
            }
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2) {
        // Kind 22 wraps a Try3's result. Any other kind runs a TryEffect3 and reports Unit on
        // success.
        Object target = this.owner;
        switch (this.kind) {
            case 22: {
                Try3 attempt = (Try3) target;
                Validation validation;
                try {
                    validation = Validation.success(attempt.f(o, o1, o2));
                } catch (Exception exception) {
                    validation = Validation.fail(exception);
                }
                return validation;
            }
            default: {
                TryEffect3 effect = (TryEffect3) target;
                Validation validation;
                try {
                    effect.f(o, o1, o2);
                    validation = Validation.success(Unit.unit());
                } catch (Exception exception) {
                    validation = Validation.fail(exception);
                }
                return validation;
            }
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2, Object o3) {
        Object target = this.owner;
        // The only branch is default, so every kind treats owner as a Try4.
        switch (this.kind) {
            default: {
                Try4 attempt = (Try4) target;
                Validation validation;
                try {
                    validation = Validation.success(attempt.f(o, o1, o2, o3));
                } catch (Exception exception) {
                    validation = Validation.fail(exception);
                }
                return validation;
            }
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2, Object o3, Object o4) {
        switch (this.kind) {
            default: {
                Try5 attempt = (Try5) this.owner;
                Validation validation;
                try {
                    validation = Validation.success(attempt.f(o, o1, o2, o3, o4));
                } catch (Exception exception) {
                    validation = Validation.fail(exception);
                }
                return validation;
            }
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2, Object o3, Object o4, Object o5) {
        // Kind 9 does not call owner here. It returns a new PartialF7 built from owner, the six
        // arguments and the value 1.
        switch (this.kind) {
            case 9: {
                F7 function = (F7) this.owner;
                return new PartialF7(function, o, o1, o2, o3, o4, o5, 1);
            }
            default: {
                Try6 attempt = (Try6) this.owner;
                Validation validation;
                try {
                    validation = Validation.success(attempt.f(o, o1, o2, o3, o4, o5));
                } catch (Exception exception) {
                    validation = Validation.fail(exception);
                }
                return validation;
            }
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
        // Ignores kind: the seven- and eight-argument forms always treat owner as a Try7 or a
        // Try8.
        Try7 attempt = (Try7) this.owner;
        try {
            return Validation.success(attempt.f(o, o1, o2, o3, o4, o5, o6));
        } catch (Exception exception) {
            return Validation.fail(exception);
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        Try8 attempt = (Try8) this.owner;
        try {
            return Validation.success(attempt.f(o, o1, o2, o3, o4, o5, o6, o7));
        } catch (Exception exception) {
            return Validation.fail(exception);
        }
    }

    /**
     * Joins two parts as first|T|second|*. For example, formatKey("a", "b") gives "a|T|b|*", and a
     * null part is written as the text null.
     */
    public static String formatKey(String first, String second) {
        return first + "|T|" + second + "|*";
    }

    /**
     * Prefixes the event key with ui_ and tags it with the current wall-clock time in ms. The
     * owner must be the service set up by the one-int constructor.
     */
    @Override
    public void append(LogEvent event) {
        ((BBSharedMobilyticsService) this.owner).tagPerformance("ui_" + event.getKey(), System.currentTimeMillis());
    }

}
