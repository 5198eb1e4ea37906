package unnamed;

import rx.functions.Action0;

/**
 * Merged class chosen by a case number. The Action0 that RxPresenter uses where the caller gives
 * none: case 0 the start action, case 1 the completion action; both do nothing.
 */
public final class DefaultAction implements Action0 {
    public final int type;

    public DefaultAction(int type) {
        this.type = type;
    }

    @Override
    public void call() {
        // Nothing to do before a task starts (0) or after it completes (1).
    }
}
