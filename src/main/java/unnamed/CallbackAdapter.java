package unnamed;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewOverlay;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.melnofen.android.bbcoursecalendar.widget.groupadapter.UpdatingGroup;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zab;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.common.internal.service.zak;
import com.google.android.gms.common.internal.service.zaq;
import com.google.android.gms.common.internal.service.zat;
import com.google.android.gms.common.internal.service.zau;
import com.google.android.gms.common.internal.zam;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.measurement.zzacb;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.internal.ViewOverlayImpl;
import com.google.crypto.tink.hybrid.internal.HpkeUtil;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.X25519;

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

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;

// Shared callback implementation; kind selects the behaviour and the type of target.
public final class CallbackAdapter implements F4, F5, F6, F7, F8, ListUpdateCallback, F0, ViewOverlayImpl, ViewPropertyAnimatorUpdateListener, BbPlaceholderKeyset, OnDelegateCreatedListener, zam, RemoteCall, SuccessContinuation, OnSuccessListener, OnFailureListener, OnCanceledListener, ProtoWriter {
    /**
     * Each method casts target to the type its kind implies, so calling it on an adapter of
     * another kind fails with a ClassCastException. Kinds used here: 5 and 6 for list updates, 8
     * to 15 for f(), 17 for the overlay, 23 and 24 for accept, 27 for the cancel token, 28 for the
     * latch, 29 for the stream.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The token argument is not stored. Kind 27 makes onSuccess call the listener's onCanceled.
     */
    public CallbackAdapter(CancellationTokenImpl cancellationTokenImpl, OnTokenCanceledListener onTokenCanceledListener) {
        this.kind = 27;
        this.target = onTokenCanceledListener;
    }

    @Override
    public byte[] decapsulate(byte[] peerPublicKey, BytesPair2 raw) throws GeneralSecurityException {
        // The shared secret comes from the own private key and the peer's public key. encapsulate
        // reaches the same value from the other side.
        byte[] dhSharedSecret = X25519.computeSharedSecret(raw.privateKey().toByteArray(), peerPublicKey);
        // Order is sender key, then recipient key, matching encapsulate. Swapping either side
        // changes the derived secret.
        byte[] kemContext = Bytes.concat(peerPublicKey, raw.publicKey().toByteArray());
        // The suite id always carries the SHA-256 KEM id, whichever HMAC the target names.
        byte[] suiteId = Bytes.concat(HpkeUtil.a, HpkeUtil.X25519_HKDF_SHA256_KEM_ID);
        AuthTokenRemoteCall kdf = (AuthTokenRemoteCall) target;
        // The output length follows the target's MAC, e.g. HmacSha256 gives 32 bytes, with that
        // length also encoded in two bytes in the expand info.
        int macLength = Mac.getInstance(kdf.value).getMacLength();
        Charset charset = Util.UTF_8;
        // The labels "eae_prk" and "shared_secret" must stay identical in both methods. extract
        // gets a null salt.
        byte[] prk = kdf.extract(Bytes.concat(HpkeUtil.c, suiteId, "eae_prk".getBytes(charset), dhSharedSecret), null);
        return kdf.expand(prk,
                Bytes.concat(HpkeUtil.intToByteArray(2, macLength), HpkeUtil.c, suiteId, "shared_secret".getBytes(charset), kemContext),
                macLength);
    }

    @Override
    public DropDownItemClickListener encapsulate(byte[] raw) throws GeneralSecurityException {
        // A new ephemeral key is drawn on every call, so two encapsulations to one key never share
        // a secret.
        byte[] ephemeralPrivateKeyBytes = X25519.generatePrivateKey();

        byte[] ephemeralKeyPair =
                X25519.computeSharedSecret(ephemeralPrivateKeyBytes, raw);
        byte[] senderPublicKey = X25519.publicFromPrivate(ephemeralPrivateKeyBytes);

        byte[] kemContext = Bytes.concat(senderPublicKey, raw);
        byte[] suiteId = Bytes.concat(HpkeUtil.a, HpkeUtil.X25519_HKDF_SHA256_KEM_ID);
        AuthTokenRemoteCall kdf = (AuthTokenRemoteCall) target;
        int macLength = Mac.getInstance(kdf.value).getMacLength();
        Charset charset = Util.UTF_8;
        byte[] prk = kdf.extract(Bytes.concat(HpkeUtil.c, suiteId, "eae_prk".getBytes(charset), ephemeralKeyPair), null);
        byte[] b = kdf.expand(prk,
                Bytes.concat(HpkeUtil.intToByteArray(2, macLength), HpkeUtil.c, suiteId, "shared_secret".getBytes(charset), kemContext),
                macLength);

        // The sender public key goes back with the secret; the recipient must pass it to
        // decapsulate as peerPublicKey.
        return new DropDownItemClickListener(29, b, senderPublicKey, false);
    }

    @Override
    public byte[] getKemId() throws GeneralSecurityException {
        byte[] hkdfHmacAlgoBytes;
        // Unknown algorithm names throw here, before any KEM check.
        switch (((AuthTokenRemoteCall) target).value) {
            case "HmacSha256":
                hkdfHmacAlgoBytes = HpkeUtil.HKDF_SHA256_KDF_ID;

                break;
            case "HmacSha384":
                hkdfHmacAlgoBytes = HpkeUtil.HKDF_SHA384_KDF_ID;

                break;
            case "HmacSha512":
                hkdfHmacAlgoBytes = HpkeUtil.HKDF_SHA512_KDF_ID;

                break;
            default:
                throw new GeneralSecurityException("Could not determine HPKE KDF ID");
        }

        // Only HmacSha256 yields a KEM id. HmacSha384 and HmacSha512 pass the first switch and
        // then throw here.
        if (Arrays.equals(hkdfHmacAlgoBytes, HpkeUtil.HKDF_SHA256_KDF_ID)) {
            return HpkeUtil.X25519_HKDF_SHA256_KEM_ID;
        } else {
            throw new GeneralSecurityException("Could not determine HPKE KEM ID");
        }
    }

    public void writeBytesOrMessage(int fieldNumber, Object value) throws IOException {
        zzada stream = (zzada) this.target;
        // Any value that is not a zzacr is cast to zzafc, so a third type throws
        // ClassCastException.
        if (value instanceof zzacr) {
            stream.zzn(fieldNumber, (zzacr) value);
        } else {
            stream.zzm(fieldNumber, (zzafc) value);
        }
    }

    public void writeMessage(int fieldNumber, Object value, ProtoSchema schema) throws IOException {
        zzada stream = (zzada) this.target;
        zzacb message = (zzacb) value;
        // The order is fixed: header, then the value from message.a(schema), then the body. The
        // body is written back through this adapter so nested fields reach the same stream.
        stream.zzb(fieldNumber, 2);
        stream.zzr(message.a(schema));
        schema.writeTo(message, this);
    }

    @Override // com.google.android.material.internal.ViewOverlayImpl
    public void add(Drawable drawable) {
        ((ViewOverlay) this.target).add(drawable);
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object anyClient, Object taskCompletionSource) throws RemoteException {
        int kind = this.kind;
        Object target = this.target;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskCompletionSource;
        // Kinds 24 and default set a null result only after zae returns. If zae throws a
        // RemoteException, it propagates and the source is left uncompleted here.
        switch (kind) {
            case 23:
                ((BiConsumer) target).accept((Api.AnyClient) anyClient, completionSource);
                return;
            case 24: {
                BaseGmsClient client = (zab) anyClient;
                Api api = zaq.k;
                ((zaj) client.getService()).zae((com.google.android.gms.common.internal.zab) target);
                completionSource.setResult(null);
                return;
            }
            default: {
                BaseGmsClient client = (zau) anyClient;
                Api api = zat.k;
                ((zak) client.getService()).zae((TelemetryData) target);
                completionSource.setResult(null);
                return;
            }
        }
    }

    @Override // com.google.android.material.internal.ViewOverlayImpl
    public void remove(Drawable drawable) {
        ((ViewOverlay) this.target).remove(drawable);
    }

    /**
     * Kinds 8, 9, 11, 13 and 15 return the first element of P4 to P8. Kinds 10, 12 and 14 and
     * every other value stream a vector, the default expecting a V7.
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
     * The F4 to F8 overloads all map normal return to success(Unit) and any Exception to fail.
     * Errors are not caught.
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
     * The animated view is ignored; every frame invalidates the parent of the bar's e view.
     */
    @Override // androidx.core.view.ViewPropertyAnimatorUpdateListener
    public void onAnimationUpdate(View view) {
        ((View) ((WindowDecorActionBar) this.target).e.getParent()).invalidate();
    }

    /**
     * Cancel, failure and success all count the latch down. With count 1, whichever arrives first
     * releases waiters, and later calls do nothing.
     */
    @Override // com.google.android.gms.tasks.OnCanceledListener
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * The payload is dropped. Kind 5 targets the calendar group, kind 6 the groupie group, and any
     * other kind the course detail group.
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

    /**
     * a is assigned before the queued actions run.
     */
    @Override // com.google.android.gms.dynamic.OnDelegateCreatedListener
    public void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper deferredLifecycleHelper = (DeferredLifecycleHelper) this.target;
        deferredLifecycleHelper.a = lifecycleDelegate;

        Iterator iterator = deferredLifecycleHelper.c.iterator();
        while (iterator.hasNext()) {
            ((DeferredLifecycleAction) iterator.next()).zab();
        }
        // c is emptied only after every queued action has run, so each runs once.
        deferredLifecycleHelper.c.clear();
        deferredLifecycleHelper.b = null;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception e) {
        ((CountDownLatch) this.target).countDown();
    }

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

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 27: {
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
     * The incoming result is ignored. The task succeeds only if the reference already holds a
     * response, otherwise it fails with RESULT_INTERNAL_ERROR.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object result) {
        Void unused = (Void) result;
        Api api = zay.k;
        AtomicReference atomicReference = (AtomicReference) this.target;
        if (atomicReference.get() != null) {
            return Tasks.forResult((ModuleInstallResponse) atomicReference.get());
        }
        return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
    }

    public CallbackAdapter(zzada stream) {
        this.kind = 29;
        this.target = stream;
        // The stream keeps a reference back to this adapter.
        stream.a = this;
    }

    /**
     * Keeps the view's overlay, not the view; add and remove act on that overlay.
     */
    public CallbackAdapter(View view) {
        this.kind = 17;
        this.target = view.getOverlay();
    }

    /**
     * The latch starts at 1, so a single countDown releases all waiters.
     */
    public CallbackAdapter() {
        this.kind = 28;
        this.target = new CountDownLatch(1);
    }
}
