/*
 * Callbacks a discover page presenter calls to report loaded modules or errors, and to lock or
 * unlock UI events.
 */
package unnamed;

import com.melnofen.android.bbplanner.discover.data.module.ModuleBase;

import java.util.List;

/**
 * View of one planner discover page, driven by DiscoverItemPresenter.
 */
public interface DiscoverItemViewInterface {
    boolean shouldCancelCallbacks();

    void lockUiEvent();

    void unlockUiEvent();

    void doRefreshDiscoverModules();

    /**
     * isRefresh tells a refresh apart from a first load, for success and error alike.
     */
    void onHandleDiscoverModulesSuccess(List<ModuleBase> moduleBaseData, boolean isRefresh);

    void onHandleDiscoverModulesError(int errorCode, String message, boolean isRefresh);
}
