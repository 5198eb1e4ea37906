/*
 * Rx error action that logs each received throwable under the FileViewDataProviderImpl tag.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public final class FileViewErrorAction implements Action1 {

    @Override
    public final void call(Object throwable) {
        Logr.error("FileViewDataProviderImpl", (Throwable) throwable);
    }
}
