/*
 * Ignores the requested class and builds a new LoaderViewModel every time, so callers must ask for
 * a type it can be cast to.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class DefaultViewModelFactory implements ViewModelProvider.Factory
{
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass)
    {
        return (T) new LoaderViewModel();

    }
}
