package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.support.AutoCloser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps calls on a Room InvalidationTracker, chosen by kind. Kind 0 increments the tracker's
 * AutoCloser count and ensures the database is open. Kind 1 decrements the count and schedules a
 * close. Other kinds report a Boolean check. Kinds 0 and 1 must run in matched pairs to keep the
 * count balanced.
 */
public final class TrackerFunction implements Function0 {
    public final InvalidationTracker tracker;
    public final int kind;

    public TrackerFunction(InvalidationTracker tracker2, int kind) {
        this.kind = kind;
        tracker = tracker2;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            AutoCloser autoCloser = tracker.h;
            // With no AutoCloser present, kinds 0 and 1 do nothing and return Unit.
            if (autoCloser != null) {
                autoCloser.incrementCountAndEnsureDbIsOpen();
            }
            return Unit.INSTANCE;
        }
        if (kind != 1) {
            InvalidationTracker invalidationTracker = tracker;
            // True when compatibility mode is off, or when it is on and the open check passes.
            return Boolean.valueOf(!invalidationTracker.a.inCompatibilityMode$room_runtime_release() || invalidationTracker.a.isOpenInternal());
        }
        AutoCloser autoCloser = tracker.h;
        if (autoCloser != null) {
            autoCloser.decrementCountAndScheduleClose();
        }
        return Unit.INSTANCE;
    }
}
