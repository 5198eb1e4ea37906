/*
 * Builds a Firebase component instance in one of two ways, chosen by kind. Kind 0 calls a wrapped
 * Component's own factory while a trace section named by name is open. Any other kind runs a
 * version extractor on the application Context taken from the container and pairs the result with
 * name in a LibraryVersion.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.FirebaseTrace;

public final class ComponentFactoryWrapper implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object delegate;

    public ComponentFactoryWrapper(Object delegate, int kind, String name) {
        this.kind = kind;
        this.name = name;
        this.delegate = delegate;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0: {
                String name = this.name;
                Component component = (Component) this.delegate;
                try {
                    // popTrace sits in the finally block, so the push and pop stay paired even
                    // when the factory throws.
                    FirebaseTrace.pushTrace(name);
                    return component.getFactory().create(componentContainer);
                } finally {
                    FirebaseTrace.popTrace();
                }
            }
            default: {
                String version = ((LibraryVersionComponent.VersionExtractor) this.delegate).extract(componentContainer.get(Context.class));
                return new LibraryVersion(this.name, version);
            }
        }
    }
}
