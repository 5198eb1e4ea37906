package unnamed;

/**
 * Wrapping here then unwrapping runs the delegate's unwrap first, then its wrap.
 */
public final class ForwardingAdapter extends ValueAdapter {

    // Each direction delegates to the opposite conversion.
    @Override
    public Object wrapValue(Object value) {
        return delegate.unwrapValue(value);
    }

    @Override
    public Object unwrapValue(Object value) {
        return delegate.wrapValue(value);
    }
}
