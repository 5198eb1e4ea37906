/*
 * Stateless component factory that builds the analytics connector component by passing the
 * dependency container to AnalyticsConnectorRegistrar.zza.
 */
package unnamed;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AnalyticsComponentFactory implements ComponentFactory
{
    /**
     * Because the factory holds no state, one shared instance can serve every registration.
     */
    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    public final Object create(ComponentContainer componentContainer)
    {
        return AnalyticsConnectorRegistrar.zza(componentContainer);
    }
}
