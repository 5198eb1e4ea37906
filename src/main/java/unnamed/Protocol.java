package unnamed;

/**
 * A component protocol whose parameter() gives its own Params type.
 */
public interface Protocol<P extends ProtocolBase.Parameter> extends ProtocolBase {

    @Override
    P parameter();
}
