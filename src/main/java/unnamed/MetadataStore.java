package unnamed;

import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.PasswordExpiredException;
import com.melnofen.android.bblogin.util.PerformanceLogger;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import rx.functions.Action1;

/**
 * Serves two callers. The login constructor keeps a user name and password for call; the
 * UserMetadata constructor keeps entries and a pending write for the other methods.
 */
public final class MetadataStore implements Action1 {
    public final Object owner;
    public final Object markedEntries;
    public final Serializable pendingWrite;
    public final boolean flag;

    public MetadataStore(LoginPresenter loginPresenter, String userName, String password, boolean flag) {
        this.owner = loginPresenter;
        this.markedEntries = userName;
        this.pendingWrite = password;
        this.flag = flag;
    }

    public MetadataStore(UserMetadata userMetadata, boolean isInternal) {
        this.owner = userMetadata;
        this.pendingWrite = new AtomicReference(null);
        this.flag = isInternal;
        // The internal store gets 8192 instead of 1024. The mark starts false and is set after an
        // entry changes.
        MetadataMap metadataMap = new MetadataMap(isInternal ? 8192 : 1024);
        this.markedEntries = new AtomicMarkableReference(metadataMap, false);
    }

    @Override
    public void call(Object obj) {
        Throwable throwable = (Throwable) obj;
        LoginPresenter loginPresenter = (LoginPresenter) this.owner;
        // Throwables that are not Exceptions skip the view, but are still timed and logged.
        if (throwable instanceof Exception) {
            // Only a PasswordExpiredException with PASSWORD_EXPIRED goes to the expiry flow, with
            // the stored user name and password.
            if (!(throwable instanceof PasswordExpiredException) || ((PasswordExpiredException) throwable).getCode() != LoginErrorCode.PASSWORD_EXPIRED) {
                ((LoginView) loginPresenter.getViewer()).onNativeLoginFailed((Exception) throwable, this.flag);
            } else {
                loginPresenter.handlePasswordExpired((String) this.markedEntries, (String) this.pendingWrite);
            }
        }
        PerformanceLogger.loginEnd();
        Logr.error("LoginFragmentPresenter", "native login failed", throwable);
    }

    public Map snapshotEntries() {
        Map unmodifiableMap;
        MetadataMap metadataMap = (MetadataMap) ((AtomicMarkableReference) this.markedEntries).getReference();
        synchronized (metadataMap) {
            // The copy is taken under the map's lock, so the result does not change with later
            // puts.
            unmodifiableMap = Collections.unmodifiableMap(new HashMap(metadataMap.entries));
        }
        return unmodifiableMap;
    }

    public void scheduleWrite() {
        MultiTaskRunnable writeTask = new MultiTaskRunnable(22, this);
        AtomicReference atomicReference = (AtomicReference) this.pendingWrite;
        // Only one write is queued at a time.
        do {
            // A failed compareAndSet followed by a null slot means the pending write just cleared
            // it, so the loop tries again; a non-null slot means a write is already queued.
            if (atomicReference.compareAndSet(null, writeTask)) {
                ((UserMetadata) this.owner).b.diskWrite.submit(writeTask);
                return;
            }
        } while (atomicReference.get() == null);
    }

    public boolean putEntry(String key, String value) {
        synchronized (this) {
            // No write is scheduled when upsert reports no change.
            if (!((MetadataMap) ((AtomicMarkableReference) this.markedEntries).getReference()).upsert(key, value)) {
                return false;
            }
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) this.markedEntries;
            atomicMarkableReference.set((MetadataMap) atomicMarkableReference.getReference(), true);
        }
        // Scheduled only after the lock is released.
        scheduleWrite();
        return true;
    }
}
