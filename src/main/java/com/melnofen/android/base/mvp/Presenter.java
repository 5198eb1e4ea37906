package com.melnofen.android.base.mvp;

/**
 * Drives a {@link Viewer}; cancelAllSuspendingTasks stops every pending task it started.<br>
 */
public interface Presenter<V extends Viewer> {

    void cancelAllSuspendingTasks();

    V getViewer();

    void onAttach(V viewer);

    void onDetach();
}
