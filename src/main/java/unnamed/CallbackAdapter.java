/*
 * Wraps one target object to be passed as any of many callback interfaces; each interface method
 * casts target to the type it needs, and methods that serve several target types switch on kind
 * first. The library function methods return the first element of a product or a vector's stream,
 * or run a checked effect and report it as a Validation; list-update callbacks go to one of three
 * UpdatingGroup types; overlay calls go to a ViewOverlay; task listeners count down a latch. Kind
 * and target are never cross-checked, so a mismatched pair fails with ClassCastException only when
 * a callback fires.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.UpdatingGroup;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.zam;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.material.internal.ViewOverlayImpl;

import fj.F0;
import fj.F4;
import fj.F5;
import fj.F6;
import fj.F7;
import fj.F8;
import fj.P4;
import fj.P5;
import fj.P6;
import fj.P7;
import fj.P8;
import fj.Unit;
import fj.data.Validation;
import fj.data.vector.V4;
import fj.data.vector.V5;
import fj.data.vector.V6;
import fj.data.vector.V7;
import fj.function.TryEffect4;
import fj.function.TryEffect5;
import fj.function.TryEffect6;
import fj.function.TryEffect7;
import fj.function.TryEffect8;

import java.util.concurrent.CountDownLatch;


// Shared callback implementation; kind selects the behaviour and the type of target.
// The HPKE, protobuf writer, remote-call, lifecycle-delegate, action-bar animation and module
// install cases reached only Tink's, Play services' and AppCompat's internals, and no project
// code created them: they were taken out.
public final class CallbackAdapter implements F4, F5, F6, F7, F8, ListUpdateCallback, F0, ViewOverlayImpl, zam, OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * Read only by f(), the four list-update callbacks and onSuccess; every other method uses
     * target whatever kind holds.
     */
    public final int kind;
    /**
     * The single wrapped object; its runtime type must match the cast made by whichever callback
     * is invoked, or that callback throws ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // (The constructor for Play services' own cancellation token, kind 27, reached only Play
    // services' internals, and no project code used it: it was taken out.)

    @Override // com.google.android.material.internal.ViewOverlayImpl
    public void add(Drawable drawable) {
        ((ViewOverlay) this.target).add(drawable);
    }

    /**
     * Both overlay methods ignore kind and require target to be a ViewOverlay, which the View
     * constructor supplies by taking the view's overlay.
     */
    @Override // com.google.android.material.internal.ViewOverlayImpl
    public void remove(Drawable drawable) {
        ((ViewOverlay) this.target).remove(drawable);
    }

    /**
     * Kinds 8, 9, 11, 13 and 15 return the first element of a P4, P5, P6, P7 or P8; kinds 10, 12
     * and 14 return the stream of a V4, V5 or V6; every other kind, unlisted ones included, treats
     * target as a V7. For example kind 12 with a V5 returns a stream of its five values.
     */
    @Override // fj.F0
    public Object f() {
        Object value = this.target;
        switch (this.kind) {
            case 8:
                return ((P4) value)._1();
            case 9:
                return ((P5) value)._1();
            case 10:
                return ((V4) value).toStream();
            case 11:
                return ((P6) value)._1();
            case 12:
                return ((V5) value).toStream();
            case 13:
                return ((P7) value)._1();
            case 14:
                return ((V6) value).toStream();
            case 15:
                return ((P8) value)._1();
            default:
                return ((V7) value).toStream();
        }
    }

    /**
     * Runs the four-argument effect for its side effect only: normal completion yields a success
     * holding Unit, and any Exception it throws is returned as a failure instead of propagating;
     * Errors are not caught. Kind is not consulted, and the five- to eight-argument versions below
     * follow the same pattern with a matching TryEffect as target.
     */
    @Override // fj.F4
    public Object f(Object a, Object b, Object c, Object d) {
        TryEffect4 tryEffect4 = (TryEffect4) this.target;
        try {
            tryEffect4.f(a, b, c, d);
            return Validation.success(Unit.unit());
        } catch (Exception ex) {
            return Validation.fail(ex);
        }
    }

    @Override // fj.F5
    public Object f(Object a, Object b, Object c, Object d, Object e) {
        TryEffect5 tryEffect5 = (TryEffect5) this.target;
        try {
            tryEffect5.f(a, b, c, d, e);
            return Validation.success(Unit.unit());
        } catch (Exception ex) {
            return Validation.fail(ex);
        }
    }

    @Override // fj.F6
    public Object f(Object a, Object b, Object c, Object d, Object e, Object f) {
        TryEffect6 tryEffect6 = (TryEffect6) this.target;
        try {
            tryEffect6.f(a, b, c, d, e, f);
            return Validation.success(Unit.unit());
        } catch (Exception ex) {
            return Validation.fail(ex);
        }
    }

    @Override // fj.F7
    public Object f(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        TryEffect7 tryEffect7 = (TryEffect7) this.target;
        try {
            tryEffect7.f(a, b, c, d, e, f, g);
            return Validation.success(Unit.unit());
        } catch (Exception ex) {
            return Validation.fail(ex);
        }
    }

    @Override // fj.F8
    public Object f(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        TryEffect8 tryEffect8 = (TryEffect8) this.target;
        try {
            tryEffect8.f(a, b, c, d, e, f, g, h);
            return Validation.success(Unit.unit());
        } catch (Exception ex) {
            return Validation.fail(ex);
        }
    }

    @Override // com.google.android.gms.common.internal.zam
    public boolean isConnected() {
        return ((zaaz) this.target).isConnected();
    }

    /**
     * With the no-argument constructor the count is 1, so whichever of onCanceled, onFailure or
     * onSuccess fires first releases any thread awaiting target; later count-downs leave the count
     * at zero.
     */
    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Kind 5 routes to the imported UpdatingGroup, kind 6 to the groupie one and every other kind
     * to the course detail one; the payload is not passed on, so all three receive a plain range
     * change.
     */
    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onChanged(int position, int count, Object payload) {
        switch (this.kind) {
            case 5:
                ((UpdatingGroup) this.target).notifyItemRangeChanged(position, count);
                break;
            case 6:
                ((com.xwray.groupie.UpdatingGroup) this.target).notifyItemRangeChanged(position, count);
                break;
            default:
                ((com.melnofen.android.bbcourse.detail.widget.groupadapter.UpdatingGroup) this.target).notifyItemRangeChanged(position, count);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Same three-way dispatch as onChanged, forwarding inserted ranges unchanged in position and
     * count.
     */
    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onInserted(int position, int count) {
        switch (this.kind) {
            case 5:
                ((UpdatingGroup) this.target).notifyItemRangeInserted(position, count);
                break;
            case 6:
                ((com.xwray.groupie.UpdatingGroup) this.target).notifyItemRangeInserted(position, count);
                break;
            default:
                ((com.melnofen.android.bbcourse.detail.widget.groupadapter.UpdatingGroup) this.target).notifyItemRangeInserted(position, count);
                break;
        }
    }

    /**
     * Moves are forwarded with the source and destination positions in the order received.
     */
    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onMoved(int fromPosition, int toPosition) {
        switch (this.kind) {
            case 5:
                ((UpdatingGroup) this.target).notifyItemMoved(fromPosition, toPosition);
                break;
            case 6:
                ((com.xwray.groupie.UpdatingGroup) this.target).notifyItemMoved(fromPosition, toPosition);
                break;
            default:
                ((com.melnofen.android.bbcourse.detail.widget.groupadapter.UpdatingGroup) this.target).notifyItemMoved(fromPosition, toPosition);
                break;
        }
    }

    /**
     * Removed ranges follow the same kind mapping, so one adapter sends all four kinds of change
     * to the same group.
     */
    @Override // androidx.recyclerview.widget.ListUpdateCallback
    public void onRemoved(int position, int count) {
        switch (this.kind) {
            case 5:
                ((UpdatingGroup) this.target).notifyItemRangeRemoved(position, count);
                break;
            case 6:
                ((com.xwray.groupie.UpdatingGroup) this.target).notifyItemRangeRemoved(position, count);
                break;
            default:
                ((com.melnofen.android.bbcourse.detail.widget.groupadapter.UpdatingGroup) this.target).notifyItemRangeRemoved(position, count);
                break;
        }
    }

    /**
     * Kind 27 treats success as a cancellation signal and calls onCanceled on a token listener
     * target; any other kind counts down the latch, like onFailure and onCanceled.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 27: {
                // The cast only succeeds for a null result, since Void has no instances; any other
                // result throws ClassCastException before the listener is notified.
                Void unused = (Void) result;
                ((OnTokenCanceledListener) this.target).onCanceled();
                break;
            }
            default:
                ((CountDownLatch) this.target).countDown();
                break;
        }
    }

    /**
     * Sets kind 17 and stores the view's overlay, fetched once here, so later add and remove calls
     * act on that overlay.
     */
    public CallbackAdapter(View view) {
        this.kind = 17;
        this.target = view.getOverlay();
    }

    /**
     * Sets kind 28 with a fresh latch of count 1, the form the three task listeners count down.
     */
    public CallbackAdapter() {
        this.kind = 28;
        this.target = new CountDownLatch(1);
    }
}
