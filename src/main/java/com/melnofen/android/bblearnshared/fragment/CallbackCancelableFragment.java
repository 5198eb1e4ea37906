/*
 * A fragment that asks for its callbacks to be cancelled whenever it is not added to an activity
 * or is detached.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.app.Fragment;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;

public class CallbackCancelableFragment extends Fragment implements CallbackCancelable {

    @Override
    public boolean shouldCancelCallbacks() {
        return !isAdded() || isDetached();
    }
}
