/*
 * Handles each value a flow emits according to kind. emit casts target to the type its kind
 * expects on every call, so a constructor caller who pairs a kind with the wrong target type gets
 * a ClassCastException at the first emission, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import androidx.activity.Api26Impl;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Final;

import java.util.Collection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class DataStoreCollector implements FlowCollector {

    // 0: refresh the data store cache, 1: add to a collection, otherwise: set the PiP source rect hint
    public final int kind;
    public final Object target;
    public DataStoreCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        if (!(kind != 0)) {
            Unit unit = (Unit) obj;
            DataStoreImpl data_store = (DataStoreImpl) this.target;
            // When the store's state is already Final, no read is attempted and emit completes at
            // once.
            if (!(data_store.h.getCurrentState() instanceof Final)) {
                obj = DataStoreImpl._access$readDataAndUpdateCache(data_store, true, continuation);
                if (obj != CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                    obj = Unit.INSTANCE;
                }
            } else {
                obj = Unit.INSTANCE;
            }
            // Passing the suspension marker back tells the coroutine machinery that emit has
            // suspended. Any other read result is collapsed to Unit.
            if (obj == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
                return obj;
            }
        } else if (kind != 1) {
            Rect rect = (Rect) obj;
            Activity activity = (Activity) this.target;
            Api26Impl api26Impl = Api26Impl.INSTANCE;
            api26Impl.setPipParamsSourceRectHint(activity, rect);
        } else {
            ((Collection) target).add(obj);
        }
        return Unit.INSTANCE;
    }
}
