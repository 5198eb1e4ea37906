/*
 * Service manager that obtains its services from an injected map keyed by service interface class.
 * It uses a static Dagger component, creating the default one on first construction unless one was
 * set beforehand.
 */
package com.melnofen.android.bbstudent.stream.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;

import java.util.Map;

public class ServiceManagerStudent extends ServiceManagerBase {

    public static InternalServiceManagerComponent component;

    public Map serviceMap;

    /**
     * Takes effect only if called before the first instance is created, because the constructor
     * keeps any component already set.
     */
    public static void setInternalServiceManagerComponent(InternalServiceManagerComponent _component) {
        ServiceManagerStudent.component = _component;
    }

    public ServiceManagerStudent() {
        if (component == null) {
            component = DaggerInternalServiceManagerComponent.create();
        }

        // Fills serviceMap; get() relies on this having run.
        component.inject(this);
    }

    @Override
    public <T extends Service<? extends Enum<?>>> T get(Class<T> service) {
        Service _service = (Service) serviceMap.get(service);

        // An unregistered class throws RuntimeException instead of returning null, so callers need
        // no null check.
        if (_service == null)
            throw new RuntimeException("No implementation registered for " + service.getName());
        else {
            // Unchecked cast; it holds because each map entry is keyed by the interface its value
            // implements.
            return (T) _service;
        }
    }
}
