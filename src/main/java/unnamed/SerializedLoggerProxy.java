/*
 * Base for serializable SLF4J loggers: a deserialized instance is replaced by the factory's logger
 * for the same name.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SerializedLoggerProxy implements Logger, Serializable {
    protected String name;

    @Override // org.slf4j.Logger
    public abstract String getName();

    /**
     * This serialization hook makes readers receive LoggerFactory.getLogger(getName()) instead of
     * the read object.
     */
    public Object readResolve() throws ObjectStreamException {
        return LoggerFactory.getLogger(getName());
    }
}
