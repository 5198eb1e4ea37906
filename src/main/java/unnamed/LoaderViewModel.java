/*
 * Stores loader records inside a ViewModel so they outlive configuration changes. When the
 * ViewModel is cleared, every stored loader is destroyed and the sparse array is emptied.
 */
package unnamed;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.loader.app.LoaderManagerImpl$LoaderInfo;

public class LoaderViewModel extends ViewModel {
    public static final LoaderViewModelFactory FACTORY = new LoaderViewModelFactory();
    public boolean hasLoaders = false;
    public final SparseArrayCompat loaderInfos = new SparseArrayCompat<>();

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseArrayCompat loaderInfos = this.loaderInfos;
        int size = loaderInfos.size();
        for (int i = 0; i < size; ++i) {
            ((LoaderManagerImpl$LoaderInfo) loaderInfos.valueAt(i)).destroy(true);
        }
        // Clearing after the loop drops the references to the destroyed records.
        loaderInfos.clear();
    }
}
