/*
 * Builds one component for a Firebase component container, choosing what to build from the kind
 * fixed at construction. One class thus serves eleven registrations. Kind 0 queries the container
 * for a set. Kinds 5 and up pass the container to a registrar helper. Kinds 1 to 4 ignore the
 * container.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

public final class ComponentRegistrarFactory implements ComponentFactory {

    /**
     * Selects the branch in create. Any value outside 0 to 9, negatives included, takes the
     * default branch.
     */
    public final int kind;

    public ComponentRegistrarFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                // Gathers every LibraryVersionInfo registered in the container into a set and
                // pairs it with the global registrar singleton.
                return new DefaultUserAgentPublisher(componentContainer.setOf(LibraryVersionInfo.class), GlobalLibraryVersionRegistrar.getInstance());
            case 1:
                // Kinds 1 to 3 each read a different shared field of ExecutorsRegistrar and cast
                // the result to ScheduledExecutorService.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4:
                Lazy lazy = ExecutorsRegistrar.a;
                // Returns the same UiExecutor singleton on every call.
                return UiExecutor.INSTANCE;
            case 5:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 6:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 7:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 8:
                return TransportRegistrar.c(componentContainer);
            case 9:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }
}
