/*
 * Contract for presenters that can cancel their pending work on request.
 */
package com.melnofen.android.bblearnshared.mvp;

public interface Presenter<V extends View> {

    public void cancelAllSuspendingTasks();

}
