/*
 * Fragment factory that creates fragments by class name through the given manager's host. It
 * passes the host's context and no argument bundle, and it does not use the supplied class loader.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerFactory extends FragmentFactory {
    public final FragmentManager fragmentManager;

    public FragmentManagerFactory(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    @Override
    public final Fragment instantiate(ClassLoader classLoader, String className) {
        FragmentManager manager = this.fragmentManager;
        return manager.getHost().instantiate(manager.getHost().getContext(), className, null);
    }
}
