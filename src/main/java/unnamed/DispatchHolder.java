package unnamed;

/**
 * Holder that only passes titleId through to BaseHolder.
 */
public final class DispatchHolder extends BaseHolder {


    public DispatchHolder(final int titleId) {
        super(titleId);
    }
}
