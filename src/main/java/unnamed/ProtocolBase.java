package unnamed;

/**
 * A component protocol: the component's name and the keys of its parameters. parameter_2 is the
 * bridge form of parameter() that callers use to reach the keys object.
 */
public interface ProtocolBase {

    String name();

    Parameter parameter();

    default Parameter parameter_2() {
        return parameter();
    }

    /**
     * The keys a protocol accepts, as final String fields of the implementing class.
     */
    interface Parameter {
    }
}
