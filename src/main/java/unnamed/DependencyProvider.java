/*
 * Builds a new object on each get call, choosing what to build by kind and using the two values
 * captured at construction. Kind 0 has a Component's factory create its instance against a
 * RestrictedComponentContainer that wraps the component and the runtime. Kind 1 creates a
 * NamedContextStorage from a Context and a String. Any other kind creates a
 * DataCollectionConfigStorage from a Context, the app's persistence key and a Publisher looked up
 * by class.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class DependencyProvider implements Provider {

    /**
     * first and second hold different types for each kind: runtime and Component for 0, Context
     * and String for 1, and FirebaseApp and Context otherwise.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DependencyProvider(int n, Object object, Object object2) {
        this.kind = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final Object get() {
        String string;
        Context context;
        int n = this.kind;
        Object object = this.second;
        Object object2 = this.first;
        switch (n) {
            case 0: {
                ComponentRuntime componentRuntime = (ComponentRuntime) object2;
                Component component = (Component) object;
                return component.getFactory().create(new RestrictedComponentContainer(component, componentRuntime));
            }
            case 1: {
                context = (Context)object2;
                string = (String)object;
                object = new NamedContextStorage(context, string);
                return object;
            }
            default: {
                FirebaseApp app = (FirebaseApp) object2;
                context = (Context) object;
                return new DataCollectionConfigStorage(context, app.getPersistenceKey(), app.d.get(Publisher.class));
            }
        }
    }
}
