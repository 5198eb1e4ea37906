/*
 * Adds a menu provider to a MenuHostHelper when the lifecycle rises into minState and takes it out
 * when the lifecycle falls back out of that state or is destroyed.
 */
package unnamed;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class MenuProviderLifecycleObserver implements LifecycleEventObserver {
    public final MenuHostHelper menuHost;
    public final Lifecycle.State minState;
    public final MenuProvider menuProvider;

    public MenuProviderLifecycleObserver(MenuHostHelper menuHost, Lifecycle.State minState, MenuProvider menuProvider) {
        this.menuHost = menuHost;
        this.minState = minState;
        this.menuProvider = menuProvider;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        MenuHostHelper menuHostHelper = this.menuHost;
        Lifecycle.State state = this.minState;
        Lifecycle.Event upEvent = Lifecycle.Event.upTo(state);
        MenuProvider menuProvider = this.menuProvider;
        if (event == upEvent) {
            menuHostHelper.addMenuProvider(menuProvider);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            menuHostHelper.removeMenuProvider(menuProvider);
        } else if (event == Lifecycle.Event.downFrom(state)) {
            // A downward event out of minState short of destruction removes the provider from the
            // helper's b and then runs its a.
            menuHostHelper.b.remove(menuProvider);
            menuHostHelper.a.run();
        }
    }
}
