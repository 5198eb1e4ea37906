/*
 * Activity base that tells callbacks to stop once the activity is destroyed or finishing.
 */
package com.melnofen.android.bblearnshared.activity;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;

public abstract class CancelableActivity extends BbActivity implements CallbackCancelable {
    @Override
    public boolean shouldCancelCallbacks() {
        return super.isDestroyed() || isFinishing();
    }
}
