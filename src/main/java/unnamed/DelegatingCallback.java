package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.DifferentialMotionFlingTarget;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogAppender;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.LogEvent;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.shared.service.BBSharedMobilyticsService;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.xwray.groupie.Section;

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
import fj.data.Option;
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

/* Shared callback whose behaviour is chosen by kind; owner holds the object it works on. */
public final class DelegatingCallback implements DifferentialMotionFlingTarget, Action1, F0, F3, F4, F5, F6, LogAppender,
        OnApplyWindowInsetsListener, ListUpdateCallback, F7, F8 {
    /**
     * The kind selects which interface method is meaningful and which type owner is cast to. An
     * owner of the wrong type fails with ClassCastException only when the method is called.
     */
    public final int kind;
    /**
     * Not final, because the one-argument constructor leaves it null for kind 15.
     */
    public Object owner;

    public DelegatingCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every kind except 15 fetches the shared analytics service from ServiceManager and opens it
     * at once.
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
     * Sets kind 16 and owns the app-id SharedPreferences. The no-backup directory is never
     * restored, so a missing marker file alongside non-empty preferences means the preferences
     * came from a restore, and they are cleared.
     */
    public DelegatingCallback(Context context) {
        this.kind = 16;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.owner = sharedPreferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // createNewFile returns false if the file appeared meanwhile; in that case nothing
                // is cleared.
                if (file.createNewFile()) {
                    boolean empty;
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        LogInstrumentation.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            // commit() writes synchronously, so the cleared state is on disk
                            // before the constructor returns.
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException exception) {
                // Level 3 is Log.DEBUG. The IO failure is only logged, construction continues, and
                // the preferences are kept.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    LogInstrumentation.d("FirebaseMessaging", "Error creating file in no backup dir: " + exception.getMessage());
                }
            }
        }
    }

    /**
     * The argument is ignored. Without an activity the result is false; otherwise it is the stored
     * PREFERENCE_KEY_OVERRIDE_DIALOG_NO flag, which defaults to false.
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
        Object target = this.owner;
        // Any kind not listed treats owner as a TryEffect0.
        switch (this.kind) {
            case 4:
                return ((Array) target).map(P1.__1());
            case 5:
                return ((Option) target).map(FjFunctions.OPTION_MAPPER);
            case 11:
                return ((PriorityQueue) target).toStream();
            case 17:
                return Stream.enumerationStream((Enumeration) target);
            case 18:
                return Stream.iteratorStream((Iterator) target);
            case 19:
                // Forces the P1 and returns the second element of the pair it yields.
                return (Stream) ((P2) ((P1) target)._1())._2();
            case 21: {
                Try0 attempt = (Try0) target;
                Validation validation;
                // Only Exception is caught and turned into a failed Validation; an Error still
                // propagates.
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
                    // The effect has no result, so success carries Unit.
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
        // Kind 3 stores the checkbox state. Every other kind scrolls the toolbar adapter's scroll
        // view to the pair's (x, y).
        switch (this.kind) {
            case 3: {
                Boolean checked = (Boolean) o;
                Fragment dialog = (BbKitAlertDialog) this.owner;
                // With no attached activity the choice is dropped rather than stored; apply()
                // writes asynchronously.
                if (dialog.getActivity() != null) {
                    PreferenceManager.getDefaultSharedPreferences(dialog.getActivity()).edit()
                            .putBoolean("PREFERENCE_KEY_OVERRIDE_DIALOG_NO", checked).apply();
                }
                return;
            }
            default: {
                Pair pair = (Pair) o;
                ((ResizeToolbarAdapter) this.owner).scrollView.scrollTo((Integer) pair.first, (Integer) pair.second);
                return;
            }
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2) {
        Object target = this.owner;
        switch (this.kind) {
            // Kinds 6 to 9 bind the given arguments to a function taking one more argument and
            // return the partial application; other kinds use the matching Try wrapper.
            case 6: {
                F4 function = (F4) target;
                return new PartialF4(function, o, o1, o2, 1);
            }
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
        switch (this.kind) {
            case 7: {
                F5 function = (F5) target;
                return new PartialF5(function, o, o1, o2, o3, 1);
            }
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
            case 8: {
                F6 function = (F6) this.owner;
                return new PartialF6(function, o, o1, o2, o3, o4, 1);
            }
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
        // This arity has no kind switch, so owner must always be a Try7.
        Try7 attempt = (Try7) this.owner;
        try {
            return Validation.success(attempt.f(o, o1, o2, o3, o4, o5, o6));
        } catch (Exception exception) {
            return Validation.fail(exception);
        }
    }

    @Override
    public Object f(Object o, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
        // This arity has no kind switch, so owner must always be a Try8.
        Try8 attempt = (Try8) this.owner;
        try {
            return Validation.success(attempt.f(o, o1, o2, o3, o4, o5, o6, o7));
        } catch (Exception exception) {
            return Validation.fail(exception);
        }
    }

    /**
     * For example, formatKey("a", "b") returns "a|T|b|*".
     */
    public static String formatKey(String first, String second) {
        return first + "|T|" + second + "|*";
    }

    /**
     * Each log event tags a performance mark named "ui_" plus the event key, with wall-clock time
     * in milliseconds.
     */
    @Override
    public void append(LogEvent event) {
        ((BBSharedMobilyticsService) this.owner).tagPerformance(StringConcat.concat("ui_", event.getKey()), System.currentTimeMillis());
    }

    @Override
    public float getScaledScrollFactor() {
        // The returned factor has the opposite sign to the view's own vertical scroll factor.
        return -((NestedScrollView) this.owner).getVerticalScrollFactorCompat();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        ScrimInsetsFrameLayout layout = (ScrimInsetsFrameLayout) this.owner;
        if (layout.e == null) {
            layout.e = new Rect();
        }
        layout.e.set(compat.getSystemWindowInsetLeft(), compat.getSystemWindowInsetTop(), compat.getSystemWindowInsetRight(),
                compat.getSystemWindowInsetBottom());
        layout.onInsetsChanged(compat);
        layout.setWillNotDraw(!compat.hasSystemWindowInsets() || layout.d == null);
        ViewCompat.postInvalidateOnAnimation(layout);
        return compat.consumeSystemWindowInsets();
    }

    @Override
    public void onChanged(int i, int i1, Object o) {
        // Every position is shifted by section.c() and counts pass through unchanged; for example,
        // with c() = 3, onInserted(2, 4) notifies 4 items inserted at 5.
        Section section = (Section) this.owner;
        section.notifyItemRangeChanged(section.c() + i, i1, o);
    }

    @Override
    public void onInserted(int i, int i1) {
        Section section = (Section) this.owner;
        section.notifyItemRangeInserted(section.c() + i, i1);
    }

    @Override
    public void onMoved(int i, int i1) {
        Section section = (Section) this.owner;
        int offset = section.c();
        // Both the from and the to positions get the same shift.
        section.notifyItemMoved(i + offset, offset + i1);
    }

    @Override
    public void onRemoved(int i, int i1) {
        Section section = (Section) this.owner;
        section.notifyItemRangeRemoved(section.c() + i, i1);
    }

    @Override
    public boolean startDifferentialMotionFling(float f) {
        // A zero velocity returns false and leaves any running fling untouched.
        if (f == 0.0F) {
            return false;
        }
        // The velocity is truncated to int, so a value such as 0.5 still returns true but flings
        // with 0.
        stopDifferentialMotionFling();
        ((NestedScrollView) this.owner).fling((int) f);
        return true;
    }

    @Override
    public void stopDifferentialMotionFling() {
        ((NestedScrollView) this.owner).i.abortAnimation();
    }
}
